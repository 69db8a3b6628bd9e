/*
 * Comment record made Parcelable by flattening the whole object into one Gson JSON string and
 * parsing it back. writeToParcel and createFromParcel must stay paired: one writes a single string
 * and the other reads exactly one. Only good, starTotal and commentTotal can be changed; every
 * other field is read-only.
 */
package cn.priromex.module.base.comment;

public class Comment implements android.os.Parcelable {
    private String commentId;
    private int starTotal;
    private int commentTotal;
    private String userId;
    private String nickname;
    private String city;
    private String content;
    private long commentTime;
    private String icon;
    private boolean good;
    private java.util.List<cn.priromex.module.base.shequ.UploadImgEntity> imgs;
    private int mType;

    /**
     * Gson skips static fields by default, so CREATOR itself never ends up in the JSON.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(android.os.Parcel in) {
            // Gson fills every field it finds in the string, including the nested image list, and
            // leaves absent fields at their defaults. A null string makes fromJson return null.
            return new com.google.gson.Gson().fromJson(in.readString(), Comment.class);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The nested imgs list is written as JSON inside this same string, not through
        // UploadImgEntity's own Parcelable methods.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    public String getCommentId() {
        return commentId;
    }

    public int getStarTotal() {
        return starTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCity() {
        return city;
    }

    public String getContent() {
        return content;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setGood(boolean good) {
        this.good = good;
    }

    public java.util.List<cn.priromex.module.base.shequ.UploadImgEntity> getImgs() {
        return imgs;
    }

    public int getmType() {
        return mType;
    }

    public boolean isGood() {
        return good;
    }

    /**
     * The two count setters let a caller update the totals locally without reloading the comment.
     */
    public void setStarTotal(int starTotal) {
        this.starTotal = starTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }
}
