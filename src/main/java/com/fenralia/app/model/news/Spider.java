/*
 * The publishing account of an article, parcelled by hand: writeToParcel writes three strings and
 * then the follow flag as an int, and the protected constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.fenralia.app.model.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account (author) that published an article: its id, name, picture, and whether the user follows it (1).
 */
public class Spider implements Parcelable {
    public String userId;
    public String userNickName;
    public String userImage;
    public int isAttention;

    public Spider() {
    }

    /**
     * The three readString calls and the final readInt must stay in the write order; swapping
     * userId and userNickName would not fail but would swap their values.
     */
    protected Spider(Parcel in) {
        userId = in.readString();
        userNickName = in.readString();
        userImage = in.readString();
        // isAttention stays an int both in the model and in the parcel, so any value, not just 0
        // and 1, comes back unchanged.
        isAttention = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userNickName);
        dest.writeString(userImage);
        dest.writeInt(isAttention);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Spider> CREATOR = new Creator<Spider>() {
        @Override
        public Spider createFromParcel(Parcel in) {
            return new Spider(in);
        }

        @Override
        public Spider[] newArray(int size) {
            return new Spider[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}
