/*
 * Parcelable pair of double coordinates, longitude then latitude, written and read in that order.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 手机真实位置的坐标类
 */

public class GcBean implements Parcelable {
    /**
     * 经度
     */
    public double lng;
    /**
     *纬度
     */
    public double lat;

    public double getLng() {
        return lng;
    }
    
    public void setLng(double lng) {
        this.lng = lng;
    }
        
    public double getLat() {
        return lat;
    }
    
    public void setLat(double lat) {
        this.lat = lat;
    }
    
    @Override
    public int describeContents() {
        // Returning 0 states that the Parcel holds no file descriptors.
        return 0;
    }
    
    public GcBean() {
    }

    /**
     * Longitude comes first. For example, new GcBean(113.6, 34.7) sets lng to 113.6 and lat to
     * 34.7, so swapped arguments transpose the point without any error.
     */
    public GcBean(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }
    
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, lng then lat, must match the reads in the Parcel constructor.
        dest.writeDouble(this.lng);
        dest.writeDouble(this.lat);
    }
    
    public GcBean(Parcel in) {
        this.lng = in.readDouble();
        this.lat = in.readDouble();
    }
    
    public static final Parcelable.Creator<GcBean> CREATOR = new Parcelable.Creator<GcBean>() {
        @Override
        public GcBean createFromParcel(Parcel source) {
            return new GcBean(source);
        }
        
        @Override
        public GcBean[] newArray(int size) {
            return new GcBean[size];
        }
    };
}
