package cn.priromex.module.base.basis;

public class BasisData extends cn.priromex.module.base.BaseData {
    private int statusCode;
    private cn.priromex.module.base.basis.Basis basis;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public cn.priromex.module.base.basis.Basis getBasis() {
        return basis;
    }

    public String getMessage() {
        return message;
    }
}
