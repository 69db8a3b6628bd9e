/*
 * Packs a user-profile update so it can cross an Android Parcel: an action type, platform, app and
 * user identifiers, a nested detail object and three separate metadata strings. writeToParcel and
 * the Parcel constructor must agree on the order of all eight fields. detail is handled through
 * writeParcelable and readParcelable, and the rest are handled as strings. CREATOR delegates to
 * the Parcel constructor when the framework rebuilds an instance.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateUserInfo implements Parcelable {

    public String actType;
    public String platformId;
    public String appId;
    public String userId;
    public DetailBean detail;
    /**
     * The three meta fields are plain strings with no structure enforced here; any of them may be
     * null and survives a parcel round trip as null.
     */
    public String wechatMeta;
    public String nqqMeta;
    public String weiboMeta;

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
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

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public String getWechatMeta() {
        return wechatMeta;
    }

    public void setWechatMeta(String wechatMeta) {
        this.wechatMeta = wechatMeta;
    }

    public String getNqqMeta() {
        return nqqMeta;
    }

    public void setNqqMeta(String nqqMeta) {
        this.nqqMeta = nqqMeta;
    }

    public String getWeiboMeta() {
        return weiboMeta;
    }

    public void setWeiboMeta(String weiboMeta) {
        this.weiboMeta = weiboMeta;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actType);
        dest.writeString(this.platformId);
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        // The nested detail sits between userId and wechatMeta; moving it on one side only would
        // make the reader take string data as the start of a parcelable.
        dest.writeParcelable(this.detail, flags);
        dest.writeString(this.wechatMeta);
        dest.writeString(this.nqqMeta);
        dest.writeString(this.weiboMeta);
    }

    public UpdateUserInfo() {
    }

    public UpdateUserInfo(Parcel in) {
        this.actType = in.readString();
        this.platformId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        // DetailBean's own loader is supplied so the nested object can be instantiated; a null
        // detail comes back as null.
        this.detail = in.readParcelable(DetailBean.class.getClassLoader());
        this.wechatMeta = in.readString();
        this.nqqMeta = in.readString();
        this.weiboMeta = in.readString();
    }

    public static final Parcelable.Creator<UpdateUserInfo> CREATOR = new Parcelable.Creator<UpdateUserInfo>() {
        @Override
        public UpdateUserInfo createFromParcel(Parcel source) {
            return new UpdateUserInfo(source);
        }

        @Override
        public UpdateUserInfo[] newArray(int size) {
            return new UpdateUserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
