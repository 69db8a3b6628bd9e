/*
 * Carries the platform, app, user and device identifiers, an item count and a tag for a media-list
 * request, and lets them cross an Android Parcel. writeToParcel and the Parcel constructor handle
 * the six fields in one fixed order, and CREATOR is the entry point the framework uses to rebuild
 * an instance from a parcel.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class GetMediaListParams implements Parcelable {

    public String platformId;
    public String appId;
    public String userId;
    public String devId;
    public int itemNumber;
    public String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }


    public GetMediaListParams() {
    }

    /**
     * Returning zero means the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format: the Parcel constructor below reads the same
     * six values in the same sequence, so adding or moving a field must be done in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.platformId);
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeString(this.devId);
        dest.writeInt(this.itemNumber);
        dest.writeString(this.tag);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a string written as null comes back as null.
     */
    public GetMediaListParams(Parcel in) {
        platformId = in.readString();
        appId = in.readString();
        userId = in.readString();
        devId = in.readString();
        itemNumber = in.readInt();
        tag = in.readString();
    }

    public static final Creator<GetMediaListParams> CREATOR = new Creator<GetMediaListParams>() {
        @Override
        public GetMediaListParams createFromParcel(Parcel source) {
            return new GetMediaListParams(source);
        }

        @Override
        public GetMediaListParams[] newArray(int size) {
            return new GetMediaListParams[size];
        }
    };
}
