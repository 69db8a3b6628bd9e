package com.app.dahelifang.bean;

import java.util.List;

/**
 * The activities the Q&A server lists.
 */
public class ActivityRootBean {
    private List<ActiveBean> activityDtoList;

    public List<ActiveBean> getActivityDtoList() {
        return activityDtoList;
    }

    public void setActivityDtoList(List<ActiveBean> activityDtoList) {
        this.activityDtoList = activityDtoList;
    }
}
