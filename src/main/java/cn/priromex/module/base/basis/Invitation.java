/*
 * Groups an invite's status, its info, one gift and a list of gifts. The info and the single gift
 * can be replaced through setters; the status and the list are only read. getGifts returns the
 * stored list, not a copy.
 */
package cn.priromex.module.base.basis;

public class Invitation implements java.io.Serializable {
    /**
     * An int status whose values the class does not interpret. It is zero when never set.
     */
    private int funStatus;
    private cn.priromex.module.base.basis.InviteInfo inviteInfo;
    private cn.priromex.module.base.basis.InviteGift inviteGift;
    private java.util.List<cn.priromex.module.base.basis.InviteGift> gifts;

    public int getFunStatus() {
        return funStatus;
    }

    public cn.priromex.module.base.basis.InviteInfo getInviteInfo() {
        return inviteInfo;
    }

    public cn.priromex.module.base.basis.InviteGift getInviteGift() {
        return inviteGift;
    }

    public void setInviteInfo(cn.priromex.module.base.basis.InviteInfo inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    public java.util.List<cn.priromex.module.base.basis.InviteGift> getGifts() {
        return gifts;
    }

    public void setInviteGift(cn.priromex.module.base.basis.InviteGift inviteGift) {
        this.inviteGift = inviteGift;
    }
}
