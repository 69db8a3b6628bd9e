/*
 * A serializable record of the newest version from the update check. It holds text fields for its
 * description, name, address, address type and version strings, plus a boolean flag. All fields
 * are public and have getters and setters.
 */
package com.galvedex.news.model;

import java.io.Serializable;

/**
 * The newest app version that the update check reports.
 */
public class ConfigBean implements Serializable {
	public String bewrite;
	public String name;
	public String url;
	public String urltype;
	/**
	 * versions and versionid are both strings, so comparing them as numbers needs parsing first.
	 */
	public String versions;
	/**
	 * The only field that is not a string; it stays false when never set.
	 */
	public boolean isupdate;
	public String versionid;

	public String getBewrite() {
		return bewrite;
	}

	public void setBewrite(String bewrite) {
		this.bewrite = bewrite;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrltype() {
		return urltype;
	}

	public void setUrltype(String urltype) {
		this.urltype = urltype;
	}

	public String getVersions() {
		return versions;
	}

	public void setVersions(String versions) {
		this.versions = versions;
	}

	public boolean isIsupdate() {
		return isupdate;
	}

	public void setIsupdate(boolean isupdate) {
		this.isupdate = isupdate;
	}

	public String getVersionid() {
		return versionid;
	}

	public void setVersionid(String versionid) {
		this.versionid = versionid;
	}
}
