/*
 * Read-only gift record: an int type and an int id, plus a name, a comment and a time kept as
 * strings. giftTime is text, not a parsed date, so any ordering or comparison must parse it first.
 */
package cn.priromex.module.base.basis;

public class InviteGift implements java.io.Serializable {
    private int giftType;
    private String giftName;
    private String giftComment;
    private String giftTime;
    private int giftId;

    public int getGiftType() {
        return giftType;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftComment() {
        return giftComment;
    }

    public String getGiftTime() {
        return giftTime;
    }

    public int getGiftId() {
        return giftId;
    }
}
