/*
 * Carries the details of one live broadcast, with type, state and online count held as ints and an
 * extra url field. The fields are public and also have getters and setters, so callers may use
 * either. The ten-argument constructor leaves url null.
 */
package com.galvedex.news.model;

public class LiveDetail {

	public String liveid;
	public String livename;
	public String livestarttime;
	public String liveendtime;
	public String LiveTime;
	public String liveintroduce;
	public String liveimgage;
	/**
	 * Plain int codes; nothing in this class checks their range.
	 */
	public int livetype;
	public int livestate;
	public int LiveOnlinePeople;
	/**
	 * No constructor sets this, so it stays null until setUrl is called or the field is assigned
	 * directly.
	 */
	public String url;
	public LiveDetail() {
		super();
	}
	
	public LiveDetail(String liveid, String livename, String livestarttime,
			String liveendtime, String liveTime, String liveintroduce,
			String liveimgage, int livetype, int livestate,
			int liveOnlinePeople) {
		super();
		this.liveid = liveid;
		this.livename = livename;
		this.livestarttime = livestarttime;
		this.liveendtime = liveendtime;
		// No "this." is needed here because the parameter liveTime differs in case from the field
		// LiveTime; the same holds for LiveOnlinePeople below.
		LiveTime = liveTime;
		this.liveintroduce = liveintroduce;
		this.liveimgage = liveimgage;
		this.livetype = livetype;
		this.livestate = livestate;
		LiveOnlinePeople = liveOnlinePeople;
	}
	public String getLiveid() {
		return liveid;
	}
	public void setLiveid(String liveid) {
		this.liveid = liveid;
	}
	public String getLivename() {
		return livename;
	}
	public void setLivename(String livename) {
		this.livename = livename;
	}
	public String getLivestarttime() {
		return livestarttime;
	}
	public void setLivestarttime(String livestarttime) {
		this.livestarttime = livestarttime;
	}
	public String getLiveendtime() {
		return liveendtime;
	}
	public void setLiveendtime(String liveendtime) {
		this.liveendtime = liveendtime;
	}
	public String getLiveTime() {
		return LiveTime;
	}
	public void setLiveTime(String liveTime) {
		LiveTime = liveTime;
	}
	public String getLiveintroduce() {
		return liveintroduce;
	}
	public void setLiveintroduce(String liveintroduce) {
		this.liveintroduce = liveintroduce;
	}
	public String getLiveimgage() {
		return liveimgage;
	}
	public void setLiveimgage(String liveimgage) {
		this.liveimgage = liveimgage;
	}
	public int getLivetype() {
		return livetype;
	}
	public void setLivetype(int livetype) {
		this.livetype = livetype;
	}
	public int getLivestate() {
		return livestate;
	}
	public void setLivestate(int livestate) {
		this.livestate = livestate;
	}
	public int getLiveOnlinePeople() {
		return LiveOnlinePeople;
	}
	public void setLiveOnlinePeople(int liveOnlinePeople) {
		LiveOnlinePeople = liveOnlinePeople;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
}
