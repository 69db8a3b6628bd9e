package cn.priromex.module.base.basis;

public class InvitationData extends cn.priromex.module.base.BaseData {
    private int statusCode;
    private cn.priromex.module.base.basis.Invitation invitation;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public cn.priromex.module.base.basis.Invitation getInvitation() {
        return invitation;
    }

    public String getMessage() {
        return message;
    }
}
