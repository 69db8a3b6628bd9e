package cn.priromex.view.bean;

import java.io.Serializable;

/**
 * Holds one comment: its text, an optional image, the publish time, counts, several int state
 * flags, and two groups of user fields, one prefixed send_user_ and one plain user_. Every field
 * is private with a same-named getter and setter that only reads or writes it, with no checks, so
 * nulls and zeros pass through unchanged. Unset String fields read null and unset int fields read
 * 0. It is Serializable, and since all fields are Strings or ints, whole instances can be
 * serialized.
 */
public class CommentInfo implements Serializable {
    private String comment_content;
    /**
     * Comes as one String, and nothing in this class splits it into parts.
     */
    private String comment_group_id;//评论ID和回复ID组合拼接
    private String comment_img;
    /**
     * An int count, 0 until set.
     */
    private int comment_num;
    /**
     * Kept as a String; this class neither parses nor formats it.
     */
    private String comment_publish_time;
    /**
     * Thumb-up count and thumb-up state are separate ints, and setting one leaves the other
     * unchanged.
     */
    private int comment_thumb_up_number;
    private int comment_thumb_up_state;
    /**
     * The top, audit and show-type states are raw ints with no named constants here. Note that 0
     * is both a possible value and the default.
     */
    private int comment_top_state;
    /**
     * The comment and post ids are ints, while the user ids below are Strings.
     */
    private int posts_comment_id;
    private int posts_id;
    private int send_audit_state;
    /**
     * send_user_ fields form one user group and user_ fields another; the two groups are stored
     * independently.
     */
    private String send_user_head_img;
    private String send_user_id;
    private String send_user_name;
    private String send_user_title;
    private int show_type;
    private String user_head_img;
    private String user_id;
    private String user_name;

    public String getSend_user_title() {
        return send_user_title;
    }

    public void setSend_user_title(String send_user_title) {
        this.send_user_title = send_user_title;
    }

    public int getSend_audit_state() {
        return send_audit_state;
    }

    public void setSend_audit_state(int send_audit_state) {
        this.send_audit_state = send_audit_state;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    /**
     * Returns the stored combined id as is, with no splitting done here.
     */
    public String getComment_group_id() {
        return comment_group_id;
    }

    public void setComment_group_id(String comment_group_id) {
        this.comment_group_id = comment_group_id;
    }

    public String getSend_user_id() {
        return send_user_id;
    }

    public void setSend_user_id(String send_user_id) {
        this.send_user_id = send_user_id;
    }

    public int getComment_thumb_up_number() {
        return comment_thumb_up_number;
    }

    public void setComment_thumb_up_number(int comment_thumb_up_number) {
        this.comment_thumb_up_number = comment_thumb_up_number;
    }

    public int getComment_thumb_up_state() {
        return comment_thumb_up_state;
    }

    public void setComment_thumb_up_state(int comment_thumb_up_state) {
        this.comment_thumb_up_state = comment_thumb_up_state;
    }


    public String getComment_img() {
        return comment_img;
    }

    public void setComment_img(String comment_img) {
        this.comment_img = comment_img;
    }

    public String getSend_user_head_img() {
        return send_user_head_img;
    }

    public void setSend_user_head_img(String send_user_head_img) {
        this.send_user_head_img = send_user_head_img;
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

    public String getSend_user_name() {
        return send_user_name;
    }

    public void setSend_user_name(String send_user_name) {
        this.send_user_name = send_user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getComment_publish_time() {
        return comment_publish_time;
    }

    public void setComment_publish_time(String comment_publish_time) {
        this.comment_publish_time = comment_publish_time;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public int getComment_top_state() {
        return comment_top_state;
    }

    public void setComment_top_state(int comment_top_state) {
        this.comment_top_state = comment_top_state;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public String getUser_head_img() {
        return user_head_img;
    }

    public void setUser_head_img(String user_head_img) {
        this.user_head_img = user_head_img;
    }

    public int getPosts_comment_id() {
        return posts_comment_id;
    }

    public void setPosts_comment_id(int posts_comment_id) {
        this.posts_comment_id = posts_comment_id;
    }
}
