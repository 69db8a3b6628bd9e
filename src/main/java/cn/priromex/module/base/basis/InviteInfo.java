/*
 * Two read-only strings, num and time. num is text, so it must be parsed before any numeric use.
 */
package cn.priromex.module.base.basis;

public class InviteInfo implements java.io.Serializable {
    private String num;
    private String time;

    public String getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }
}
