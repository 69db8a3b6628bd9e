/*
 * Holds one report: the content it targets (id and type), the report type and free text, and the
 * reporting user's id, name, picture and phone. The three numbers are primitive ints, so unlike
 * the other request beans they never hold null and read as 0 until set.
 */
package com.app.dahelifang.bean.request;

/**
 * A report of a question, answer or comment.
 */
public class ReportRequestBean {
    /**
     * Because contentId is an int, an id that was never set cannot be told apart from an id of 0.
     */
    private int contentId;
    private int contentType;
    private int reportType;
    private String reportContent;
    private String userId;
    private String userName;
    private String userPic;
    private String userPhone;

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
