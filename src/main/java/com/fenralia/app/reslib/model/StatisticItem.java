/*
 * A Parcelable with no fields, so it can be put in an Intent as an extra. writeToParcel writes
 * nothing and the Parcel constructor reads nothing, so an item read back is a new, empty instance
 * made through CREATOR.
 */
package com.fenralia.app.reslib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One click recorded for the usage statistics (sent in the statistics broadcast).
 */
public class StatisticItem implements Parcelable {

    public StatisticItem() {
    }

    protected StatisticItem(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatisticItem> CREATOR = new Creator<StatisticItem>() {
        @Override
        public StatisticItem createFromParcel(Parcel in) {
            return new StatisticItem(in);
        }

        @Override
        public StatisticItem[] newArray(int size) {
            return new StatisticItem[size];
        }
    };
}
