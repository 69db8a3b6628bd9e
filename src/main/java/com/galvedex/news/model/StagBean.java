/*
 * Holds the data of one StagBean item as a mutable bean. The ten-argument constructor sets
 * sourceid through addtime. The nine fields declared after addtime get values only from their
 * setters. Until then the strings are null and the ints are 0.
 */
package com.galvedex.news.model;

public class StagBean {
	private String sourceid;
	private String username;
	private String sourceway;
	private String providesource;
	private String title;
	private String notes;
	/**
	 * isreply and isfollow are ints, stored as given with no range checks.
	 */
	private int isreply;
	private int isfollow;
	private String phone;
	private String addtime;
	private String fellows;
	private String replys;
	private String details;
	private String image;
	private String vidio;
	private String audio;

    private String url;
    /**
     * Unlike NewsBean, this class has no favorite id tied to iscollection, and the getter returns
     * the raw value.
     */
    private int iscollection;

    /**
     * An int here while NewsBean keeps plnum as a String, so moving the value between the two
     * needs a conversion.
     */
    private int plnum;
	public StagBean(){}
	/**
	 * Arguments map to fields of the same name in declaration order. fellows, replys, details,
	 * image, vidio, audio, url, iscollection and plnum are left unset.
	 */
	public StagBean(String sourceid, String username, String sourceway,
			String providesource, String title, String notes, int isreply,
			int isfollow, String phone, String addtime) {
		this.sourceid = sourceid;
		this.username = username;
		this.sourceway = sourceway;
		this.providesource = providesource;
		this.title = title;
		this.notes = notes;
		this.isreply = isreply;
		this.isfollow = isfollow;
		this.phone = phone;
		this.addtime = addtime;
	}
	public String getSourceid() {
		return sourceid;
	}
	public void setSourceid(String sourceid) {
		this.sourceid = sourceid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getSourceway() {
		return sourceway;
	}
	public void setSourceway(String sourceway) {
		this.sourceway = sourceway;
	}
	public String getProvidesource() {
		return providesource;
	}
	public void setProvidesource(String providesource) {
		this.providesource = providesource;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public int getIsreply() {
		return isreply;
	}
	public void setIsreply(int isreply) {
		this.isreply = isreply;
	}
	public int getIsfollow() {
		return isfollow;
	}
	public void setIsfollow(int isfollow) {
		this.isfollow = isfollow;
	}

	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getReplys() {
		return replys;
	}
	public void setReplys(String replys) {
		this.replys = replys;
	}
	public String getFellows() {
		return fellows;
	}
	public void setFellows(String fellows) {
		this.fellows = fellows;
	}
	public String getDetails() {
		return details;
	}
	public void setDetails(String details) {
		this.details = details;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getVidio() {
		return vidio;
	}
	public void setVidio(String vidio) {
		this.vidio = vidio;
	}
	public String getAudio() {
		return audio;
	}
	public void setAudio(String audio) {
		this.audio = audio;
	}

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIscollection() {
        return iscollection;
    }

    public void setIscollection(int iscollection) {
        this.iscollection = iscollection;
    }

    public int getPlnum() {
        return plnum;
    }

    public void setPlnum(int plnum) {
        this.plnum = plnum;
    }
}
