/*
 * Parcelable parameters for a hot-search query: a platform id, an app id and the number of items
 * to fetch. These three values cross a Parcel in that order, two strings then one int. CREATOR
 * rebuilds the object on the receiving side.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 热搜词查询接口传递参数类
 */

public class GetHotSearchListParams implements Parcelable {
    /**
     * 产品线id
     */
    public String platformId;
    /**
     * 应用id
     */
    public String appId;
    /**
     * 获取item数量
     */
    public int itemNumber;
    
        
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
    
        
    /**
     * Returns 0 if the count was never set.
     */
    public int getItemNumber() {
        return itemNumber;
    }
    
    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }
    
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.platformId);
        dest.writeString(this.appId);
        // The count is written as is. Nothing here rejects zero or negative values.
        dest.writeInt(this.itemNumber);
    }
    
    public GetHotSearchListParams() {
    }
    
    public GetHotSearchListParams(Parcel in) {
        // Reads follow the write order exactly; reordering them would put appId into platformId.
        this.platformId = in.readString();
        this.appId = in.readString();
        this.itemNumber = in.readInt();
    }
    
    public static final Parcelable.Creator<GetHotSearchListParams> CREATOR = new Parcelable
            .Creator<GetHotSearchListParams>() {
        @Override
        public GetHotSearchListParams createFromParcel(Parcel source) {
            return new GetHotSearchListParams(source);
        }
        
        @Override
        public GetHotSearchListParams[] newArray(int size) {
            return new GetHotSearchListParams[size];
        }
    };
}
