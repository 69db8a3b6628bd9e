/*
 * Holds one reply as public fields, used directly without accessors.
 */
package com.galvedex.news.model;

public class BaoliaoDiscussBean {

	public int replyid;
	public String replycontent;
	public String replyusername;
	public String replytime;
	public String userid;
	public String portrait;

}
