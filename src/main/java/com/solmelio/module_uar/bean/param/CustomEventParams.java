/*
 * Parcelable parameter record for a custom event. It holds platform and app ids, three levels of
 * business area, the event id and name, user and device ids, an action type and an optional
 * CustomEventItemInfo. The constructors fill different subsets and leave every other field null
 * for the setters to fill. The GARBAGE, HEALTH and SURROUNDING_SERVER constants are fixed id and
 * name pairs for conversion events. writeToParcel and the Parcel constructor must keep the same
 * eleven-field order, which ends with the nested itemInfo.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 自定义事件传递参数类
 */

public class CustomEventParams implements Parcelable {
    /**
     * 产品线id
     */
    public String platformId;

    /*********************转化事件**************************/

    /**
     * 垃圾分类项目
     */
    public static final String GARBAGE_ID = "e56cbc3ea68c4bf8ba638010344dbb51";
    /**
     * Display name paired with GARBAGE_ID. Nothing in this class links the two, so keeping a
     * matching id and name together is up to the caller.
     */
    public static final String GARBAGE_NAME = "垃圾分类";

    /**
     * 健康有约项目
     */
    public static final String HEALTH_ID = "564ecf16154e443d9d7c6a7cf498d50a";
    /**
     * Paired with HEALTH_ID in the same way.
     */
    public static final String HEALTH_NAME = "健康有约";

    /**
     * 周边服务项目
     */
    public static final String SURROUNDING_SERVER_ID = "b1445bdb74c641c5bcaae5bc56d4b982";
    /**
     * Paired with SURROUNDING_SERVER_ID in the same way.
     */
    public static final String SURROUNDING_SERVER_NAME = "周边服务";

    /********************************************************/

    /**
     * 应用id
     */
    public String appId;
    /**
     * 一级业务
     */
    public String firstArea;
    /**
     * 二级业务
     */
    public String secondArea;
    /**
     * 三级业务
     */
    public String thirdArea;
    /**
     * 自定义事件的事件id
     */
    public String eventId;
    /**
     * 自定义事件名称
     */
    public String eventName;
    /**
     * 用户id
     */
    public String userId;
    /**
     * 设备id
     */
    public String devId;
    /**
     * - bubble：健康有约项目的气泡动画显示
     * - server_access：项目用户的服务接口请求
     * - server_error：项目用户的服务接口请求失败
     * - click：用户通过点击目标进入H5页面
     * - hotsearch：点击热词搜索
     */
    public String actType;
    /**
     * 自定义事件子项信息
     */
    public CustomEventItemInfo itemInfo;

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
    
    public String getFirstArea() {
        return firstArea;
    }

    public void setFirstArea(String firstArea) {
        this.firstArea = firstArea;
    }

    public String getSecondArea() {
        return secondArea;
    }

    public void setSecondArea(String secondArea) {
        this.secondArea = secondArea;
    }

    public String getThirdArea() {
        return thirdArea;
    }

    public void setThirdArea(String thirdArea) {
        this.thirdArea = thirdArea;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
        
    public String getEventName() {
        return eventName;
    }
    
    public void setEventName(String eventName) {
        this.eventName = eventName;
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

    public String getActType() {
        return actType;
    }

    /**
     * Stored as free text; no value is checked against the list in the field's Javadoc.
     */
    public void setActType(String actType) {
        this.actType = actType;
    }

    public CustomEventItemInfo getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(CustomEventItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten strings come first, in field order, followed by the nested itemInfo. The Parcel
        // constructor must read them in exactly this sequence.
        dest.writeString(this.platformId);
        dest.writeString(this.appId);
        dest.writeString(this.firstArea);
        dest.writeString(this.secondArea);
        dest.writeString(this.thirdArea);
        dest.writeString(this.eventId);
        dest.writeString(this.eventName);
        dest.writeString(this.userId);
        dest.writeString(this.devId);
        dest.writeString(this.actType);
        // itemInfo is nested with writeParcelable, so its class name is recorded. A null item is
        // written as null and read back as null.
        dest.writeParcelable(this.itemInfo, flags);
    }
    
    public CustomEventParams() {
    }

    /**
     * Fills only the event and its item. Platform, app, the three areas, user, device and actType
     * stay null.
     */
    public CustomEventParams(String eventId, String eventName, CustomEventItemInfo itemInfo) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.itemInfo = itemInfo;
    }

    /**
     * 转化事件参数构造方法
     * @param firstArea
     * @param secondArea
     * @param thirdArea
     * @param eventId
     * @param eventName
     */
    public CustomEventParams(String firstArea, String secondArea, String thirdArea, String eventId, String eventName) {
        // Used for conversion events. It leaves itemInfo null, along with platform, app, user,
        // device and actType.
        this.firstArea = firstArea;
        this.secondArea = secondArea;
        this.thirdArea = thirdArea;
        this.eventId = eventId;
        this.eventName = eventName;
    }

    public CustomEventParams(Parcel in) {
        this.platformId = in.readString();
        this.appId = in.readString();
        this.firstArea = in.readString();
        this.secondArea = in.readString();
        this.thirdArea = in.readString();
        this.eventId = in.readString();
        this.eventName = in.readString();
        this.userId = in.readString();
        this.devId = in.readString();
        this.actType = in.readString();
        // CustomEventItemInfo's class loader is given so the recorded class name of the nested
        // item can be resolved.
        this.itemInfo = in.readParcelable(CustomEventItemInfo.class.getClassLoader());
    }
    
    public static final Creator<CustomEventParams> CREATOR = new Creator<CustomEventParams>() {
        @Override
        public CustomEventParams createFromParcel(Parcel source) {
            return new CustomEventParams(source);
        }
        
        @Override
        public CustomEventParams[] newArray(int size) {
            return new CustomEventParams[size];
        }
    };
}
