package cn.priromex.module.base.media;

public class Media extends cn.priromex.module.base.basis.BaseSubEntity {
    private cn.priromex.module.base.news.News news;
    private String userId;
    private int mType;
    private String userIcon;
    private String nickname;
    private int fansTotal;
    private int followStatus;
    private String slogan;
    private int questionTotal;
    private String bgImg;

    public cn.priromex.module.base.news.News getNews() {
        return news;
    }

    public String getUserId() {
        return userId;
    }

    public int getmType() {
        return mType;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getNickname() {
        return nickname;
    }

    public int getFansTotal() {
        return fansTotal;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getQuestionTotal() {
        return questionTotal;
    }

    public String getBgImg() {
        return bgImg;
    }
}
