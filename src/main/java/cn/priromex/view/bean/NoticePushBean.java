package cn.priromex.view.bean;

/**
 * Carries a push notice's news id, type and action, all as Strings. The type code here is text,
 * whereas news list items return typesOf as an int.
 */
public class NoticePushBean {
    private String newsId; //newsId, action 以及typesOf。
    private String typesOf;
    private String action;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getTypesOf() {
        return typesOf;
    }

    public void setTypesOf(String typesOf) {
        this.typesOf = typesOf;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
