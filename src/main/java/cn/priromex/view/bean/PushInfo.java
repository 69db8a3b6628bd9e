/*
 * Holds one push message in a mutable holder with getters and setters only. No field is validated
 * or converted.
 */
package cn.priromex.view.bean;

public class PushInfo {
    /**
     * newsId and typesOf are Strings here, while other beans in this package keep newsId and
     * typesOf as int. Handing them across needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String newsId;
    /**
     * A plain int that reads 0 when unset, so an unread flag of 0 and an absent value look the
     * same.
     */
    private int is_read;
    private String push_title;
    private int push_id;

    private String typesOf;
    private String action;
    private String push_content;
    /**
     * Raw text with no parsing here. Ordering messages by time needs the caller to parse it first.
     */
    private String push_time;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getPush_title() {
        return push_title;
    }

    public void setPush_title(String push_title) {
        this.push_title = push_title;
    }

    public int getPush_id() {
        return push_id;
    }

    public void setPush_id(int push_id) {
        this.push_id = push_id;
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

    public String getPush_content() {
        return push_content;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }

    public String getPush_time() {
        return push_time;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }
}
