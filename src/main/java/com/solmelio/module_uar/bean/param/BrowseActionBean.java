/*
 * Parcelable parameter record for one browse action: the action type, the page and recommendation
 * position it came from, the stay time and the scroll proportion. A Parcel is read positionally,
 * so writeToParcel and the Parcel constructor must handle the five fields in the same order:
 * actType, fromPageInfo, fromRecPosId, stayTime, scrollProp. CREATOR is the hook Android uses to
 * rebuild instances and arrays from a Parcel.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 浏览行为（包括浏览动作和停留时长）参数类
 */

public class BrowseActionBean implements Parcelable {
    
    /**
     * - open：打开
     * - close：关闭
     * - mark：收藏
     * - share：分享
     * - score：打分
     * - like：赞
     * - dislike：踩
     * - comment：评论
     */
    public enum BrowseActType {
        open,
        close,
        mark,
        share,
        score,
        like,
        dislike,
        comment
    }
    
    /**
     * Held as a plain String, so any text is accepted. BrowseActType.share.name() yields "share",
     * which matches the listed values.
     */
    public String actType;
    public PageInfoBean fromPageInfo;
    public String fromRecPosId;
    public double stayTime;
    public double scrollProp;
    
    public String getActType() {
        return actType;
    }
    
    public void setActType(String actType) {
        this.actType = actType;
    }
    
    public PageInfoBean getFromPageInfo() {
        return fromPageInfo;
    }
    
    public void setFromPageInfo(PageInfoBean fromPageInfo) {
        this.fromPageInfo = fromPageInfo;
    }
    
    public String getFromRecPosId() {
        return fromRecPosId;
    }
    
    public void setFromRecPosId(String fromRecPosId) {
        this.fromRecPosId = fromRecPosId;
    }
    
    public double getStayTime() {
        return stayTime;
    }
    
    public void setStayTime(double stayTime) {
        this.stayTime = stayTime;
    }
    
    public double getScrollProp() {
        return scrollProp;
    }
    
    public void setScrollProp(double scrollProp) {
        this.scrollProp = scrollProp;
    }
    
    @Override
    public int describeContents() {
        // Returning 0 states that the Parcel holds no file descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actType);
        // writeParcelable records the nested object's class name before its fields. A null
        // fromPageInfo is written as null and read back as null.
        dest.writeParcelable(this.fromPageInfo, flags);
        dest.writeString(this.fromRecPosId);
        // The two doubles come last; reading them in the other order would swap stayTime and
        // scrollProp without any error.
        dest.writeDouble(this.stayTime);
        dest.writeDouble(this.scrollProp);
    }
    
    public BrowseActionBean() {
    }
    
    public BrowseActionBean(Parcel in) {
        this.actType = in.readString();
        // PageInfoBean's class loader is supplied so the recorded class name can be resolved when
        // rebuilding the nested object.
        this.fromPageInfo = in.readParcelable(PageInfoBean.class.getClassLoader());
        this.fromRecPosId = in.readString();
        this.stayTime = in.readDouble();
        this.scrollProp = in.readDouble();
    }
    
    public static final Parcelable.Creator<BrowseActionBean> CREATOR = new Parcelable
            .Creator<BrowseActionBean>() {
        @Override
        public BrowseActionBean createFromParcel(Parcel source) {
            return new BrowseActionBean(source);
        }
        
        @Override
        public BrowseActionBean[] newArray(int size) {
            return new BrowseActionBean[size];
        }
    };
}
