/*
 * A name paired with an int category id. Both are read-only, with no setters in the class.
 */
package cn.priromex.module.base.basis;

public class ContentClass implements java.io.Serializable {
    private String name;
    private int categoryId;

    public String getName() {
        return name;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
