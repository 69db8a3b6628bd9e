/*
 * A titled group of RecomendDetail items. Both fields are read-only, and getItems returns the
 * stored list rather than a copy.
 */
package cn.priromex.module.base.basis;

public class RecomendDetailList implements java.io.Serializable {
    private String title;
    private java.util.List<cn.priromex.module.base.basis.RecomendDetail> items;

    public String getTitle() {
        return title;
    }

    public java.util.List<cn.priromex.module.base.basis.RecomendDetail> getItems() {
        return items;
    }
}
