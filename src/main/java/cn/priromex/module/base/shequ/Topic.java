/*
 * Models one community post that a multi-type list adapter renders and that can travel between
 * Android components as a Parcelable. getItemType picks the row kind from the number of images in
 * icons. Two posts are equal and hash alike whenever their topicId matches, whatever their other
 * fields hold. The Parcel constructor and writeToParcel must keep the same field order, because
 * values are read back by position.
 */
package cn.priromex.module.base.shequ;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class Topic implements MultiItemEntity,Parcelable {

    private int topicId;
    private String title;
    private String content;
    private List<UploadImgEntity> icons;
    private int starTotal;
    private VoteBean vote;
    private String userId;
    private String userIcon;
    private String userNickname;
    private int mType;
    private int commentTotal;
    private int createdTime;
    private CommunityBean community;
    private int type;
    private String[] arrayIcons;
    /**
     * Row kinds returned by getItemType; the numbers are not image counts, e.g. two images map to
     * TWO_IMG, which is 4, and three or more map to THREE_IMG, which is 3.
     */
    public static final int NO_IMG = 1;
    public static final int ONE_IMG = 2;
    public static final int THREE_IMG = 3;
    public static final int TWO_IMG = 4;

    private String shareLink;


    /**
     * Compares only topicId, so an updated copy of a post is equal to the stale one, and list
     * lookups such as contains or indexOf find it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Topic topic = (Topic) o;
        return topicId == topic.topicId;
    }

    /**
     * Returns topicId itself so hashing agrees with equals; topics with the same id land in the
     * same hash bucket.
     */
    @Override
    public int hashCode() {
        return topicId;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<UploadImgEntity> getIcons() {
        return icons;
    }

    public void setIcons(List<UploadImgEntity> icons) {
        this.icons = icons;
    }

    public String[] getArrayIcons() {
        return arrayIcons;
    }

    public int getStarTotal() {
        return starTotal;
    }

    public void setStarTotal(int starTotal) {
        this.starTotal = starTotal;
    }

    public VoteBean getVote() {
        return vote;
    }

    public void setVote(VoteBean vote) {
        this.vote = vote;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public int getMType() {
        return mType;
    }

    public void setMType(int mType) {
        this.mType = mType;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public int getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(int createdTime) {
        this.createdTime = createdTime;
    }

    public CommunityBean getCommunity() {
        return community;
    }

    public void setCommunity(CommunityBean community) {
        this.community = community;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; inserting or moving a field in
     * one method without the other shifts every later read onto the wrong value.
     */
    protected Topic(Parcel in) {
        topicId = in.readInt();
        title = in.readString();
        content = in.readString();
        // Pairs with writeTypedList; a null icons list is written as a length of -1 and comes back
        // as null, which getItemType treats as NO_IMG.
        icons = in.createTypedArrayList(UploadImgEntity.CREATOR);
        starTotal = in.readInt();
        // The VoteBean class loader lets the Parcel resolve the class name that writeParcelable
        // stored; a null vote reads back as null.
        vote = in.readParcelable(VoteBean.class.getClassLoader());
        userId = in.readString();
        userIcon = in.readString();
        userNickname = in.readString();
        mType = in.readInt();
        commentTotal = in.readInt();
        createdTime = in.readInt();
        community = in.readParcelable(CommunityBean.class.getClassLoader());
        type = in.readInt();
        arrayIcons = in.createStringArray();
        shareLink = in.readString();
    }

    /**
     * Android looks up this factory by this exact field name to rebuild Topics and Topic arrays
     * from a Parcel.
     */
    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    /**
     * Checks the null or empty case first, then exact sizes: 0 images gives NO_IMG (1), 1 gives
     * ONE_IMG (2), 2 gives TWO_IMG (4), and 3, 5 or any larger count gives THREE_IMG (3).
     */
    @Override
    public int getItemType() {
        if (icons == null || icons.size() == 0) {
            return NO_IMG;
        }
        if (icons.size() == 1) {
            return ONE_IMG;
        }
        if (icons.size() == 2) {
            return TWO_IMG;
        }
        return THREE_IMG;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the Parcel constructor reads; vote and community receive the caller's
     * flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(topicId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeTypedList(icons);
        dest.writeInt(starTotal);
        dest.writeParcelable(vote, flags);
        dest.writeString(userId);
        dest.writeString(userIcon);
        dest.writeString(userNickname);
        dest.writeInt(mType);
        dest.writeInt(commentTotal);
        dest.writeInt(createdTime);
        dest.writeParcelable(community, flags);
        dest.writeInt(type);
        dest.writeStringArray(arrayIcons);
        dest.writeString(shareLink);
    }
}
