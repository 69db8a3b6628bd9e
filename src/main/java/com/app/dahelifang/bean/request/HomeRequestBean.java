/*
 * Mutable request holder shared by feed, comment, reply and like calls. Each call fills its own
 * subset of fields and leaves the rest null, since every field is a String or a boxed type with no
 * default. Side by side it carries the acting user (ids, nickname, picture, session and device),
 * the target of an action (answer, comment, target user, action ids), location and link fields,
 * and paging and sorting. No method validates, converts or links fields; each getter returns
 * exactly what its setter last stored.
 */
package com.app.dahelifang.bean.request;

/**
 * A request body of the Q&A server: feed pages, comments and replies, likes.
 */
public class HomeRequestBean {
    private String userId;
    /**
     * userId and user_id are two independent fields; a request that needs both must set both.
     */
    private String user_id;
    private String userNick;
    private String userPic;
    private String session_id;
    private String device_id;
    /**
     * The answer id and the comment ids and type are Integers, so an id held elsewhere as text has
     * to be parsed before it is set here.
     */
    private Integer answerId;
    private Integer commentId;
    private Integer commentContentId;
    private Integer commentContentType;
    /**
     * Comment and reply text travel as plain strings with no length or empty check at this level.
     */
    private String commentData;
    private String replyData;
    /**
     * The target user fields describe the other party of a comment or reply and are set apart from
     * the acting user's nickname and picture above.
     */
    private String targetUserId;
    private String targetUserNick;
    private String targetUserPic;
    private String targetType;
    private Integer actionUserId;
    private Integer actionType;
    private String actionContentId;
    /**
     * The action content user id is a String here but an Integer in AnswerRequestBean and
     * MyRequestBean, so values copied between these beans change type.
     */
    private String actionContentUserId;
    /**
     * cancel is a boxed Boolean with three states: null while unset, then true or false.
     */
    private Boolean cancel;
    /**
     * Location is held as text, latitude and longitude included, so no parsing or numeric range
     * check happens here.
     */
    private String city;
    private String county_code;
    private String latitude;
    private String longitude;
    /**
     * id, title, type, url and logo are generic fields with no tie to the ids above; setting id
     * does not set answerId or commentId.
     */
    private String id;
    private String title;
    private String type;
    private String url;
    private String logo;
    private String content;
    /**
     * Paging and ordering are stored unchecked, so a null, zero or negative page number or size
     * passes through as given.
     */
    private Integer pageNumber;
    private Integer pageSize;
    private String orderField;
    private String orderDirection;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public Integer getCommentContentId() {
        return commentContentId;
    }

    public void setCommentContentId(Integer commentContentId) {
        this.commentContentId = commentContentId;
    }

    public Integer getCommentContentType() {
        return commentContentType;
    }

    public void setCommentContentType(Integer commentContentType) {
        this.commentContentType = commentContentType;
    }

    public String getCommentData() {
        return commentData;
    }

    public void setCommentData(String commentData) {
        this.commentData = commentData;
    }

    public String getReplyData() {
        return replyData;
    }

    public void setReplyData(String replyData) {
        this.replyData = replyData;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getTargetUserNick() {
        return targetUserNick;
    }

    public void setTargetUserNick(String targetUserNick) {
        this.targetUserNick = targetUserNick;
    }

    public String getTargetUserPic() {
        return targetUserPic;
    }

    public void setTargetUserPic(String targetUserPic) {
        this.targetUserPic = targetUserPic;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public Integer getActionUserId() {
        return actionUserId;
    }

    public void setActionUserId(Integer actionUserId) {
        this.actionUserId = actionUserId;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public String getActionContentId() {
        return actionContentId;
    }

    public void setActionContentId(String actionContentId) {
        this.actionContentId = actionContentId;
    }

    public String getActionContentUserId() {
        return actionContentUserId;
    }

    public void setActionContentUserId(String actionContentUserId) {
        this.actionContentUserId = actionContentUserId;
    }

    public Boolean getCancel() {
        return cancel;
    }

    public void setCancel(Boolean cancel) {
        this.cancel = cancel;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty_code() {
        return county_code;
    }

    public void setCounty_code(String county_code) {
        this.county_code = county_code;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getOrderField() {
        return orderField;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public String getOrderDirection() {
        return orderDirection;
    }

    public void setOrderDirection(String orderDirection) {
        this.orderDirection = orderDirection;
    }
}
