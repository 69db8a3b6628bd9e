/*
 * Holds one live broadcast as serializable data, with every value kept as a string. Two beans are
 * equal when their LiveID values are equal or both null, and hashCode uses the same id, so sets
 * and maps treat broadcasts with one id as one entry. Helper getters cut the time strings down for
 * display and turn the state code into a Chinese label.
 */
package com.galvedex.news.model;

import com.galvedex.news.tool.StringUtils;

import java.io.Serializable;

public class LiveBean implements Serializable{

	/**
	 * A fixed value keeps serialized instances readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 4397635992375802535L;
	
	private String LiveID;			//直播id
	private String LiveName;//直播名称
	private String hostName;
	private String LiveStartTime;//直播开始时间
	private String LiveEndTime;//直播结束时间
	private String LiveType;//直播类型0、直播；1、报名；3、回顾（已结束）;2、开始（直播中）
	private String LiveState;//直播状态：0：即将开始;1：问题征集;2：正在直播;3：后续讨论
	private String LiveIntroduce;//直播介绍
	private String LiveOnlinePeople;//直播在线人数
	private String LiveTime;//时长
	private String liveimage;//直播缩略图
	private String liveClassName;//所属栏目名称
	private String bannerimage;// 直播页面实况连接
	
	public LiveBean(){
		super();
	}
	/**
	 * Leaves hostName, liveClassName and bannerimage null; they are filled only through their
	 * setters.
	 */
	public LiveBean(String liveid,String livename,String livestartTime,
			String liveendTime,String livetype,String livestate,String liveintroduce,
			String liveonlinePeople,String livetime,String liveimage){
		this.LiveID = liveid;
		this.LiveName = livename;
		this.LiveStartTime = livestartTime;
		this.LiveEndTime = liveendTime;
		this.LiveType = livetype;
		this.LiveState = livestate;
		this.LiveIntroduce = liveintroduce;
		this.LiveOnlinePeople = liveonlinePeople;
		this.LiveTime =livetime;
		this.liveimage = liveimage;
	}

	public String getLiveID() {
		return LiveID;
	}

	public void setLiveID(String liveID) {
		LiveID = liveID;
	}

	public String getLiveName() {
		return LiveName;
	}
	public String getHostName() {
		return hostName;
	}
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public void setLiveName(String liveName) {
		LiveName = liveName;
	}

	public String getLiveStartTime() {
		return LiveStartTime;
	}

	/**
	 * Drops the first five and last three characters, so a value shaped like "yyyy-MM-dd HH:mm:ss"
	 * comes back as "MM-dd HH:mm". A null time, or one shorter than eight characters, throws.
	 */
	public String getSimpleLiveStartTime() {
		return LiveStartTime.substring(5, LiveStartTime.length()-3);
	}
	
	public void setLiveStartTime(String liveStartTime) {
		LiveStartTime = liveStartTime;
	}

	public String getLiveEndTime() {
		return LiveEndTime;
	}
	
	/**
	 * Trims the end time the same way as the start time, with the same length requirement.
	 */
	public String getSimpleLiveEndTime() {
		return LiveEndTime.substring(5, LiveEndTime.length()-3);
	}

	public void setLiveEndTime(String liveEndTime) {
		LiveEndTime = liveEndTime;
	}

	public String getLiveType() {
		return LiveType;
	}

	public void setLiveType(String liveType) {
		LiveType = liveType;
	}

	public String getLiveState() {
		return LiveState;
	}

	public void setLiveState(String liveState) {
		LiveState = liveState;
	}

	public String getLiveIntroduce() {
		return LiveIntroduce;
	}

	public void setLiveIntroduce(String liveIntroduce) {
		LiveIntroduce = liveIntroduce;
	}

	public String getLiveOnlinePeople() {
		return LiveOnlinePeople;
	}

	public void setLiveOnlinePeople(String liveOnlinePeople) {
		LiveOnlinePeople = liveOnlinePeople;
	}

	public String getLiveTime() {
		return LiveTime;
	}

	public void setLiveTime(String liveTime) {
		LiveTime = liveTime;
	}

	public String getLiveimage() {
		return liveimage;
	}

	public void setLiveimage(String liveimage) {
		this.liveimage = liveimage;
	}

	public String getLiveClassName() {
		return liveClassName;
	}

	public void setLiveClassName(String liveClassName) {
		this.liveClassName = liveClassName;
	}
	
	@Override
	public boolean equals(Object o) {
		if(o==null || !(o instanceof LiveBean)){
			return false;
		}else{
			// Compares only LiveID and treats two null ids as equal; every other field is ignored.
			return getLiveID() == null ? ((LiveBean)o).getLiveID() == null : getLiveID().equals(((LiveBean)o).getLiveID());
		}
	}
	
	@Override
	public int hashCode() {
		// Hashes only LiveID to match equals; a null id gives (0 + 31) * 31 = 961.
		return (hashCode(LiveID) + 31) * 31;
	}
	
	private int hashCode(String obj) {
		return obj == null ? 0 : obj.hashCode();
	}
	/**
	 * Codes "0" to "3" get their own labels, and "4" gets "直播结束". Any other value keeps that same
	 * default text, so an unknown code looks like a finished broadcast.
	 */
	public String getLiveStateString(){
		String stateString = "直播结束";
		if(StringUtils.isEquals(this.LiveState, "0")){
			stateString = "即将开始";
		}else if(StringUtils.isEquals(this.LiveState, "1")){
			stateString = "问题征集";
		}else if(StringUtils.isEquals(this.LiveState, "2")){
			stateString = "正在直播";
		}else if(StringUtils.isEquals(this.LiveState, "3")){
			stateString = "后续讨论";
		}else if(StringUtils.isEquals(this.LiveState, "4")){
			stateString = "直播结束";
		}
		return stateString;
	}
	public String getBannerimage() {
		return bannerimage;
	}
	public void setBannerimage(String bannerimage) {
		this.bannerimage = bannerimage;
	}
	
}
