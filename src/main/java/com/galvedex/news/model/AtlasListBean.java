/*
 * Carries one album entry (id, title, explanation, cover image id, a list of cover image URLs,
 * image content, creation time, news id and comment count) and can pass between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and Android uses the CREATOR field to rebuild instances. Equality and hashing use albumId
 * alone, so collections compare these beans by album id only.
 */
package com.galvedex.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvedex.news.tool.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AtlasListBean implements Parcelable {
	private String albumId;
	private String albumTitle;
	private String albumexplain;
	private String CoverImageId;
	/**
	 * Starts as an empty list so setCoverImageUrl can append without a null check.
	 */
	private List<String> coverImageUrls = new ArrayList<String>();
	private String imgcontent;
	private String CreateTime;
	private String newsid;
	/**
	 * Is "0" after the no-argument constructor; the other constructors overwrite it.
	 */
	private String commentCount="0";
	
	public AtlasListBean() {
		super();
	}

	public AtlasListBean(String albumId, String albumTitle, String albumexplain,
			String coverImageId, List<String> coverImageUrl, String imgcontent,
			String createTime, String newsid,String commentCount) {
		super();
		this.albumId = albumId;
		this.albumTitle = albumTitle;
		this.albumexplain = albumexplain;
		CoverImageId = coverImageId;
		// Stores the caller's list itself, not a copy, so later setCoverImageUrl calls also change
		// that list.
		this.coverImageUrls = coverImageUrl;
		this.imgcontent = imgcontent;
		this.commentCount = commentCount;
		CreateTime = createTime;
		this.newsid = newsid;
	}
	/**
	 * Reads fields in exactly the order writeToParcel writes them, with commentCount before
	 * newsid; reordering either side would put values into the wrong fields.
	 */
	public AtlasListBean(Parcel source) {
		albumId = source.readString();
		albumTitle = source.readString();
		albumexplain = source.readString();
		CoverImageId = source.readString();
		coverImageUrls = source.readArrayList(String.class.getClassLoader());
		imgcontent = source.readString();
		CreateTime = source.readString();
		commentCount = source.readString();
		newsid = source.readString();
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With a null albumId the result is 31 * 1 + 0 = 31.
		result = prime * result + ((albumId == null) ? 0 : albumId.hashCode());
		return result;
	}

	// Equality is by albumId only; a bean without an albumId equals only itself
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AtlasListBean other = (AtlasListBean) obj;
		if (albumId == null) {
			return false;
		} else if (!albumId.equals(other.albumId))
			return false;
		return true;
	}

	public String getAlbumId() {
		return albumId;
	}

	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public String getAlbumTitle() {
		return albumTitle;
	}

	public void setAlbumTitle(String albumTitle) {
		this.albumTitle = albumTitle;
	}

	public String getAlbumexplain() {
		return albumexplain;
	}

	public void setAlbumexplain(String albumexplain) {
		this.albumexplain = albumexplain;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}
	
	public String getCoverImageId() {
		return CoverImageId;
	}

	public void setCoverImageId(String coverImageId) {
		CoverImageId = coverImageId;
	}

	/**
	 * Returns the live list, so changes made by the caller show up in this bean.
	 */
	public List<String> getCoverImageUrl() {
		return coverImageUrls;
	}

	/**
	 * Appends rather than replaces: a value StringUtils.isEmpty reports as empty, or one already
	 * in the list, is ignored, so calls with "a", "a", "b" leave the list [a, b].
	 */
	public void setCoverImageUrl(String coverImageUrl) {
		if(!StringUtils.isEmpty(coverImageUrl) && !coverImageUrls.contains(coverImageUrl))
		this.coverImageUrls.add(coverImageUrl);
	}

	public String getImgcontent() {
		return imgcontent;
	}

	public void setImgcontent(String imgcontent) {
		this.imgcontent = imgcontent;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getNewsid() {
		return newsid;
	}

	public void setNewsid(String newsid) {
		this.newsid = newsid;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(albumId);
		dest.writeString(albumTitle);
		dest.writeString(albumexplain);
		dest.writeString(CoverImageId);
		// The URL list goes out with writeList and comes back through readArrayList in the Parcel
		// constructor.
		dest.writeList(coverImageUrls);
		dest.writeString(imgcontent);
		dest.writeString(CreateTime);
		dest.writeString(commentCount);
		dest.writeString(newsid);
	}
	
	public static Parcelable.Creator<AtlasListBean> CREATOR		
	= new Parcelable.Creator<AtlasListBean>() {
		@Override
		public AtlasListBean[] newArray(int size) {
			return new AtlasListBean[size];
		}
							
		@Override
		public AtlasListBean createFromParcel(Parcel source) {
			return new AtlasListBean(source);
		}
	};
	
}
