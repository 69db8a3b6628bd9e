/*
 * Holds one message posted in a live broadcast, with user details, text, video, image and a
 * position value. The text lives in a single field, content, that is exposed under two names. As a
 * result, getLivespeak and getContent return the same value, and either setter overwrites it.
 * connectid and livetype are not constructor arguments and start null.
 */
package com.galvedex.news.model;

public class LiveSpeak {

	private String liveid;
	private String headid;
	private String usertype;
	private String userid;
	/**
	 * This field backs both the livespeak and the content accessor pairs.
	 */
	private String content;
	private String connectid;
	private String livetype;
	private String username;
	private String speakvideo;
	private String speakimage;
	private String speakPosition;
	
	/**
	 * This is the only constructor, so every instance needs all nine values. The livespeak
	 * argument is stored in content.
	 */
	public LiveSpeak(String liveid,String headid,String usertype,String userid,String livespeak,String username,String speakvideo, String speakimage, String speakPosition){
		this.liveid = liveid;
		this.headid = headid;
		this.usertype = usertype;
		this.userid = userid;
		this.content = livespeak;
		this.username = username;
		this.speakvideo = speakvideo;
		this.speakimage = speakimage;
		this.speakPosition = speakPosition;
	}


	public String getLiveid() {
		return liveid;
	}
	public void setLiveid(String liveid) {
		this.liveid = liveid;
	}
	public String getHeadid() {
		return headid;
	}
	public void setHeadid(String headid) {
		this.headid = headid;
	}
	public String getUsertype() {
		return usertype;
	}
	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getLivespeak() {
		return content;
	}
	/**
	 * Writing here also changes what getContent returns, because both methods use content.
	 */
	public void setLivespeak(String livespeak) {
		this.content = livespeak;
	}


	public String getUsername() {
		return username;
	}


	public void setUsername(String username) {
		this.username = username;
	}


	public String getSpeakvideo() {
		return speakvideo;
	}


	public void setSpeakvideo(String speakvideo) {
		this.speakvideo = speakvideo;
	}


	public String getSpeakimage() {
		return speakimage;
	}


	public void setSpeakimage(String speakimage) {
		this.speakimage = speakimage;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}


	public String getLivetype() {
		return livetype;
	}


	public void setLivetype(String livetype) {
		this.livetype = livetype;
	}


	public String getConnectid() {
		return connectid;
	}


	public void setConnectid(String connectid) {
		this.connectid = connectid;
	}


	public String getSpeakPosition() {
		return speakPosition;
	}


	public void setSpeakPosition(String speakPosition) {
		this.speakPosition = speakPosition;
	}
	
}
