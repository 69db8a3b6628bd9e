/*
 * Holds one topic's header data as plain fields with bare getters and setters.
 */
package com.app.dahelifang.bean;

import java.util.Map;

/**
 * A topic's page: its name, logo, followers and whether the user follows it.
 */
public class PlazaTopicBean {
    private String topicId;
    private String topicName;
    private String topicLogo;
    /**
     * followSum and isFollow are ints, so they read 0 when never set; isFollow is an int rather
     * than a boolean, and this class does not restrict its values.
     */
    private int followSum;
    private int isFollow;
    /**
     * A String-to-String map, stored and returned by reference; it may be null.
     */
    private Map<String,String> stopicMap;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicLogo() {
        return topicLogo;
    }

    public void setTopicLogo(String topicLogo) {
        this.topicLogo = topicLogo;
    }

    public int getFollowSum() {
        return followSum;
    }

    public void setFollowSum(int followSum) {
        this.followSum = followSum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public Map<String,String> getStopicMap() {
        return stopicMap;
    }

    public void setStopicMap(Map<String,String> stopicMap) {
        this.stopicMap = stopicMap;
    }
}
