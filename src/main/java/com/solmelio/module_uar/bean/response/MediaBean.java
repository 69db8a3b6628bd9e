/*
 * Holds one media record as plain public fields with getters and setters, and copies it through an
 * Android Parcel field by field. writeToParcel and the Parcel constructor walk the same 29 fields
 * in the same order. A Parcel stores no names, so adding, removing or reordering a field on only
 * one side shifts every later read. Neither method calls the base class, so the inherited status,
 * msg, result and flags are not carried and come back with their defaults. GetMediaListResponse
 * rebuilds lists of these through CREATOR.
 */
package com.solmelio.module_uar.bean.response;

import android.os.Parcel;

public class MediaBean extends UarBaseResponse {
    /**
     * String fields may be null; writeString and readString carry a null through unchanged.
     */
    public String id;
    public String code;
    /**
     * Counts and flags are plain ints that stay 0 when never set, and a Parcel copy keeps whatever
     * int was stored, negatives included.
     */
    public int contentCount;
    /**
     * createtime is kept as the text it was given; nothing here parses it.
     */
    public String createtime;
    public String description;
    public String groupId;
    public String idNumber;
    /**
     * The is-prefixed fields are ints, not booleans, and are copied as ints; no code here limits
     * them to 0 or 1.
     */
    public int isEnable;
    public int isPublishable;
    public int isRecommended;
    public int isSubscribe;
    public String logo;
    public int mediaType;
    public String name;
    public String orgId;
    public int praiseCount;
    public int rdSort;
    public String realName;
    public int shareCount;
    public String siteId;
    public int sort;
    public String sourceType;
    public int visitCount;
    /**
     * phone through isVipAuthentication come after visitCount in both parcel methods, so they form
     * the tail of the parcel layout.
     */
    public String phone;
    public String backgroundPic;
    public String rank;
    public String personnalSign;
    public int isContentPayment;
    public int isVipAuthentication;

    /**
     * Getters and setters only read and write the public fields, and callers can also touch those
     * fields directly, so no value is checked anywhere on the way in.
     */
    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getPersonnalSign() {
        return personnalSign;
    }

    public void setPersonnalSign(String personnalSign) {
        this.personnalSign = personnalSign;
    }

    public int getIsContentPayment() {
        return isContentPayment;
    }

    public void setIsContentPayment(int isContentPayment) {
        this.isContentPayment = isContentPayment;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public void setIsVipAuthentication(int isVipAuthentication) {
        this.isVipAuthentication = isVipAuthentication;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getContentCount() {
        return contentCount;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getIsPublishable() {
        return isPublishable;
    }

    public void setIsPublishable(int isPublishable) {
        this.isPublishable = isPublishable;
    }

    public int getIsRecommended() {
        return isRecommended;
    }

    public void setIsRecommended(int isRecommended) {
        this.isRecommended = isRecommended;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getRdSort() {
        return rdSort;
    }

    public void setRdSort(int rdSort) {
        this.rdSort = rdSort;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }


    /**
     * Leaves every String null and every int 0, and the inherited _success stays true.
     */
    public MediaBean() {
    }

    // 实现 Parcelable 接口
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used. Each field goes out with writeString or writeInt, and id comes first,
        // so the Parcel constructor must read id first.
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeInt(this.contentCount);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.groupId);
        dest.writeString(this.idNumber);
        dest.writeInt(this.isEnable);
        dest.writeInt(this.isPublishable);
        dest.writeInt(this.isRecommended);
        dest.writeInt(this.isSubscribe);
        dest.writeString(this.logo);
        dest.writeInt(this.mediaType);
        dest.writeString(this.name);
        dest.writeString(this.orgId);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.rdSort);
        dest.writeString(this.realName);
        dest.writeInt(this.shareCount);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeString(this.sourceType);
        dest.writeInt(this.visitCount);
        // phone, backgroundPic, rank and personnalSign follow visitCount here and in the
        // constructor; a new field belongs at the same position on both sides.
        dest.writeString(this.phone);
        dest.writeString(this.backgroundPic);
        dest.writeString(this.rank);
        dest.writeString(this.personnalSign);
        // The two trailing ints close the record. In a list of MediaBean, each element must read
        // exactly what it wrote so that the next element starts in the right place.
        dest.writeInt(this.isContentPayment);
        dest.writeInt(this.isVipAuthentication);
    }

    /**
     * Reads in the exact order of writeToParcel, and a mismatch shifts every later value into the
     * wrong field. CREATOR calls this, and GetMediaListResponse reaches it through CREATOR.
     */
    public MediaBean(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.contentCount = in.readInt();
        this.createtime = in.readString();
        this.description = in.readString();
        this.groupId = in.readString();
        this.idNumber = in.readString();
        this.isEnable = in.readInt();
        this.isPublishable = in.readInt();
        this.isRecommended = in.readInt();
        this.isSubscribe = in.readInt();
        this.logo = in.readString();
        this.mediaType = in.readInt();
        this.name = in.readString();
        this.orgId = in.readString();
        this.praiseCount = in.readInt();
        this.rdSort = in.readInt();
        this.realName = in.readString();
        this.shareCount = in.readInt();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.sourceType = in.readString();
        this.visitCount = in.readInt();
        this.phone = in.readString();
        this.backgroundPic = in.readString();
        this.rank = in.readString();
        this.personnalSign = in.readString();
        this.isContentPayment = in.readInt();
        this.isVipAuthentication = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild MediaBean. It hides UarBaseResponse.CREATOR,
     * so lists must be read with this one to get MediaBean objects.
     */
    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel source) {
            return new MediaBean(source);
        }

        @Override
        public MediaBean[] newArray(int size) {
            // Only allocates an empty array of the given size for the framework to fill.
            return new MediaBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }
}
