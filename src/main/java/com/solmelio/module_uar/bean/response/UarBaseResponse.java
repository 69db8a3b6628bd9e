/*
 * Holds the fields that each response here shares: a success flag, a response code and raw
 * response text, plus status, msg and result. It copies them through an Android Parcel. Subclasses
 * that call super.writeToParcel and super(in) first place these six values at the front of their
 * parcel.
 */
package com.solmelio.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UarBaseResponse implements Parcelable {
    /**
     * Starts true, so a response built with the no-argument constructor counts as successful until
     * a caller sets it otherwise.
     */
    public boolean _success = true;

    public int _responseCode;

    public String _response;

    public int status;//返回状态码
    public String msg;//信息
    public String result;//结果

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this._success ? (byte) 1 : (byte) 0);
        dest.writeInt(this._responseCode);
        dest.writeString(this._response);
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        dest.writeString(this.result);
    }

    public UarBaseResponse() {
    }

    public UarBaseResponse(Parcel in) {
        // Reads the six values in the order they were written. Subclasses depend on this consuming
        // exactly those values before they read their own.
        this._success = in.readByte() != 0;
        this._responseCode = in.readInt();
        this._response = in.readString();
        this.status = in.readInt();
        this.msg = in.readString();
        this.result = in.readString();
    }

    public static final Creator<UarBaseResponse> CREATOR = new Creator<UarBaseResponse>() {
        @Override
        public UarBaseResponse createFromParcel(Parcel source) {
            return new UarBaseResponse(source);
        }

        @Override
        public UarBaseResponse[] newArray(int size) {
            return new UarBaseResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
