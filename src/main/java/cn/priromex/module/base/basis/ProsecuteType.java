/*
 * A name paired with an int prosecute id. Both are read-only, with no setters in the class.
 */
package cn.priromex.module.base.basis;

public class ProsecuteType implements java.io.Serializable {
    private String name;
    private int prosecuteId;

    public String getName() {
        return name;
    }

    public int getProsecuteId() {
        return prosecuteId;
    }
}
