package com.app.dahelifang.bean;

/**
 * A user who can be invited to answer a question.
 */
public class InviteUserBean {
    private String userId;
    private String userNick;
    private String userPic;
    private String userIntroduction;
    private String introed;
    private String reason;
    private String userType;
    private String userAuthDesc;
    private String userAuthIcon;
    private boolean invite;
    private boolean aIRecommend;
    private NewsDataBean.RecommendBean recommend;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserIntroduction() {
        return userIntroduction;
    }

    public void setUserIntroduction(String userIntroduction) {
        this.userIntroduction = userIntroduction;
    }

    public String getIntroed() {
        return introed;
    }

    public void setIntroed(String introed) {
        this.introed = introed;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserAuthDesc() {
        return userAuthDesc;
    }

    public void setUserAuthDesc(String userAuthDesc) {
        this.userAuthDesc = userAuthDesc;
    }

    public String getUserAuthIcon() {
        return userAuthIcon;
    }

    public void setUserAuthIcon(String userAuthIcon) {
        this.userAuthIcon = userAuthIcon;
    }

    public boolean getInvite() {
        return invite;
    }

    public boolean isInvite() {
        return invite;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public boolean isAIRecommend() {
        return aIRecommend;
    }

    public void setAIRecommend(boolean aIRecommend) {
        this.aIRecommend = aIRecommend;
    }

    public NewsDataBean.RecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(NewsDataBean.RecommendBean recommend) {
        this.recommend = recommend;
    }
}
