/*
 * Holds the open id, nickname and image URL reported by a third-party sign-in. It has a
 * no-argument constructor and one that sets all three.
 */
package com.galvedex.news.model;

import java.io.Serializable;

/**
 * The member that a third-party sign-in reports.
 */
public class OtherLoginBean implements Serializable {
	public String imageUrl;
	public String nickName;
	public String openid;

	public OtherLoginBean() {
	}

	/**
	 * The arguments run openid, nickName, imageUrl, the reverse of the field order. All are
	 * strings, so a swap compiles.
	 */
	public OtherLoginBean(String openid, String nickName, String imageUrl) {
		this.openid = openid;
		this.nickName = nickName;
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}
}
