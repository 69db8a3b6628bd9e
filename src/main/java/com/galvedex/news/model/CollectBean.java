/*
 * Holds one collected item: collection id, connect id, an integer connect type, connect name,
 * breviaryimges, add time and image count. Equality and hashing both go through toString, which
 * includes only collectionid, so two beans with the same collection id are equal no matter what
 * else differs.
 */
package com.galvedex.news.model;

public class CollectBean {
	private String collectionid;
	private String connectid;
	private int connecttype;
	private String connectname;
	private String breviaryimges;
	private String addtime;
	private String imagecount;

	public CollectBean(String collectionid, String connectid, int connecttype,
			String connectname, String breviaryimges, String addtime,
			String imagecount) {
		super();
		this.collectionid = collectionid;
		this.connectid = connectid;
		this.connecttype = connecttype;
		this.connectname = connectname;
		this.breviaryimges = breviaryimges;
		this.addtime = addtime;
		this.imagecount = imagecount;
	}

	public CollectBean() {
		super();
	}

	public String getCollectionid() {
		return collectionid;
	}

	public void setCollectionid(String collectionid) {
		this.collectionid = collectionid;
	}

	public String getConnectid() {
		return connectid;
	}

	public void setConnectid(String connectid) {
		this.connectid = connectid;
	}

	public int getConnecttype() {
		return connecttype;
	}

	public void setConnecttype(int connecttype) {
		this.connecttype = connecttype;
	}

	public String getConnectname() {
		return connectname;
	}

	public void setConnectname(String connectname) {
		this.connectname = connectname;
	}

	public String getBreviaryimges() {
		return breviaryimges;
	}

	public void setBreviaryimges(String breviaryimges) {
		this.breviaryimges = breviaryimges;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getImagecount() {
		return imagecount;
	}

	public void setImagecount(String imagecount) {
		this.imagecount = imagecount;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o == this) {
			return true;
		}
		if (o instanceof CollectBean) {
			CollectBean mCollectBean = (CollectBean) o;
			// Compares toString text; for example, collectionid "7" gives
			// "CollectBean{collectionid=7}" on both sides, and two null ids both print
			// "collectionid=null" and so count as equal.
			return mCollectBean.toString().equals(this.toString());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Hashes the same text that equals compares, which keeps the two consistent.
		return toString().hashCode();
	}

	/**
	 * Any change to this string also changes equals and hashCode; adding a field here would make
	 * that field part of identity.
	 */
	@Override
	public String toString() {
		return "CollectBean{" + "collectionid=" + collectionid + "}";
	}
}
