/*
 * Carries a list of MediaBean items on top of the shared response fields and moves it through an
 * Android Parcel, base fields first and then the list.
 */
package com.solmelio.module_uar.bean.response;

import android.os.Parcel;

import java.util.List;

public class GetMediaListResponse extends UarBaseResponse {
    public List<MediaBean> list;

    public List<MediaBean> getList() {
        return list;
    }

    public void setList(List<MediaBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each element is written by its own writeToParcel, so the list can be rebuilt only with
        // MediaBean.CREATOR, as the Parcel constructor below does; a null list comes back as null.
        dest.writeTypedList(this.list);
    }

    public GetMediaListResponse() {
    }

    public GetMediaListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MediaBean.CREATOR);
    }

    public static final Creator<GetMediaListResponse> CREATOR = new Creator<GetMediaListResponse>() {
        @Override
        public GetMediaListResponse createFromParcel(Parcel source) {
            return new GetMediaListResponse(source);
        }

        @Override
        public GetMediaListResponse[] newArray(int size) {
            return new GetMediaListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
