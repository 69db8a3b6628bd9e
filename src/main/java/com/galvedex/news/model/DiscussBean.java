/*
 * Holds one news comment with its author, text, support and trample counts, time and news id, plus
 * two click flags and public fields for parent comments as a list and as an array. Comments are
 * equal when their commentid values are equal or both null, and hashCode uses the same field.
 * getDiscusstime returns a shortened form of the stored time.
 */
package com.galvedex.news.model;

import java.util.ArrayList;

/**
 * 新聞評論列表Bean
 *
 */
public class DiscussBean {
	/**
	 * Both click flags start true for beans made with the no-argument constructor.
	 */
	private boolean isclick=true;
	private boolean disclick=true;
	private String commentid;
	private String userid;
	private boolean ishot;
	private String username;
	private String comment;
	private String support;
	private String discusstime;
	private String newsid;
	private String nextcomment;
	private String tramplenum;
	private String portrait;
	/**
	 * Public and never assigned here, so both parent fields stay null until a caller sets them.
	 */
	public ArrayList<DiscussBean>parentcomment;
	public String[] parentCommentArray;

	public DiscussBean() {
		super();
	}
	/**
	 * Leaves portrait and the two parent fields unset; set them separately.
	 */
	public DiscussBean(String commentid, String userid, boolean ishot,
			String username, String comment, String support,
			String discusstime, String newsid, String nextcomment,String tramplenum, boolean isclick,boolean disclick) {
		super();
		this.commentid = commentid;
		this.userid = userid;
		this.ishot = ishot;
		this.username = username;
		this.comment = comment;
		this.support = support;
		this.discusstime = discusstime;
		this.newsid = newsid;
		this.nextcomment = nextcomment;
		this.tramplenum=tramplenum;
		this.isclick=isclick;
		this.disclick=disclick;
	}

	@Override
	public boolean equals(Object o) {
		// instanceof already rejects null, and two beans whose commentid is null compare equal.
		if (o != null && o instanceof DiscussBean )
		return this.commentid == null ? ((DiscussBean)o).getCommentid() == null
				: this.commentid.equals(((DiscussBean)o).getCommentid());
	     else {
			return false;
		}
  }
	/**
	 * Uses commentid only, null-safe, with the usual 31 multiplier, to match equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((commentid == null) ? 0 : commentid.hashCode());
		return result;
	}
	public boolean isDisclick() {
		return disclick;
	}

	public void setDisclick(boolean disclick) {
		this.disclick = disclick;
	}

	public boolean isIsclick() {
		return isclick;
	}

	public void setIsclick(boolean isclick) {
		this.isclick = isclick;
	}

	public String getTramplenum() {
		return tramplenum;
	}

	public void setTramplenum(String tramplenum) {
		this.tramplenum = tramplenum;
	}

	public String getCommentid() {
		return commentid;
	}

	public void setCommentid(String commentid) {
		this.commentid = commentid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public boolean isIshot() {
		return ishot;
	}

	public void setIshot(boolean ishot) {
		this.ishot = ishot;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getSupport() {
		return support;
	}

	public void setSupport(String support) {
		this.support = support;
	}

	public String getDiscusstime() {
		// Null and empty values come back unchanged; any other value is cut to its first 10
		// characters, so "abcdefghijkl" returns "abcdefghij", and a stored value must be at least
		// 10 characters long.
		return discusstime==null||"".equals(discusstime)?discusstime:discusstime.substring(0,10);
	}

	public void setDiscusstime(String discusstime) {
		// Stores the full value; only the getter shortens it.
		this.discusstime = discusstime;
	}

	public String getNewsid() {
		return newsid;
	}

	public void setNewsid(String newsid) {
		this.newsid = newsid;
	}

	public String getNextcomment() {
		return nextcomment;
	}

	public void setNextcomment(String nextcomment) {
		this.nextcomment = nextcomment;
	}
	public String getPortrait() {
		return portrait;
	}
	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}
	
}
