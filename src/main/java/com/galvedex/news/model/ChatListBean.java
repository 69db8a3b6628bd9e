/*
 * Holds one chat message as Strings: the receiver's id, name and image, the sender's id, name and
 * image, the content and the speaktime text.
 */
package com.galvedex.news.model;

public class ChatListBean {
	
	private String receiveuid;
	private String receivename;
	private String reciveimage;
	private String content;
	private String speaktime;
	private String senduid;
	private String sendname;
	private String sendimage;
	/**
	 * The only constructor; every field stays null until its setter is called.
	 */
	public ChatListBean() {
		super();
	}
	public String getSenduid() {
		return senduid;
	}
	public void setSenduid(String senduid) {
		this.senduid = senduid;
	}
	public String getSendname() {
		return sendname;
	}
	public void setSendname(String sendname) {
		this.sendname = sendname;
	}
	public String getSendimage() {
		return sendimage;
	}
	public void setSendimage(String sendimage) {
		this.sendimage = sendimage;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * Returned as stored; no parsing or formatting of the time happens here.
	 */
	public String getSpeaktime() {
		return speaktime;
	}
	public void setSpeaktime(String speaktime) {
		this.speaktime = speaktime;
	}
	public String getReceiveuid() {
		return receiveuid;
	}
	public void setReceiveuid(String receiveuid) {
		this.receiveuid = receiveuid;
	}
	public String getReceivename() {
		return receivename;
	}
	public void setReceivename(String receivename) {
		this.receivename = receivename;
	}
	/**
	 * Keeps the field's spelling reciveimage, unlike receiveuid and receivename, so callers must
	 * use this exact name.
	 */
	public String getReciveimage() {
		return reciveimage;
	}
	public void setReciveimage(String reciveimage) {
		this.reciveimage = reciveimage;
	}
	
	
}
