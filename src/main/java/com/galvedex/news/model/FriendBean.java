/*
 * Holds one user's id, name, Locke value, isnew and usersex integers, and portrait, set through
 * setters or a partial constructor.
 */
package com.galvedex.news.model;

public class FriendBean {

	private String userid;
	private String userName;
	private String Locke;
	private int isnew;
	/**
	 * usersex is an int code; this class does not define what its values mean.
	 */
	private int usersex;
	private String portrait;

	public FriendBean() {
		super();
	}

	/**
	 * Does not take isnew, which stays 0 until setIsnew is called.
	 */
	public FriendBean(String userid, String userName, String locke,
			int usersex, String portrait) {
		super();
		this.userid = userid;
		this.userName = userName;
		this.Locke = locke;
		this.usersex = usersex;
		this.portrait = portrait;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getLocke() {
		return Locke;
	}

	/**
	 * Writes the capitalised field Locke; its accessors keep that name as getLocke and setLocke.
	 */
	public void setLocke(String locke) {
		this.Locke = locke;
	}

	public int getUsersex() {
		return usersex;
	}

	public void setUsersex(int usersex) {
		this.usersex = usersex;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public int getIsnew() {
		return isnew;
	}

	public void setIsnew(int isnew) {
		this.isnew = isnew;
	}
}
