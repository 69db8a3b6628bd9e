/*
 * Extends BaseData with a list of titled groups. getData returns the stored list itself, or null
 * if it was never set.
 */
package cn.priromex.module.base.basis;

public class RecomendDetailData extends cn.priromex.module.base.BaseData {
    private java.util.List<cn.priromex.module.base.basis.RecomendDetailList> data;

    public java.util.List<cn.priromex.module.base.basis.RecomendDetailList> getData() {
        return data;
    }
}
