/*
 * Holds one picture news item of a live broadcast: its news id, text content and thumbnail url,
 * set through the constructor or setters.
 */
package com.galvedex.news.model;

public class LivePictureBean{
	
	private String newsid;				//  直播图片新闻id
	private String notes;				//  直播图片新闻内容
	private String breviaryimges;		//   直播图片新闻缩略图url
	
	public LivePictureBean() {
		super();
	}
	/**
	 * Stores all three values as given, with no null or empty checks.
	 */
	public LivePictureBean(String newsid, String notes, String breviaryimges) {
		super();
		this.newsid = newsid;
		this.notes = notes;
		this.breviaryimges = breviaryimges;
	}
	public String getNewsid() {
		return newsid;
	}
	public void setNewsid(String newsid) {
		this.newsid = newsid;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public String getBreviaryimges() {
		return breviaryimges;
	}
	public void setBreviaryimges(String breviaryimges) {
		this.breviaryimges = breviaryimges;
	}
	
}
