/*
 * Records the context of a login event in a form that can pass through an Android Parcel: a time
 * string, a nested gc object, a street name, an IP string and nested device info. writeToParcel
 * and the Parcel constructor treat the five fields in one fixed order. The two nested objects are
 * written with writeParcelable and read back using their own class loaders. UserBehaviorInfo
 * embeds an instance as its context field.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginBehavior implements Parcelable {

    public String time;
    public GcBean gc;
    public String streetName;
    public String ip;
    public DevInfoBean devInfo;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public GcBean getGc() {
        return gc;
    }

    public void setGc(GcBean gc) {
        this.gc = gc;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public DevInfoBean getDevInfo() {
        return devInfo;
    }

    public void setDevInfo(DevInfoBean devInfo) {
        this.devInfo = devInfo;
    }


    public LoginBehavior() {
    }

    public LoginBehavior(Parcel in) {
        this.time = in.readString();
        // Passing the nested class's loader lets the parcel instantiate GcBean; a null written by
        // writeParcelable is read back as null.
        this.gc = in.readParcelable(GcBean.class.getClassLoader());
        this.streetName = in.readString();
        this.ip = in.readString();
        this.devInfo = in.readParcelable(DevInfoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are forwarded to the nested writes, and the field order must stay aligned with the
     * constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeParcelable(this.gc, flags);
        dest.writeString(this.streetName);
        dest.writeString(this.ip);
        dest.writeParcelable(this.devInfo, flags);
    }

    public static final Parcelable.Creator<LoginBehavior> CREATOR = new Parcelable.Creator<LoginBehavior>() {
        @Override
        public LoginBehavior createFromParcel(Parcel source) {
            return new LoginBehavior(source);
        }

        @Override
        public LoginBehavior[] newArray(int size) {
            return new LoginBehavior[size];
        }
    };
}
