/*
 * Parcelable list of contents to delete, where each entry names a platform id, an app id and a
 * content id. The whole list crosses a Parcel through writeList and readList rather than field by
 * field. The Parcel constructor always builds a fresh ArrayList and fills it from the Parcel.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 物理删除数据参数类
 */

public class DeleteArticleParams implements Parcelable {
    
    /**
     * May be null until setIds is called; a null list is still accepted by writeToParcel.
     */
    public List<IdsBean> ids;
    
    public List<IdsBean> getIds() {
        return ids;
    }
    
    public void setIds(List<IdsBean> ids) {
        this.ids = ids;
    }
    
    /**
     * Not Parcelable; writeList stores these entries by generic value writing, as Serializable
     * values.
     */
    public static class IdsBean implements Serializable {
        /**
         * 产品线id
         */
        public String platformId;
        /**
         * 应用id
         */
        public String appId;
        /**
         * 内容id
         */
        public String contentId;
        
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

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes a null list as a count of -1. readList then adds nothing, so a null ids
        // list comes back as an empty ArrayList, not null.
        dest.writeList(this.ids);
    }
    
    public DeleteArticleParams() {
    }
    
    public DeleteArticleParams(Parcel in) {
        // The list must exist before readList, because readList only appends to it.
        this.ids = new ArrayList<IdsBean>();
        // IdsBean's class loader is passed so the entries can be resolved with the app's classes
        // when they are read back.
        in.readList(this.ids, IdsBean.class.getClassLoader());
    }
    
    public static final Creator<DeleteArticleParams> CREATOR = new Creator<DeleteArticleParams>() {
        @Override
        public DeleteArticleParams createFromParcel(Parcel source) {
            return new DeleteArticleParams(source);
        }
        
        @Override
        public DeleteArticleParams[] newArray(int size) {
            return new DeleteArticleParams[size];
        }
    };
}
