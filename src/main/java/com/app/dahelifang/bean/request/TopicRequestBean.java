/*
 * Carries the acting user's id, avatar and nickname together with the id of the target content as
 * a mutable bean; every id here is a String, and unset fields stay null.
 */
package com.app.dahelifang.bean.request;

public class TopicRequestBean {

    /**
     * actionUserId : 用户id
     * actionContentId : 内容ID
     * actionUserPic : 用户头像
     * actionUserNick : 用户昵称
     */

    private String actionUserId;

    private String actionContentId;
    private String actionUserPic;
    private String actionUserNick;

    public String getActionUserId() {
        return actionUserId;
    }

    public void setActionUserId(String actionUserId) {
        this.actionUserId = actionUserId;
    }


    /**
     * Unlike actionContentId in AllOptionRequestBean, this one is a String, so values moved
     * between the two beans need converting.
     */
    public String getActionContentId() {
        return actionContentId;
    }

    public void setActionContentId(String actionContentId) {
        this.actionContentId = actionContentId;
    }

    public String getActionUserPic() {
        return actionUserPic;
    }

    public void setActionUserPic(String actionUserPic) {
        this.actionUserPic = actionUserPic;
    }

    public String getActionUserNick() {
        return actionUserNick;
    }

    public void setActionUserNick(String actionUserNick) {
        this.actionUserNick = actionUserNick;
    }
}
