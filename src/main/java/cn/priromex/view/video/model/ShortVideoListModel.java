/*
 * Holds one entry of a short-video list: audit status, browse and comment counts, publish time,
 * video address, id, cover image, title, length, and the author's id, name and avatar. All fields
 * are private, with plain getters and setters that store what they get, so callers see null or 0
 * for anything never set. It uses the same field names and types as ShortVideoDescDataModel for
 * the data they share, so an entry's id and address can be passed to the detail model without
 * conversion.
 */
package cn.priromex.view.video.model;

public class ShortVideoListModel {

    /**
     * Any int is stored as given; this class defines no meaning for particular values.
     */
    private int audit_status;//审核状态
    private int short_video_browse_num;//短视频浏览量
    private String short_video_publish_time;//短视频发布时间
    /**
     * Stored as given, with no null or empty check, unlike the address setters in LivePlayModel.
     */
    private String short_video_url;//短视频访问路径
    /**
     * A String like the detail model's id; compare with equals, not ==.
     */
    private String short_video_id;
    private String short_video_surface_img;//封面地址
    private String user_id;
    private int short_video_comment_num;//评论数量
    private String short_video_title;//短视频名称
    private String user_name;//用户名称
    private String user_head;//用户头像
    /**
     * Kept as a String, unlike the int counts, so it must be parsed before any arithmetic.
     */
    private String short_video_time_length;


    public String getShort_video_time_length() {
        return short_video_time_length;
    }

    public void setShort_video_time_length(String short_video_time_length) {
        this.short_video_time_length = short_video_time_length;
    }

    public int getShort_video_comment_num() {
        return short_video_comment_num;
    }

    public void setShort_video_comment_num(int short_video_comment_num) {
        this.short_video_comment_num = short_video_comment_num;
    }

    public String getShort_video_title() {
        return short_video_title;
    }

    public void setShort_video_title(String short_video_title) {
        this.short_video_title = short_video_title;
    }

    public String getShort_video_id() {
        return short_video_id;
    }

    public void setShort_video_id(String short_video_id) {
        this.short_video_id = short_video_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getShort_video_surface_img() {
        return short_video_surface_img;
    }

    public void setShort_video_surface_img(String short_video_surface_img) {
        this.short_video_surface_img = short_video_surface_img;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getShort_video_url() {
        return short_video_url;
    }

    public void setShort_video_url(String short_video_url) {
        this.short_video_url = short_video_url;
    }

    public String getShort_video_publish_time() {
        return short_video_publish_time;
    }

    public void setShort_video_publish_time(String short_video_publish_time) {
        this.short_video_publish_time = short_video_publish_time;
    }

    public int getShort_video_browse_num() {
        return short_video_browse_num;
    }

    public void setShort_video_browse_num(int short_video_browse_num) {
        this.short_video_browse_num = short_video_browse_num;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }
}
