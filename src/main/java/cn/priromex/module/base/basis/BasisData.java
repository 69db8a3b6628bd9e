/*
 * Extends BaseData with one Basis payload, which has no setter and is only read.
 */
package cn.priromex.module.base.basis;

public class BasisData extends cn.priromex.module.base.BaseData {
    private cn.priromex.module.base.basis.Basis basis;

    public cn.priromex.module.base.basis.Basis getBasis() {
        return basis;
    }
}
