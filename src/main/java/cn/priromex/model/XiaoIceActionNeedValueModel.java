/*
 * Holds a channel together with either a list of feed IDs or a single feed ID, all as plain
 * settable fields. The class does not link them, so any mix of values can be set or left null.
 */
package cn.priromex.model;

import java.util.List;

/**
 * 表示包含feedIDs哪个参数的动作(小冰接口提供)
 */

public class XiaoIceActionNeedValueModel {

    private String channel;
    private List<String> feedIDs;

    private String feedID;


    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public List<String> getFeedIDs() {
        return feedIDs;
    }

    public void setFeedIDs(List<String> feedIDs) {
        this.feedIDs = feedIDs;
    }

    public String getFeedID() {
        return feedID;
    }

    public void setFeedID(String feedID) {
        this.feedID = feedID;
    }
}
