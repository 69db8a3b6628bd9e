/*
 * Holds one winner record: winner id, user id, login name, winning number, level, winning time, an
 * integer issue number, real name and phone, all set through setters or a partial constructor.
 */
package com.galvedex.news.model;

public class GiftListBean {
	
	private String winnerid;
	private String userid;
	private String loginname;
	private String winnernumber;
	private String level;
	private String winningtime;
	/**
	 * The only int field; it is 0 unless set.
	 */
	private int winissue;
	private String realname;
	private String userphone;
	
	public String getWinnerid() {
		return winnerid;
	}

	public void setWinnerid(String winnerid) {
		this.winnerid = winnerid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	

	public String getLoginname() {
		return loginname;
	}

	public void setLoginname(String loginname) {
		this.loginname = loginname;
	}

	/**
	 * winnernumber is text, so leading zeros or letters are kept as given.
	 */
	public String getWinnernumber() {
		return winnernumber;
	}

	public void setWinnernumber(String winnernumber) {
		this.winnernumber = winnernumber;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	/**
	 * The time is kept as given text; nothing here parses it.
	 */
	public String getWinningtime() {
		return winningtime;
	}

	public void setWinningtime(String winningtime) {
		this.winningtime = winningtime;
	}

	public int getWinissue() {
		return winissue;
	}

	public void setWinissue(int winissue) {
		this.winissue = winissue;
	}
	
	

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getUserphone() {
		return userphone;
	}

	public void setUserphone(String userphone) {
		this.userphone = userphone;
	}


	/**
	 * Leaves every String null and winissue 0.
	 */
	public GiftListBean() {
		super();
	}

	/**
	 * Covers seven of the nine fields; realname and userphone stay null until their setters are
	 * called.
	 */
	public GiftListBean(String winnerid, String userid, String loginname,
			String winnernumber, String level, String winningtime, int winissue) {
		super();
		this.winnerid = winnerid;
		this.userid = userid;
		this.loginname = loginname;
		this.winnernumber = winnernumber;
		this.level = level;
		this.winningtime = winningtime;
		this.winissue = winissue;
	}
	
	
	
}
