/*
 * One serializable news list entry whose identity is newsid alone: equals and hashCode both use
 * only that field. Two beans with the same id therefore count as one item in sets and maps, even
 * if their titles or counts differ. clickNum and commentNum start at "0" and subNews starts empty,
 * so a bean from the no-argument constructor already has readable defaults. Beyond the accessors,
 * it derives whether it groups sub-news, splits the gallery image list and turns hdstatus into a
 * label.
 */
package com.galvedex.news.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表实体类
 * 
 * 
 */
public class NewsListBean implements Serializable {
	/**
	 * Explicit Java serialization version id, and changing it stops earlier serialized instances
	 * from deserializing.
	 */
	private static final long serialVersionUID = 5161150679577230779L;
	protected String newsid;
	protected String tlilte;
	protected String notes;
	protected String existimages;
	protected String updatetime;
	protected String articletype;
	protected String istop;
	protected String breviaryimges;
	protected String seokeyword;
	protected String iscommend;
	protected String connectid;
	protected String clickNum = "0";
	protected String linktype;
	protected String newsorigin;
	protected String commentNum = "0";
	protected boolean isNotice = false;
	/**
	 * Starts empty and is public, so callers add child items directly, and topicMode reads its
	 * size.
	 */
	public List<NewsListBean> subNews = new ArrayList<NewsListBean>();
	/**
	 * Public flag that stays false until a caller sets it, and nothing in this class reads it.
	 */
	public boolean isReaded = false;
	private int hdstatus;

	/**
	 * Also replaces the "0" defaults of clickNum and commentNum with the given arguments.
	 */
	public NewsListBean(String newsid, String tlilte, String notes,
			String existimages, String updatetime, String articletype,
			String istop, String seokeyword, String breviaryimges,
			String iscommend, String connectid, String clickNum,
			String commentNum, String linktype) {
		this.newsid = newsid;
		this.tlilte = tlilte;
		this.notes = notes;
		this.existimages = existimages;
		this.updatetime = updatetime;
		this.articletype = articletype;
		this.istop = istop;
		this.seokeyword = seokeyword;
		this.breviaryimges = breviaryimges;
		this.iscommend = iscommend;
		this.connectid = connectid;
		this.clickNum = clickNum;
		this.commentNum = commentNum;
		this.linktype = linktype;
	}

	public String videoURL;

	public NewsListBean() {
		super();
	}
	/**
	 * True only with two or more sub-items. An empty list, a single item or a list replaced by
	 * null all give false.
	 */
	public boolean topicMode() {
		return subNews==null?false:subNews.size()>1;
	}

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getLinktype() {
		return linktype;
	}

	public void setLinktype(String linktype) {
		this.linktype = linktype;
	}

	public String getClickNum() {
		return clickNum;
	}

	public void setClickNum(String clickNum) {
		this.clickNum = clickNum;
	}

	public String getNewsid() {
		return newsid;
	}

	public void setNewsid(String newsid) {
		this.newsid = newsid;
	}

	public String getTlilte() {
		return tlilte;
	}

	public void setTlilte(String tlilte) {
		this.tlilte = tlilte;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getExistimages() {
		return existimages;
	}

	public void setExistimages(String existimages) {
		this.existimages = existimages;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getArticletype() {
		return articletype;
	}

	public void setArticletype(String articletype) {
		this.articletype = articletype;
	}

	public String getIstop() {
		return istop;
	}

	public void setIstop(String istop) {
		this.istop = istop;
	}

	public String getSeokeyword() {
		return seokeyword;
	}

	public void setSeokeyword(String seokeyword) {
		this.seokeyword = seokeyword;
	}

	public String getBreviaryimges() {
		return breviaryimges;
	}

	public void setBreviaryimges(String breviaryimges) {
		this.breviaryimges = breviaryimges;
	}

	public String getIscommend() {
		return iscommend;
	}

	public void setIscommend(String iscommend) {
		this.iscommend = iscommend;
	}

	public String getConnectid() {
		return connectid;
	}

	public void setConnectid(String connectid) {
		this.connectid = connectid;
	}

	public boolean isNotice() {
		return isNotice;
	}

	public void setNotice(boolean isNotice) {
		this.isNotice = isNotice;
	}

	/**
	 * Splits breviaryimges on commas, so "a.jpg,b.jpg" yields two URLs. String.split drops
	 * trailing empty pieces, so "a.jpg," yields just one.
	 */
	public String[] getGalleryUrls() {
		return breviaryimges.split(",");
	}

	@Override
	public boolean equals(Object o) {
		// Compares newsid only, to match hashCode, and returns false for null or any object that
		// is not a NewsListBean.
		if (o != null && o instanceof NewsListBean)
			return newsid.equals(((NewsListBean) o).getNewsid());
		else
			return false;
	}

	/**
	 * Hashes newsid alone, as equals compares it alone.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null newsid hashes to 31 (31 * 1 + 0).
		result = prime * result + ((newsid == null) ? 0 : newsid.hashCode());
		return result;
	}

	public String getNewsorigin() {
		return newsorigin;
	}

	public void setNewsorigin(String newsorigin) {
		this.newsorigin = newsorigin;
	}



	public int getHdstatus() {
		return hdstatus;
	}

	public void setHdstatus(int hdstatus) {
		this.hdstatus = hdstatus;
	}

	public String getHDStatusDesc() {
		String desc = "";
		// Maps hdstatus 1, 2 and 3 to the not-started, in-progress and ended labels. The default 0
		// or any other value matches no case and returns the empty string.
		switch (hdstatus) {
		case 1:
			desc = "活动状态：未开始";
			break;
		case 2:
			desc = "活动状态：进行中";
			break;
		case 3:
			desc = "活动状态：已结束";
			break;
		}
		return desc;
	}

}
