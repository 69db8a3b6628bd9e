/*
 * Holds the parameters of a recommendation-list request and passes them through an Android Parcel:
 * identifiers, a position and card id, a channel name, an item count, two flags and a list of
 * entries to exclude. writeToParcel and the Parcel constructor form a matched pair that must
 * handle all eleven fields in the same order. CREATOR calls that constructor when the framework
 * rebuilds the object. Exclusion entries are nested ExcludeIdsBean objects marshalled as elements
 * of a generic list.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetRecomListParams implements Parcelable {

    public String platformId;
    public String appId;
    public String userId;
    public String devId;
    public String recPosId;
    public String cardId;
    public String channelName;
    public int itemNumber;
    public boolean reload;
    public boolean card;
    /**
     * Each entry names a platform, app and content id; the list may be null, empty or hold
     * duplicates, since the setter does no checking.
     */
    public List<ExcludeIdsBean> excludeIds;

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

    public String getRecPosId() {
        return recPosId;
    }

    public void setRecPosId(String recPosId) {
        this.recPosId = recPosId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public boolean isIsReload() {
        return reload;
    }

    public void setIsReload(boolean isReload) {
        this.reload = isReload;
    }

    public boolean isIsCard() {
        return card;
    }

    public void setIsCard(boolean isCard) {
        this.card = isCard;
    }

    public List<ExcludeIdsBean> getExcludeIds() {
        return excludeIds;
    }

    public void setExcludeIds(List<ExcludeIdsBean> excludeIds) {
        this.excludeIds = excludeIds;
    }

    /**
     * This sequence of writes defines the layout the Parcel constructor reads back; the two
     * booleans each go out as a single byte, 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.platformId);
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeString(this.devId);
        dest.writeString(this.recPosId);
        dest.writeString(this.cardId);
        dest.writeString(this.channelName);
        dest.writeInt(this.itemNumber);
        dest.writeByte(this.reload ? Byte.parseByte("1") : Byte.parseByte("0"));
        dest.writeByte(this.card ? Byte.parseByte("1") : Byte.parseByte("0"));
        // writeList stores an element count first and then each entry; a null list is written as a
        // count of -1.
        dest.writeList(this.excludeIds);
    }

    public GetRecomListParams() {
    }

    public GetRecomListParams(Parcel in) {
        this.platformId = in.readString();
        this.appId = in.readString();
        this.userId = in.readString();
        this.devId = in.readString();
        this.recPosId = in.readString();
        this.cardId = in.readString();
        this.channelName = in.readString();
        this.itemNumber = in.readInt();
        // Any nonzero byte is taken as true, matching the 1/0 encoding on the write side.
        this.reload = in.readByte() != 0;
        this.card = in.readByte() != 0;
        // A fresh list is created before reading, so after a round trip excludeIds is never null:
        // a list written as null arrives empty.
        this.excludeIds = new ArrayList<ExcludeIdsBean>();
        // The nested class's loader is passed so that readList can resolve ExcludeIdsBean when it
        // reads each entry back.
        in.readList(this.excludeIds, ExcludeIdsBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetRecomListParams> CREATOR = new Parcelable.Creator<GetRecomListParams>() {
        @Override
        public GetRecomListParams createFromParcel(Parcel source) {
            return new GetRecomListParams(source);
        }

        @Override
        public GetRecomListParams[] newArray(int size) {
            return new GetRecomListParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // Serializable so that writeList/readList can marshal the entries
    public static class ExcludeIdsBean implements Serializable {

        /**
         * Entries identify excluded content by platform, app and content id. The class has no
         * parcel methods of its own and travels only as a serialized list element.
         */
        public String platformId;
        public String appId;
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
}
