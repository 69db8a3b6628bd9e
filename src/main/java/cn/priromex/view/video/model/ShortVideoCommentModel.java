/*
 * Carries one comment on a short video: its id, the author's id, name and avatar, the time, the
 * text, and the current viewer's like flag and like count. It has only plain getters and setters
 * with no checks. ShortVideoCommentListAdapter reads it to build each list row.
 */
package cn.priromex.view.video.model;

public class ShortVideoCommentModel {

    private int short_comments_id;//短视频评论ID
    private String user_id;//用户ID
    /**
     * A null name makes the adapter show a generated fallback name instead.
     */
    private String user_name;//用户名称
    private String user_head;//用户头像
    /**
     * Kept as a string and handed unparsed to DateUtils.getTimeDifference by the adapter.
     */
    private String comments_time;//评论时间
    private String comments_details;//评论详情
    /**
     * The adapter treats only 1 as liked.
     */
    private int isthumbupcomment;//0未赞 1赞
    /**
     * The adapter shows values of 10000 and up in 万 units with one decimal.
     */
    private int commentthumbupsize;//点赞数量

    public int getShort_comments_id() {
        return short_comments_id;
    }

    public void setShort_comments_id(int short_comments_id) {
        this.short_comments_id = short_comments_id;
    }

    public String getComments_time() {
        return comments_time;
    }

    public void setComments_time(String comments_time) {
        this.comments_time = comments_time;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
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

    public String getComments_details() {
        return comments_details;
    }

    public void setComments_details(String comments_details) {
        this.comments_details = comments_details;
    }

    public int getIsthumbupcomment() {
        return isthumbupcomment;
    }

    public void setIsthumbupcomment(int isthumbupcomment) {
        this.isthumbupcomment = isthumbupcomment;
    }

    public int getCommentthumbupsize() {
        return commentthumbupsize;
    }

    public void setCommentthumbupsize(int commentthumbupsize) {
        this.commentthumbupsize = commentthumbupsize;
    }
}
