/*
 * Vote record made Parcelable by writing the whole object, including its option list, as one Gson
 * JSON string. The options, end time and vote id are read-only here. getVoteOptions returns the
 * stored list, so changes made through an option's setters stay in this vote.
 */
package cn.priromex.module.base.shequ;

public class VoteBean implements android.os.Parcelable {
    private java.util.List<cn.priromex.module.base.shequ.VoteOptionsBean> voteOptions;
    /**
     * endTime is a long whose unit the class does not define. Compare it only against values from
     * the same source.
     */
    private long endTime;
    private int voteId;

    public static final Creator<VoteBean> CREATOR = new Creator<VoteBean>() {
        @Override
        public VoteBean createFromParcel(android.os.Parcel in) {
            return new com.google.gson.Gson().fromJson(in.readString(), VoteBean.class);
        }

        @Override
        public VoteBean[] newArray(int size) {
            return new VoteBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The options are nested in this JSON, not written through VoteOptionsBean's own
        // Parcelable methods.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public java.util.List<cn.priromex.module.base.shequ.VoteOptionsBean> getVoteOptions() {
        return voteOptions;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getVoteId() {
        return voteId;
    }
}
