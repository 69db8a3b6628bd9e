/*
 * A serializable push message with public fields and a matching getter and setter for each. Every
 * value, the send time included, is kept as a raw string.
 */
package com.galvedex.news.core.push;

import java.io.Serializable;

/**
 * One push message as the push list returns it.
 */
public class PushBean implements Serializable {
	public String content;
	public String id;
	public String newsId;
	/**
	 * Kept exactly as received; no date parsing is done here.
	 */
	public String sendtime;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getSendtime() {
		return sendtime;
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}
}
