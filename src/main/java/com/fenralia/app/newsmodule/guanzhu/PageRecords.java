/*
 * Holds one recommended account as parsed fields and exposes it through the list-item interface.
 * The follow flag is mapped to a status number both ways. The id falls back from spiderId to
 * userId.
 */
package com.fenralia.app.newsmodule.guanzhu;

import com.fenralia.app.model.adaptor.ILanmeLor2ListItemInfo;

/** A self-media account recommended to follow: ids, name, picture and whether the user follows it. */
public class PageRecords implements ILanmeLor2ListItemInfo {
    public String userId;
    public String spiderId;
    public String userNickName;
    public String userImage;
    public boolean attention;
    public String description;
    public int fansNumber;

    public String getUserId() {
        return userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserImage() {
        return userImage;
    }

    public boolean getAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public String getDescription() {
        return description;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    @Override
    public String getSpiderId() {
        // When no spiderId came with the record, userId is used, so callers may receive either id.
        return spiderId != null ? spiderId : userId;
    }

    @Override
    public int getSpiderStatus() {
        // Follow status as a number: 1 when followed, 0 otherwise.
        return attention ? 1 : 0;
    }

    @Override
    public void setSpiderStatus(int status) {
        // Any status other than 1 counts as not followed.
        attention = status == 1;
    }
}
