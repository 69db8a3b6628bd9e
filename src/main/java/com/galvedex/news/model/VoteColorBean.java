/*
 * A question title and an int count that can travel inside an Android Parcel. writeToParcel and
 * the Parcel constructor must keep the same order, string then int, because a Parcel is read back
 * by position. CREATOR is the static field the framework uses to rebuild instances and arrays.
 */
package com.galvedex.news.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 彩蛋投票
 * 
 * 
 */
public class VoteColorBean implements Parcelable {
	private String questionTitle;
	private int thisnumber;

	public VoteColorBean(String questionTitle, int thisnumber) {
		this.questionTitle = questionTitle;
		this.thisnumber = thisnumber;
	}

	public String getQuestionTitle() {
		return questionTitle;
	}

	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}

	public int getThisnumber() {
		return thisnumber;
	}

	public void setThisnumber(int thisnumber) {
		this.thisnumber = thisnumber;
	}

	/**
	 * Reads the title first and the number second, matching writeToParcel. Changing the order on
	 * only one side would scramble the values.
	 */
	public VoteColorBean(Parcel source) {
		this.questionTitle = source.readString();
		this.thisnumber = source.readInt();
	}

	public VoteColorBean() {
		super();
	}

	@Override
	public String toString() {
		return "VoteColorBean [questionTitle=" + questionTitle + ", thisnumber="
				+ thisnumber + "]";
	}

	@Override
	public int describeContents() {
		// Returning 0 declares no special contents such as file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(questionTitle);
		dest.writeInt(thisnumber);
	}

	public static final Creator<VoteColorBean> CREATOR = new Creator<VoteColorBean>() {

		@Override
		public VoteColorBean[] newArray(int size) {
			return new VoteColorBean[size];
		}

		@Override
		public VoteColorBean createFromParcel(Parcel source) {
			return new VoteColorBean(source);
		}
	};

}
