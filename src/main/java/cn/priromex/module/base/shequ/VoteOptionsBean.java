/*
 * One vote option with its text, id, vote total and selected flag, parcelled as a single Gson JSON
 * string. selected and total have setters so a vote can be shown locally; the text and id are
 * fixed.
 */
package cn.priromex.module.base.shequ;

public class VoteOptionsBean implements android.os.Parcelable {
    private int total;
    /**
     * Defaults to false when absent from the JSON or when the option is newly built.
     */
    private boolean selected;
    private String option;
    private int optionId;

    public static final Creator<VoteOptionsBean> CREATOR = new Creator<VoteOptionsBean>() {
        @Override
        public VoteOptionsBean createFromParcel(android.os.Parcel in) {
            return new com.google.gson.Gson().fromJson(in.readString(), VoteOptionsBean.class);
        }

        @Override
        public VoteOptionsBean[] newArray(int size) {
            return new VoteOptionsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public int getTotal() {
        return total;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getOption() {
        return option;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getOptionId() {
        return optionId;
    }

    /**
     * Stores the value as given, with no bounds check. A caller counting up from 4 passes 5, and
     * no other option's total is touched.
     */
    public void setTotal(int total) {
        this.total = total;
    }
}
