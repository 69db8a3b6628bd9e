/*
 * Holds the download address, notes, version code and version name of an available update, and
 * carries them between components as a Parcelable. The parcel constructor reads the four strings
 * in exactly the order writeToParcel writes them, and Android rebuilds the object through CREATOR.
 */
package com.fenralia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A newer version of the app that can be installed: where to download it, its version and notes.
 */
public class PgyerUpdateBean implements Parcelable {
    private String downloadURL;
    private String releaseNote;
    private String versionCode;
    private String versionName;

    public PgyerUpdateBean() {
    }

    protected PgyerUpdateBean(Parcel in) {
        downloadURL = in.readString();
        releaseNote = in.readString();
        versionCode = in.readString();
        versionName = in.readString();
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }

    public String getVersionCode() {
        return versionCode;
    }

    /**
     * Accepts any value and stores its text, so the number 42 becomes "42" and null becomes the
     * string "null".
     */
    public void setVersionCode(Object versionCode) {
        this.versionCode = String.valueOf(versionCode);
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the parcel constructor at the same
        // position, or the strings land in the wrong fields.
        dest.writeString(downloadURL);
        dest.writeString(releaseNote);
        dest.writeString(versionCode);
        dest.writeString(versionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PgyerUpdateBean> CREATOR = new Creator<PgyerUpdateBean>() {
        @Override
        public PgyerUpdateBean createFromParcel(Parcel in) {
            return new PgyerUpdateBean(in);
        }

        @Override
        public PgyerUpdateBean[] newArray(int size) {
            return new PgyerUpdateBean[size];
        }
    };
}
