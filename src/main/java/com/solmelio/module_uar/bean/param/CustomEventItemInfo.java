/*
 * Parcelable sub-item of a custom event, made of an id and a name. The class constants supply
 * fixed three-digit ids, "001" through "009", for nine known items. The two strings cross a Parcel
 * in the order itemId then itemName, and CREATOR restores them.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 自定义事件子项
 */

public class CustomEventItemInfo implements Parcelable {
    /*
         * 子项id---自定义事件*/
    /**
     * 精准医生
     */
    public static final String PRECISION_DOCTOR_ID = "001";

    /**
     * 预约疫苗接种
     */
    public static final String VACCINATION_ID = "002";

    /**
     * 医生课堂
     */
    public static final String DOCTOR_CLASSROOM_ID = "003";

    /**
     * 医生问诊
     */
    public static final String DOCTOR_INQUIRY_ID = "004";

    /**
     * 应急地图
     */
    public static final String EMERGENCY_MAP_ID = "005";

    /**
     * 微课程
     */
    public static final String MICRO_CLASS_ID = "006";

    /**
     * 互动游戏
     */
    public static final String INTERACTIVE_GAME_ID = "007";

    /**
     * 垃圾回收
     */
    public static final String GARBAGE_RECYCLING_ID = "008";
    
    /**
     * 成人挑战
     */
    public static final String ADULT_CHALLENGE_ID = "009";
    /**
     * 项id
     */
    public String itemId;
    /**
     * 项名称
     */
    public String itemName;

    /**
     * Returns whatever was set; it is not limited to the listed constants.
     */
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
    
        
    public String getItemName() {
        return itemName;
    }
    
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
    
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as itemId then itemName. The Parcel constructor reads in the same order, so
        // changing one side alone would swap the two values.
        dest.writeString(this.itemId);
        dest.writeString(this.itemName);
    }
    
    public CustomEventItemInfo() {
    }
    
    /**
     * For example, new CustomEventItemInfo(MICRO_CLASS_ID, name) pairs "006" with a display name.
     * Nothing checks that itemId is one of the constants.
     */
    public CustomEventItemInfo(String itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }
    
    /**
     * Reads back in write order; a null string that was written comes back as null.
     */
    public CustomEventItemInfo(Parcel in) {
        this.itemId = in.readString();
        this.itemName = in.readString();
    }
    
    public static final Creator<CustomEventItemInfo> CREATOR = new Creator<CustomEventItemInfo>() {
        @Override
        public CustomEventItemInfo createFromParcel(Parcel source) {
            return new CustomEventItemInfo(source);
        }
        
        @Override
        public CustomEventItemInfo[] newArray(int size) {
            return new CustomEventItemInfo[size];
        }
    };
}
