/*
 * Extends BaseSubEntity, so it inherits the user id and the settable follow status. It adds a News
 * item, profile strings (icon, nickname, slogan, background) and int fans and question totals.
 * None of the added fields has a setter.
 */
package cn.priromex.module.base.media;

public class Media extends cn.priromex.module.base.basis.BaseSubEntity {
    private cn.priromex.module.base.news.News news;
    private int mType;
    private String userIcon;
    private String nickname;
    private int fansTotal;
    private String slogan;
    private int questionTotal;
    private String bgImg;

    public cn.priromex.module.base.news.News getNews() {
        return news;
    }

    /**
     * The getter is named getmType, with a lowercase m after get, matching the field name as
     * written.
     */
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
