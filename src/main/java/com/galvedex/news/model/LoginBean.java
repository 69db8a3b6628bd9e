/*
 * Carries the member record that sign-in and profile replies deliver, as public fields that can be
 * filled directly or through the paired getters and setters. Nothing here validates or converts a
 * value: times, ages, birthdays and several counts stay as the strings received, while a few flags
 * and counters are ints or booleans. The class is Serializable without a serialVersionUID, so the
 * runtime derives one from the class shape. Adding, removing or retyping a field therefore makes
 * copies serialized earlier unreadable.
 */
package com.galvedex.news.model;

import java.io.Serializable;

/**
 * The signed-in member as the login and profile calls return it.
 */
public class LoginBean implements Serializable {
	/**
	 * A member absent from the source leaves its field at the Java default: null for strings, 0
	 * for ints and false for booleans. So a 0 or false cannot be told apart from a missing value.
	 */
	public String app;
	public String applyIp;
	public String email;
	public String groupname;
	public String honour;
	public String imageUrl;
	public int ismyfriend;
	public String itegral;
	public String lastIp;
	/**
	 * lastLoginTime and registerTime keep whatever text form they arrive in. Nothing here parses
	 * them, so ordering by them compares strings.
	 */
	public String lastLoginTime;
	public int levelcount;
	public String memberId;
	public int money;
	public String msg;
	public String nickName;
	public String openId;
	/**
	 * Held as a plain string like the other fields. Being a non-transient field of a Serializable
	 * class, it is written out whenever the object is serialized.
	 */
	public String password;
	public String portrait;
	public String priceNum;
	public String realname;
	public String registerTime;
	public int state;
	public String userName;
	public String useraddress;
	public String userage;
	public String userbirthday;
	public String usercity;
	public String userid;
	public int userlevel;
	public String usermobile;
	public int usernext;
	/**
	 * The two booleans have isX getters rather than getX, which is the form bean introspection
	 * expects for primitive boolean properties.
	 */
	public boolean interview;
	public boolean usersex;
	/**
	 * This is the only field whose name starts with a capital letter. A mapper that matches on
	 * field names sees Locke, while bean introspection over getLocke and setLocke yields the
	 * property locke. Renaming either side can silently stop one kind of mapper from filling it.
	 */
	public String Locke;
	public String headimage;

	/**
	 * Each accessor only reads or writes its field. Because the fields are public as well, direct
	 * assignment and the setters have the same effect.
	 */
	public String getApp() {
		return app;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public String getApplyIp() {
		return applyIp;
	}

	public void setApplyIp(String applyIp) {
		this.applyIp = applyIp;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getGroupname() {
		return groupname;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public String getHonour() {
		return honour;
	}

	public void setHonour(String honour) {
		this.honour = honour;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getIsmyfriend() {
		return ismyfriend;
	}

	public void setIsmyfriend(int ismyfriend) {
		this.ismyfriend = ismyfriend;
	}

	public String getItegral() {
		return itegral;
	}

	public void setItegral(String itegral) {
		this.itegral = itegral;
	}

	public String getLastIp() {
		return lastIp;
	}

	public void setLastIp(String lastIp) {
		this.lastIp = lastIp;
	}

	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public int getLevelcount() {
		return levelcount;
	}

	public void setLevelcount(int levelcount) {
		this.levelcount = levelcount;
	}

	public String getLocke() {
		return Locke;
	}

	public void setLocke(String Locke) {
		this.Locke = Locke;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public String getPriceNum() {
		return priceNum;
	}

	public void setPriceNum(String priceNum) {
		this.priceNum = priceNum;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getRegisterTime() {
		return registerTime;
	}

	public void setRegisterTime(String registerTime) {
		this.registerTime = registerTime;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUseraddress() {
		return useraddress;
	}

	public void setUseraddress(String useraddress) {
		this.useraddress = useraddress;
	}

	public String getUserage() {
		return userage;
	}

	public void setUserage(String userage) {
		this.userage = userage;
	}

	public String getUserbirthday() {
		return userbirthday;
	}

	public void setUserbirthday(String userbirthday) {
		this.userbirthday = userbirthday;
	}

	public String getUsercity() {
		return usercity;
	}

	public void setUsercity(String usercity) {
		this.usercity = usercity;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public int getUserlevel() {
		return userlevel;
	}

	public void setUserlevel(int userlevel) {
		this.userlevel = userlevel;
	}

	public String getUsermobile() {
		return usermobile;
	}

	public void setUsermobile(String usermobile) {
		this.usermobile = usermobile;
	}

	public int getUsernext() {
		return usernext;
	}

	public void setUsernext(int usernext) {
		this.usernext = usernext;
	}

	public boolean isInterview() {
		return interview;
	}

	public void setInterview(boolean interview) {
		this.interview = interview;
	}

	public boolean isUsersex() {
		return usersex;
	}

	public void setUsersex(boolean usersex) {
		this.usersex = usersex;
	}


	public String getHeadimage() {
		return headimage;
	}

	public void setHeadimage(String headimage) {
		this.headimage = headimage;
	}
}
