/*
 * Holds a reporter's profile: user and reporter ids, name, position, sex, answer rate, description
 * and head image, plus a nested data object of type WealthInfo.DataListBean.ReporterList. Fields
 * and accessors are declared in mixed order, and every method only stores or returns a value.
 */
package cn.priromex.view.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class shape. Adding or removing a field makes data serialized before the change fail to read
 * back with InvalidClassException.
 */
public class ReporterInfo implements Serializable {
    public WealthInfo.DataListBean.ReporterList getData() {
        return data;
    }

    public void setData(WealthInfo.DataListBean.ReporterList data) {
        this.data = data;
    }

    /**
     * Package-private, unlike the other fields. When a ReporterInfo is serialized with non-null
     * data, that object's class must itself be Serializable, or writeObject throws
     * NotSerializableException.
     */
    WealthInfo.DataListBean.ReporterList data;

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    private String reporterHeadImg;
    private String reporterName;
    private String reporterId;
    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public String getReporterPosition() {
        return reporterPosition;
    }

    public void setReporterPosition(String reporterPosition) {
        this.reporterPosition = reporterPosition;
    }

    public int getReporterSex() {
        return reporterSex;
    }

    public void setReporterSex(int reporterSex) {
        this.reporterSex = reporterSex;
    }

    public String getReporterAnswerRate() {
        return reporterAnswerRate;
    }

    public void setReporterAnswerRate(String reporterAnswerRate) {
        this.reporterAnswerRate = reporterAnswerRate;
    }

    private String reporterPosition;
    /**
     * A plain int that reads 0 when unset. This bean assigns no meaning to any value.
     */
    private int reporterSex;
    /**
     * Stored as text, not a number, so arithmetic or comparison on it needs parsing first.
     */
    private String reporterAnswerRate;

    private String reporterDescribe;
}
