/*
 * Holds one community entry for a subscription list: id, icon, name, follower count and three int
 * flags. Each field has a plain getter and setter with no validation. Because it is Serializable
 * and every field is an int or a String, whole instances can be written with Java serialization.
 */
package cn.priromex.view.bean;

import java.io.Serializable;

public class AllSubscriptionInfo implements Serializable {
    private int communityId;//社区ID
    /**
     * action, isFollow and actionType are raw ints with no constants here, and each reads 0 until
     * set.
     */
    private int action;
    private String communityImg;//社区图标
    private String communityName;//社区名
    /**
     * Follower count as an int, stored and returned as given.
     */
    private int followNumber;//关注人数
    private int isFollow;
    private int actionType;
    public int getActionType() {
        return actionType;
    }
    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getCommunityImg() {
        return communityImg;
    }

    public void setCommunityImg(String communityImg) {
        this.communityImg = communityImg;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public int getFollowNumber() {
        return followNumber;
    }

    public void setFollowNumber(int followNumber) {
        this.followNumber = followNumber;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }
}
