/*
 * Holds one user action on a piece of content as a mutable bean with a getter and setter per
 * field: who acted, their avatar and nickname, the owner of the content, the content itself, the
 * action type and whether the action undoes an earlier one.
 */
package com.app.dahelifang.bean.request;

public class AllOptionRequestBean {
    //      动作id
    private int actionId;
    //    动作用户id
    private int actionUserId;
    //    动作用户头像
    private String actionUserPic;
    //    动作内容用户id
    private String actionContentUserId;
    //    动作用户昵称
    private String actionUserNick;
    //    动作类型
    private int actionType;
    //    动作内容id
    private int actionContentId;
    //    是否取消动作
    private boolean isCancel;

    /**
     * Unset int fields read as 0 and isCancel as false, so a zero id cannot be told apart from an
     * id that was never set.
     */
    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public void setActionUserId(int actionUserId) {
        this.actionUserId = actionUserId;
    }

    public int getActionUserId() {
        return actionUserId;
    }

    public void setActionUserPic(String actionUserPic) {
        this.actionUserPic = actionUserPic;
    }

    public String getActionUserPic() {
        return actionUserPic;
    }

    /**
     * This id is a String while actionUserId is an int, so comparing the two needs a conversion
     * first.
     */
    public String getActionContentUserId() {
        return actionContentUserId;
    }

    public void setActionContentUserId(String actionContentUserId) {
        this.actionContentUserId = actionContentUserId;
    }

    public void setActionUserNick(String actionUserNick) {
        this.actionUserNick = actionUserNick;
    }

    public String getActionUserNick() {
        return actionUserNick;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionContentId(int actionContentId) {
        this.actionContentId = actionContentId;
    }

    public int getActionContentId() {
        return actionContentId;
    }

    /**
     * Because the pair is named getIsCancel and setIsCancel, code that finds properties through
     * get/set pairs sees a property called isCancel.
     */
    public void setIsCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public boolean getIsCancel() {
        return isCancel;
    }
}
