/*
 * An int category id paired with a name. Both are read-only, with no setters in the class.
 */
package cn.priromex.module.base.shequ;

public class CategoryBean implements java.io.Serializable {
    private int categoryId;
    private String name;

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
