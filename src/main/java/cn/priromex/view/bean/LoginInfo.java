/*
 * Holds the signed-in user's profile, along with reporter details for reporter accounts, and can
 * be serialized with Java serialization. toString renders the instance as JSON with Gson.
 * user_head and user_id start as empty strings and isReporter starts at 0, so a fresh instance
 * returns "" from those two getters instead of null. The other String fields start null, and the
 * other ints start at 0. The setters store values exactly as given, so passing null to
 * setUser_head or setUser_id undoes those defaults.
 */
package cn.priromex.view.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 登录信息
 */

public class LoginInfo implements Serializable {

    /**
     * Starts as "" so that getUser_head returns a non-null value until a setter replaces it.
     */
    private String user_head = "";
    private int user_roles;
    private String user_name;
    /**
     * Starts as "" for the same reason, so getUser_id on a fresh instance returns "" rather than
     * null.
     */
    private String user_id = "";
    private int user_state;
    private String user_sig;
    private int user_type;
    private String user_title;
    private String reporterPosition;
    private String reporterHeadImg;
    private String reporterDescribe;
    private String reporterId;
    /**
     * Reporter sex and audit state are raw ints with no constants here, each 0 until set.
     */
    private int reporterSex;
    private int audit_state;
    private String reporterName;
    /**
     * An int flag, explicitly 0 at start, which matches the int default.
     */
    private int isReporter = 0;

    public String getUser_title() {
        return user_title;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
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

    public int getUser_roles() {
        return user_roles;
    }

    public void setUser_roles(int user_roles) {
        this.user_roles = user_roles;
    }

    public int getUser_state() {
        return user_state;
    }

    public void setUser_state(int user_state) {
        this.user_state = user_state;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    /**
     * Builds a new Gson on each call and returns every non-transient field as JSON. Gson's
     * defaults leave out null fields, so a fresh instance gives user_head and user_id as "", the
     * int fields as 0, and no keys for the null Strings.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public String getReporterPosition() {
        return reporterPosition;
    }

    public void setReporterPosition(String reporterPosition) {
        this.reporterPosition = reporterPosition;
    }

    public String getReporterHeadImg() {
        return reporterHeadImg;
    }

    public void setReporterHeadImg(String reporterHeadImg) {
        this.reporterHeadImg = reporterHeadImg;
    }

    public String getReporterDescribe() {
        return reporterDescribe;
    }

    public void setReporterDescribe(String reporterDescribe) {
        this.reporterDescribe = reporterDescribe;
    }

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public int getReporterSex() {
        return reporterSex;
    }

    public void setReporterSex(int reporterSex) {
        this.reporterSex = reporterSex;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    public int getIsReporter() {
        return isReporter;
    }

    public void setIsReporter(int isReporter) {
        this.isReporter = isReporter;
    }
}
