/*
 * Holds the fields of one video-list entry as public strings with matching getters and setters.
 * Nothing is parsed, checked or defaulted, so any member missing from the source stays null.
 */
package com.galvedex.news.model;

import java.io.Serializable;

/**
 * One video of the video list.
 */
public class VideoDetailBean implements Serializable {
	/**
	 * commentNum and videosize are strings, not numbers, so a caller must parse them before
	 * counting or comparing.
	 */
	public String commentNum;
	public String explain;
	public String newsId;
	public String thumbnail;
	public String title;
	/**
	 * videourl and thumbnail are kept exactly as received. Nothing here resolves a relative
	 * address against a host.
	 */
	public String videourl;
	public String updatetime;
	public String videosize;

	public String getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(String commentNum) {
		this.commentNum = commentNum;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVideourl() {
		return videourl;
	}

	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getVideosize() {
		return videosize;
	}

	public void setVideosize(String videosize) {
		this.videosize = videosize;
	}
}
