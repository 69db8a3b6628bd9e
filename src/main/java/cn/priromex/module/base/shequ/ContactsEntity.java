package cn.priromex.module.base.shequ;

public class ContactsEntity extends cn.priromex.module.base.basis.BaseSubEntity {
    private String slogan;
    private String iconUrl;
    private String userId;
    private int mType;
    private int followStatus;
    private String nickname;

    public String getSlogan() {
        return slogan;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUserId() {
        return userId;
    }

    public int getmType() {
        return mType;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getNickname() {
        return nickname;
    }
}
