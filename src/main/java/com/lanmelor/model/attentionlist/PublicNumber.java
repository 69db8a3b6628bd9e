/*
 * Holds one account as read from the account server and serves it in three roles. As a
 * subscription-list row, its type picks the layout and its data is itself. As a list item, its
 * spider id is the user id, and its spider status is 1 when followed and 0 otherwise. As a value,
 * it is compared by user id and follow state.
 */
package com.lanmelor.model.attentionlist;

import com.lanmelor.interfaces.ISubscribeData;

/**
 * A self-media account (a publisher of the account server): its id, names, picture, description, followers and
 * whether the user follows it; as a subscription-list row it is of kind type.
 */
public class PublicNumber implements ISubscribeData<PublicNumber>, com.fenralia.app.model.adaptor.ILanmeLor2ListItemInfo, java.io.Serializable {
    private String userId;
    private String userName;
    private String userNickName;
    private String userImage;
    private String description;
    private int fansNumber;
    private boolean attention;
    /**
     * Row kind for the adapters: 0 or 1 in the subscription list, 2 or 3 on the follow-more page.
     */
    private int type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNickName() {
        // Falls back to userName when no nickname was set.
        return userNickName == null ? userName : userNickName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getDescription() {
        return description;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public PublicNumber getData() {
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // The same account followed and not followed counts as two different values; hashCode uses
        // the same two fields to match.
        return o instanceof PublicNumber && java.util.Objects.equals(userId, ((PublicNumber) o).userId)
                && attention == ((PublicNumber) o).attention;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(userId, attention);
    }

    @Override
    public String getSpiderId() {
        return userId;
    }

    @Override
    public int getSpiderStatus() {
        return attention ? 1 : 0;
    }

    @Override
    public void setSpiderStatus(int status) {
        // Any status other than 1, such as 2, means not followed.
        attention = status == 1;
    }
}
