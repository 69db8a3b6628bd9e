/*
 * Carries start-page settings as a mutable bean of six private fields, each reached only through a
 * plain getter and setter with no checks. Fields start at Java defaults: 0 for actionType,
 * show_time and startpage_type, and null for newsId, action and url.
 */
package cn.priromex.view.bean;

public class StartPageReturnModel {

    private int actionType;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * An int with no unit or range enforced here; an instance whose setter was never called
     * returns 0.
     */
    private int show_time;

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    private String newsId;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    private int startpage_type;

    public int getStartpage_type() {
        return startpage_type;
    }

    public void setStartpage_type(int startpage_type) {
        this.startpage_type = startpage_type;
    }

    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
