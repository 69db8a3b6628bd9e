/*
 * Community record made Parcelable by writing the whole object as one Gson JSON string and parsing
 * it back. isJoin and personTotal have setters, so membership and head count can be updated in
 * place. The other fields are read-only.
 */
package cn.priromex.module.base.shequ;

public class CommunityBean implements android.os.Parcelable {
    private int personTotal;
    private String name;
    private String icon;
    private String describe;
    /**
     * isJoin is an int, not a boolean, so callers compare it against their own values.
     */
    private int isJoin;
    private int communityId;
    private int topicTotal;

    public static final Creator<CommunityBean> CREATOR = new Creator<CommunityBean>() {
        @Override
        public CommunityBean createFromParcel(android.os.Parcel in) {
            return new com.google.gson.Gson().fromJson(in.readString(), CommunityBean.class);
        }

        @Override
        public CommunityBean[] newArray(int size) {
            return new CommunityBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson serializes all non-static, non-transient fields, so any field added later is
        // carried across the parcel automatically. A field marked transient would be lost.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public int getPersonTotal() {
        return personTotal;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescribe() {
        return describe;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public int getTopicTotal() {
        return topicTotal;
    }

    public void setPersonTotal(int personTotal) {
        this.personTotal = personTotal;
    }
}
