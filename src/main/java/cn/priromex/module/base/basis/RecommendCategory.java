/*
 * Wraps one list of Recommend entries. The getter returns that list itself, or null when it was
 * never set.
 */
package cn.priromex.module.base.basis;

public class RecommendCategory implements java.io.Serializable {
    private java.util.List<cn.priromex.module.base.basis.Recommend> recommend;

    public java.util.List<cn.priromex.module.base.basis.Recommend> getRecommend() {
        return recommend;
    }
}
