/*
 * A serializable friend-request record with public fields and a getter and setter for each;
 * nothing is checked or converted.
 */
package com.galvedex.news.model;

import java.io.Serializable;

/**
 * A friend request and its state.
 */
public class AddFriendStateBean implements Serializable {
	/**
	 * id, otherid and userid are strings, so ids must be compared with equals, not ==.
	 */
	public String id;
	/**
	 * The request's state as an int taken as given; this class gives its values no meaning.
	 */
	public int ispass;
	public String otherid;
	public String portrait;
	public String userid;
	public String username;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getIspass() {
		return ispass;
	}

	public void setIspass(int ispass) {
		this.ispass = ispass;
	}

	public String getOtherid() {
		return otherid;
	}

	public void setOtherid(String otherid) {
		this.otherid = otherid;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
