/*
 * An int category id paired with a name. Neither field has a setter here.
 */
package cn.priromex.module.base.basis;

public class GovClass implements java.io.Serializable {
    private int categoryId;
    private String name;

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
