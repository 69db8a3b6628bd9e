/*
 * Holds one micro-blog entry as public fields with getters and setters: seven strings and one
 * boolean flag. None of them is parsed or checked here.
 */
package com.galvedex.news.model;

import java.io.Serializable;

/**
 * One micro-blog entry.
 */
public class WeiBoBean implements Serializable {
	public String content;
	public String imgurl;
	/**
	 * This is the only non-string field. As a primitive boolean it reads false when the source
	 * leaves it out. Its getter is isIsrecommend because bean naming puts is in front of the field
	 * name.
	 */
	public boolean isrecommend;
	/**
	 * publishtime is kept as the received text, so sorting entries by it compares strings, not
	 * times.
	 */
	public String publishtime;
	public String title;
	public String videourl;
	public String weibofrom;
	public String weiboid;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

	public boolean isIsrecommend() {
		return isrecommend;
	}

	public void setIsrecommend(boolean isrecommend) {
		this.isrecommend = isrecommend;
	}

	public String getPublishtime() {
		return publishtime;
	}

	public void setPublishtime(String publishtime) {
		this.publishtime = publishtime;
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

	public String getWeibofrom() {
		return weibofrom;
	}

	public void setWeibofrom(String weibofrom) {
		this.weibofrom = weibofrom;
	}

	public String getWeiboid() {
		return weiboid;
	}

	public void setWeiboid(String weiboid) {
		this.weiboid = weiboid;
	}
}
