/*
 * Topic record filled from JSON, plus an isSelected flag that starts false;
 * TopicAnyBean.combineFinalList also creates name-only instances with topicId set to -1.
 */
package com.fenralia.app.answer.entity;

public class TopicBean {

    public boolean isSelected = false;
    public int topicRid;
    public String topicLogo;
    public int rid;
    public String topicDesc;
    public int topicStatus;
    public int followSum;
    public String addTime;
    public String updateTime;
    public String groupId;
    public int topicId;
    public int lev;
    public String topicBackgroundPic;
    public int questionNum;
    public String topicName;
    public int isRecommend;
    public int topicClassId;
    public int pid;

}
