package com.fenralia.app.model.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The custom columns the CMS attaches to an article.
 */
public class CustomColumns implements Parcelable {

    public CustomColumns() {
    }

    protected CustomColumns(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomColumns> CREATOR = new Creator<CustomColumns>() {
        @Override
        public CustomColumns createFromParcel(Parcel in) {
            return new CustomColumns(in);
        }

        @Override
        public CustomColumns[] newArray(int size) {
            return new CustomColumns[size];
        }
    };
}
