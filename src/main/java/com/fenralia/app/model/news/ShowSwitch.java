/*
 * Five display flags for an article row, parcelled by hand as one int each: writeToParcel writes 1
 * or 0 per flag in a fixed order, and the protected constructor, reached through CREATOR, reads
 * them back in that order. The getters use the get prefix rather than is, and each setter just
 * stores its value.
 */
package com.fenralia.app.model.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which parts of an article row its list shows: comment count, hits, interactions, date, source.
 */
public class ShowSwitch implements Parcelable {
    public boolean allowShowComment;
    public boolean allowShowHitCount;
    public boolean allowShowInteractionCount;
    public boolean allowShowPublishDate;
    public boolean allowShowSource;

    public ShowSwitch() {
    }

    /**
     * Reads must follow the write order; any int other than 1 turns into false, so an order slip
     * shows up as wrong flags rather than as an error.
     */
    protected ShowSwitch(Parcel in) {
        allowShowComment = in.readInt() == 1;
        allowShowHitCount = in.readInt() == 1;
        allowShowInteractionCount = in.readInt() == 1;
        allowShowPublishDate = in.readInt() == 1;
        allowShowSource = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as ints, true as 1 and false as 0: allowShowComment true writes 1, which
        // the constructor reads back as 1 == 1, true.
        dest.writeInt(allowShowComment ? 1 : 0);
        dest.writeInt(allowShowHitCount ? 1 : 0);
        dest.writeInt(allowShowInteractionCount ? 1 : 0);
        dest.writeInt(allowShowPublishDate ? 1 : 0);
        dest.writeInt(allowShowSource ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShowSwitch> CREATOR = new Creator<ShowSwitch>() {
        @Override
        public ShowSwitch createFromParcel(Parcel in) {
            return new ShowSwitch(in);
        }

        @Override
        public ShowSwitch[] newArray(int size) {
            return new ShowSwitch[size];
        }
    };

    public boolean getAllowShowComment() {
        return allowShowComment;
    }

    public void setAllowShowComment(boolean allowShowComment) {
        this.allowShowComment = allowShowComment;
    }

    public boolean getAllowShowHitCount() {
        return allowShowHitCount;
    }

    public void setAllowShowHitCount(boolean allowShowHitCount) {
        this.allowShowHitCount = allowShowHitCount;
    }

    public boolean getAllowShowInteractionCount() {
        return allowShowInteractionCount;
    }

    public void setAllowShowInteractionCount(boolean allowShowInteractionCount) {
        this.allowShowInteractionCount = allowShowInteractionCount;
    }

    public boolean getAllowShowPublishDate() {
        return allowShowPublishDate;
    }

    public void setAllowShowPublishDate(boolean allowShowPublishDate) {
        this.allowShowPublishDate = allowShowPublishDate;
    }

    public boolean getAllowShowSource() {
        return allowShowSource;
    }

    public void setAllowShowSource(boolean allowShowSource) {
        this.allowShowSource = allowShowSource;
    }
}
