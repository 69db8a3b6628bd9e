/*
 * Extends BaseData with a single Invitation. It can only be read and stays null unless it is
 * assigned from outside.
 */
package cn.priromex.module.base.basis;

public class InvitationData extends cn.priromex.module.base.BaseData {
    private cn.priromex.module.base.basis.Invitation invitation;

    public cn.priromex.module.base.basis.Invitation getInvitation() {
        return invitation;
    }
}
