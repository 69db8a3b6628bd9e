/*
 * Holds one praise count, exposed only through a getter.
 */
package cn.priromex.module.base.praise;

public class Praise {
    private int praiseNum;

    public int getPraiseNum() {
        return praiseNum;
    }
}
