/*
 * Parcelable parameters for a paged label-list request: platform, app, user and device ids, plus a
 * page number and a page size. writeToParcel and the Parcel constructor use the same order, four
 * strings then two ints, and that order is independent of how the getters are laid out. CREATOR
 * rebuilds the object from a Parcel.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description:获取标签列表接口传递参数类
 */

public class GetLabelListParams implements Parcelable {
    /**
     * 产品线id
     */
    public String platformId;
    /**
     * 应用id
     */
    public String appId;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 设备id
     */
    public String devId;
    /**
     * 第几页
     */
    public int pageNumber;
    /**
     * 每页数量
     */
    public int itemNumber;
    
        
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
        
    /**
     * Returns 0 when unset; this class does not say whether paging starts at 0 or 1.
     */
    public int getPageNumber() {
        return pageNumber;
    }
    
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
    
        
    public int getItemNumber() {
        return itemNumber;
    }
    
    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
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
    
    public GetLabelListParams() {
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four strings are written first, in the order platformId, appId, userId, devId, and
        // must match the constructor's reads.
        dest.writeString(this.platformId);
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeString(this.devId);
        // For example, page 2 with 20 items per page is written as the ints 2 and then 20. Unset
        // values are written as 0.
        dest.writeInt(this.pageNumber);
        dest.writeInt(this.itemNumber);
    }
    
    public GetLabelListParams(Parcel in) {
        this.platformId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.devId = in.readString();
        // The ints are read after the four strings. Swapping these two lines would exchange the
        // page number and the page size.
        this.pageNumber = in.readInt();
        this.itemNumber = in.readInt();
    }
    
    public static final Parcelable.Creator<GetLabelListParams> CREATOR = new Parcelable
            .Creator<GetLabelListParams>() {
        @Override
        public GetLabelListParams createFromParcel(Parcel source) {
            return new GetLabelListParams(source);
        }
        
        @Override
        public GetLabelListParams[] newArray(int size) {
            return new GetLabelListParams[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
}
