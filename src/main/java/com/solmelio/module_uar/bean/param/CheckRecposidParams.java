/*
 * Parcelable carrier for a single recommendation position id. The id is written and read as one
 * string, and CREATOR rebuilds the object from a Parcel.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 获取对象是否为推荐位断点强制更新时传递参数类
 */

public class CheckRecposidParams  implements Parcelable{
    /**
     * 推荐位id
     */
    public String recPosId;

    public String getRecPosId() {
        return recPosId;
    }
    
    public void setRecPosId(String recPosId) {
        this.recPosId = recPosId;
    }
    
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null recPosId survives the round trip, because writeString and readString both carry
        // null.
        dest.writeString(this.recPosId);
    }
    
    public CheckRecposidParams() {
    }
    
    public CheckRecposidParams(Parcel in) {
        this.recPosId = in.readString();
    }
    
    public static final Creator<CheckRecposidParams> CREATOR = new Creator<CheckRecposidParams>() {
        @Override
        public CheckRecposidParams createFromParcel(Parcel source) {
            return new CheckRecposidParams(source);
        }
        
        @Override
        public CheckRecposidParams[] newArray(int size) {
            return new CheckRecposidParams[size];
        }
    };
}
