package cn.priromex.view.bean;

/**
 * Carries a mix of response data. It includes the topic title and isNewTopic flag that
 * TopicListAdapter binds, a code, a community id kept as a String, an unread flag, comment and
 * thumb-up counts, and thumb-up and collect states. Unlike most beans here, it does not implement
 * Serializable. Unset ints read 0, the boolean reads false, and Strings read null.
 */
public class CommonInfo {
    private int code;
    private String topicTitle;
    private String communityId;
    /**
     * The accessors are isNewTopic and setNewTopic, so the bean property is named newTopic while
     * the field is named isNewTopic.
     */
    private boolean isNewTopic;
    /**
     * Stored as an int, not a boolean, so any non-zero value must be read by comparison.
     */
    private int is_has_unread;
    private int newsCommentsNum;
    private int newsThumbsUp;
    private int thumb_up_state;
    private int collect_state;

    public boolean isNewTopic() {
        return isNewTopic;
    }

    public void setNewTopic(boolean newTopic) {
        isNewTopic = newTopic;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIs_has_unread() {
        return is_has_unread;
    }

    public void setIs_has_unread(int is_has_unread) {
        this.is_has_unread = is_has_unread;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public int getCollect_state() {
        return collect_state;
    }

    public void setCollect_state(int collect_state) {
        this.collect_state = collect_state;
    }

    public int getNewsCommentsNum() {
        return newsCommentsNum;
    }

    public void setNewsCommentsNum(int newsCommentsNum) {
        this.newsCommentsNum = newsCommentsNum;
    }

    public int getNewsThumbsUp() {
        return newsThumbsUp;
    }

    public void setNewsThumbsUp(int newsThumbsUp) {
        this.newsThumbsUp = newsThumbsUp;
    }

    public int getThumb_up_state() {
        return thumb_up_state;
    }

    public void setThumb_up_state(int thumb_up_state) {
        this.thumb_up_state = thumb_up_state;
    }
}
