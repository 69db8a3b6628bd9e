/*
 * Holds the film-specific texts of an article, all as strings, and carries them between components
 * as a Parcelable. The fields are public and also reachable through getter and setter pairs, and
 * both paths read and write the same values. The parcel constructor reads the eight strings in the
 * order writeToParcel writes them, and CREATOR rebuilds the object from a parcel.
 */
package com.fenralia.app.model.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The film fields of a film article: English name, length, year, audio-player picture, share texts, study flag.
 */
public class AppCustomMovie implements Parcelable {
    public String enName;
    public String mvTime;
    public String year;
    public String audioplayerImagePath;
    public String shareThumbnail;
    public String shareTitle;
    public String shareSummary;
    /**
     * Kept as text, not a boolean, so callers compare its string value.
     */
    public String isStudyContent;

    public AppCustomMovie() {
    }

    /**
     * Called from CREATOR; each readString takes the next value in the order written below, so the
     * two lists must stay aligned.
     */
    protected AppCustomMovie(Parcel in) {
        enName = in.readString();
        mvTime = in.readString();
        year = in.readString();
        audioplayerImagePath = in.readString();
        shareThumbnail = in.readString();
        shareTitle = in.readString();
        shareSummary = in.readString();
        isStudyContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(enName);
        dest.writeString(mvTime);
        dest.writeString(year);
        dest.writeString(audioplayerImagePath);
        dest.writeString(shareThumbnail);
        dest.writeString(shareTitle);
        dest.writeString(shareSummary);
        dest.writeString(isStudyContent);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<AppCustomMovie> CREATOR = new Creator<AppCustomMovie>() {
        @Override
        public AppCustomMovie createFromParcel(Parcel in) {
            return new AppCustomMovie(in);
        }

        @Override
        public AppCustomMovie[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable arrays need.
            return new AppCustomMovie[size];
        }
    };

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getMvTime() {
        return mvTime;
    }

    public void setMvTime(String mvTime) {
        this.mvTime = mvTime;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getAudioplayerImagePath() {
        return audioplayerImagePath;
    }

    public void setAudioplayerImagePath(String audioplayerImagePath) {
        this.audioplayerImagePath = audioplayerImagePath;
    }

    public String getShareThumbnail() {
        return shareThumbnail;
    }

    public void setShareThumbnail(String shareThumbnail) {
        this.shareThumbnail = shareThumbnail;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getIsStudyContent() {
        return isStudyContent;
    }

    public void setIsStudyContent(String isStudyContent) {
        this.isStudyContent = isStudyContent;
    }
}
