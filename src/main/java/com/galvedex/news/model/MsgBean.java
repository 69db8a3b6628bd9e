package com.galvedex.news.model;

import java.io.Serializable;

/**
 * The outcome of a call that changes data on the server: state 1 is success, msg the server's message.
 */
public class MsgBean implements Serializable {
	public String msg;
	public int result;
	public int state;
	public String userid;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
