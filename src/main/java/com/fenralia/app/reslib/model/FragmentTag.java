package com.fenralia.app.reslib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The tag of a fragment: an id of its own, by which its views and the data kept for it are found;
 * kept with the fragment's saved state.
 */
public class FragmentTag implements Parcelable {
    public String TagID = "fg" + System.identityHashCode(this) + "_" + System.nanoTime();

    public FragmentTag() {
    }

    protected FragmentTag(Parcel in) {
        TagID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(TagID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FragmentTag> CREATOR = new Creator<FragmentTag>() {
        @Override
        public FragmentTag createFromParcel(Parcel in) {
            return new FragmentTag(in);
        }

        @Override
        public FragmentTag[] newArray(int size) {
            return new FragmentTag[size];
        }
    };
}
