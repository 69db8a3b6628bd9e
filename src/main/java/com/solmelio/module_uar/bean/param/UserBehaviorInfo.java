/*
 * Describes one user action event, such as a login, browse, search, disinterest or focus, and
 * carries it across an Android Parcel. Each event holds a login context, identifiers and
 * action-specific payloads. Nothing in this class ties the payload fields to actType, so fields
 * unrelated to an event may be left null or zero. writeToParcel and the Parcel constructor handle
 * thirteen fields in a shared order. Four of those fields are nested parcelables, each read back
 * with its own class loader.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBehaviorInfo implements Parcelable {

    /**
     * A LoginBehavior serves as context whatever actType holds; it is written first, so it leads
     * the parcel layout.
     */
    public LoginBehavior context;
    public String platformId;
    public String appId;
    public String userId;
    public String devId;
    public String actType;
    public PageInfoBean pageInfo;
    public BrowseActionBean browseAction;
    public String searchWord;
    public String disinterestId;
    public DisinterestInfo disinterestInfo;
    /**
     * This is the only primitive payload field; an unset value is 0 and cannot be told apart from
     * an explicit 0 after parcelling.
     */
    public int focusType;
    public String focusContent;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public String getDisinterestId() {
        return disinterestId;
    }

    public void setDisinterestId(String disinterestId) {
        this.disinterestId = disinterestId;
    }

    public DisinterestInfo getDisinterestInfo() {
        return disinterestInfo;
    }

    public void setDisinterestInfo(DisinterestInfo disinterestInfo) {
        this.disinterestInfo = disinterestInfo;
    }

    public int getFocusType() {
        return focusType;
    }

    public void setFocusType(int focusType) {
        this.focusType = focusType;
    }

    public String getFocusContent() {
        return focusContent;
    }

    public void setFocusContent(String focusContent) {
        this.focusContent = focusContent;
    }

    public LoginBehavior getContext() {
        return context;
    }

    public void setContext(LoginBehavior context) {
        this.context = context;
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

    public String getActType() {
        return actType;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public BrowseActionBean getBrowseAction() {
        return browseAction;
    }

    public void setBrowseAction(BrowseActionBean browseAction) {
        this.browseAction = browseAction;
    }


    public UserBehaviorInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because context is written first, the reader must also start with readParcelable. Every
        // later field follows the same order as the constructor below.
        dest.writeParcelable(this.context, flags);
        dest.writeString(this.platformId);
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeString(this.devId);
        dest.writeString(this.actType);
        dest.writeParcelable(this.pageInfo, flags);
        dest.writeParcelable(this.browseAction, flags);
        dest.writeString(this.searchWord);
        dest.writeString(this.disinterestId);
        dest.writeParcelable(this.disinterestInfo, flags);
        dest.writeInt(this.focusType);
        dest.writeString(this.focusContent);
    }

    public UserBehaviorInfo(Parcel in) {
        // LoginBehavior's loader lets the parcel build the nested context through its CREATOR; a
        // null context written above reads back as null.
        this.context = in.readParcelable(LoginBehavior.class.getClassLoader());
        this.platformId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.devId = in.readString();
        this.actType = in.readString();
        this.pageInfo = in.readParcelable(PageInfoBean.class.getClassLoader());
        this.browseAction = in.readParcelable(BrowseActionBean.class.getClassLoader());
        this.searchWord = in.readString();
        this.disinterestId = in.readString();
        this.disinterestInfo = in.readParcelable(DisinterestInfo.class.getClassLoader());
        // focusType is read with readInt between two string reads, mirroring writeInt above;
        // swapping it with a string read would corrupt every later field.
        this.focusType = in.readInt();
        this.focusContent = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The constants are spelled as plain words, so ActType.disFocus.name() gives "disFocus". The
     * class itself keeps actType as a String, and nothing here converts between that string and
     * this enum.
     */
    public static enum ActType{
        login,logout,browse,search,disinterest,focus,disFocus
    }

    public static final Parcelable.Creator<UserBehaviorInfo> CREATOR = new Parcelable.Creator<UserBehaviorInfo>() {
        @Override
        public UserBehaviorInfo createFromParcel(Parcel source) {
            return new UserBehaviorInfo(source);
        }

        @Override
        public UserBehaviorInfo[] newArray(int size) {
            return new UserBehaviorInfo[size];
        }
    };
}
