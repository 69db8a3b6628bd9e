/*
 * Holds the details of one short video: id, title, description, cover image, address, length and
 * publish time, and its browse, comment and share counts. It also holds the author's id, name,
 * avatar and profile text, and the current viewer's follow and like flags. Every field has a plain
 * getter and setter with no checks and no link to any other field, so values can be set in any
 * order. Fields never set stay null for strings and 0 for ints. Unlike ShortVideoListModel it has
 * no audit status, but it adds the share count, description, author profile and the two viewer
 * flags.
 */
package cn.priromex.view.video.model;

public class ShortVideoDescDataModel {

    /**
     * The id is a String, so compare ids with equals rather than ==.
     */
    private String short_video_id;//短视频ID
    private String short_video_surface_img;//短视频封面
    /**
     * Stored as the raw string; nothing here parses it.
     */
    private String short_video_publish_time;//短视频时间
    /**
     * The counts are ints, so the largest count they can hold is 2147483647.
     */
    private int short_video_browse_num;//浏览量
    /**
     * The setter stores any int; values other than 0 and 1 are kept unchanged.
     */
    private int isfollow;//是否关注 0 未关注 1 已关注
    /**
     * A String, not a number, so the length must be parsed before it can be compared or summed.
     */
    private String short_video_time_length;//视频时长
    private String short_video_title;//短视频标题
    private int short_video_comment_num;//评论数量
    private String short_video_desc;//视频简介
    private int short_video_share_num;//分享数量
    private String user_title;//用户简介
    private String short_video_url;//短视频地址
    private String user_name;//用户名称
    private String user_head;//用户头像
    /**
     * Also a String, matching the user_id type in the other models here.
     */
    private String user_id;//用户id

    /**
     * Same as isfollow: any int is accepted and stored as given.
     */
    private int isthumbup;//是否点赞，0 未赞 1赞过

    public int getIsthumbup() {
        return isthumbup;
    }

    public void setIsthumbup(int isthumbup) {
        this.isthumbup = isthumbup;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public String getShort_video_id() {
        return short_video_id;
    }

    public void setShort_video_id(String short_video_id) {
        this.short_video_id = short_video_id;
    }

    public String getShort_video_surface_img() {
        return short_video_surface_img;
    }

    public void setShort_video_surface_img(String short_video_surface_img) {
        this.short_video_surface_img = short_video_surface_img;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    public String getShort_video_desc() {
        return short_video_desc;
    }

    public void setShort_video_desc(String short_video_desc) {
        this.short_video_desc = short_video_desc;
    }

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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getShort_video_share_num() {
        return short_video_share_num;
    }

    public void setShort_video_share_num(int short_video_share_num) {
        this.short_video_share_num = short_video_share_num;
    }

    public String getShort_video_url() {
        return short_video_url;
    }

    public void setShort_video_url(String short_video_url) {
        this.short_video_url = short_video_url;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public String getUser_title() {
        return user_title;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }
}
