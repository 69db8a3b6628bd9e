/*
 * Linked-account record made of an int type and an association name, both read-only.
 */
package cn.priromex.module.base.basis;

public class ThirdAccount implements java.io.Serializable {
    private int type;
    private String associationName;

    public int getType() {
        return type;
    }

    public String getAssociationName() {
        return associationName;
    }
}
