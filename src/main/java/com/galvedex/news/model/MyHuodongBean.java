/*
 * Holds the name, time and id of one activity in the member's list, all as strings. The time is
 * kept as received and never parsed here, and the id is text, not a number.
 */
package com.galvedex.news.model;

import java.io.Serializable;

/**
 * An activity the member joined.
 */
public class MyHuodongBean implements Serializable {
	public String name;
	public String time;
	public String id;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
