/*
 * Holds one post together with its author's details as a mutable bean. It is made of private
 * fields reached only through getter and setter pairs, with no validation and no links between
 * fields. Because no constructor is declared, the implicit no-argument one leaves every int at 0,
 * every String at null and praise at false until a setter runs. The counters posts_thumb_up_num,
 * posts_comment_num, posts_share_num and posts_browse_num are plain ints that setters overwrite;
 * nothing here increments or bounds them, so a negative value is stored as given.
 */
package cn.priromex.view.bean;

public class SlideInfo {

    private String user_id;
    private int posts_id;
    private String posts_content;
    /**
     * Starts at 0 on a new instance and takes any int, negative included, because
     * setPosts_thumb_up_num does no check.
     */
    private int posts_thumb_up_num;//赞:posts_thumb_up_num
    private int posts_top_state;
    private String user_head_img;
    private String user_name;
    /**
     * Kept as a String here, whereas Text.PostsListBean holds audit_state as an int, so copying a
     * value between the two types needs an explicit conversion.
     */
    private String audit_state;
    private String user_title;
    private String reporterId;
    private String posts_video;
    private String posts_video_img;

    public String getPosts_video_img() {
        return posts_video_img;
    }

    public void setPosts_video_img(String posts_video_img) {
        this.posts_video_img = posts_video_img;
    }

    public String getPosts_video() {
        return posts_video;
    }

    public void setPosts_video(String posts_video) {
        this.posts_video = posts_video;
    }

    /**
     * Declared among the methods rather than with the other fields; it is still an ordinary
     * instance field that starts as null.
     */
    private String location_address;

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public String getUser_title() {
        return user_title;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }

    public String getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(String audit_state) {
        this.audit_state = audit_state;
    }

    public int getThumb_up_state() {
        return thumb_up_state;
    }

    public void setThumb_up_state(int thumb_up_state) {
        this.thumb_up_state = thumb_up_state;
    }

    /**
     * Stored as an int, separate from the boolean praise field; nothing in this class keeps the
     * two in step, so setting one leaves the other unchanged.
     */
    private int thumb_up_state;
    /**
     * Held as text rather than a date type, and no parsing or format check happens in this class.
     */
    private String posts_publish_time;
    /**
     * A single String here, while Text.PostsListBean keeps posts_img as a List of PostsImgBean
     * entries, each with a URL, a size and a type.
     */
    private String posts_img;
    private int posts_comment_num;//评论posts_comment_num

    private int posts_share_num;

    /**
     * The explicit false matches the default a boolean field gets anyway, so a new instance
     * reports isPraise() as false until setPraise(true) is called.
     */
    private boolean praise=false;

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public String getPosts_publish_time() {
        return posts_publish_time;
    }

    public void setPosts_publish_time(String posts_publish_time) {
        this.posts_publish_time = posts_publish_time;
    }


    public int getPosts_share_num() {
        return posts_share_num;
    }

    public void setPosts_share_num(int posts_share_num) {
        this.posts_share_num = posts_share_num;
    }
    public String getPosts_img() {
        return posts_img;
    }

    public void setPosts_img(String posts_img) {
        this.posts_img = posts_img;
    }

    public int getPosts_comment_num() {
        return posts_comment_num;
    }

    public void setPosts_comment_num(int posts_comment_num) {
        this.posts_comment_num = posts_comment_num;
    }

    private int posts_browse_num;//浏览

    public int getPosts_browse_num() {
        return posts_browse_num;
    }

    public void setPosts_browse_num(int posts_browse_num) {
        this.posts_browse_num = posts_browse_num;
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getPosts_id() {
        return posts_id;
    }

    public void setPosts_id(int posts_id) {
        this.posts_id = posts_id;
    }

    public String getPosts_content() {
        return posts_content;
    }

    public void setPosts_content(String posts_content) {
        this.posts_content = posts_content;
    }

    public int getPosts_thumb_up_num() {
        return posts_thumb_up_num;
    }

    public void setPosts_thumb_up_num(int posts_thumb_up_num) {
        this.posts_thumb_up_num = posts_thumb_up_num;
    }

    public int getPosts_top_state() {
        return posts_top_state;
    }

    public void setPosts_top_state(int posts_top_state) {
        this.posts_top_state = posts_top_state;
    }

    public String getUser_head_img() {
        return user_head_img;
    }

    public void setUser_head_img(String user_head_img) {
        this.user_head_img = user_head_img;
    }
}
