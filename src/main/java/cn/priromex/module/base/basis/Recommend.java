/*
 * Recommendation with a title, an icons string, an int object type and an untyped payload. The
 * payload is the only settable field. Because it is a plain Object, a reader must cast it, and a
 * cast to the wrong type throws ClassCastException at run time.
 */
package cn.priromex.module.base.basis;

public class Recommend implements java.io.Serializable {
    private String recommendTitile;
    private int objectType;
    private Object object;
    private String recommendIcons;

    public String getRecommendTitile() {
        return recommendTitile;
    }

    public int getObjectType() {
        return objectType;
    }

    public Object getObject() {
        return object;
    }

    public String getRecommendIcons() {
        return recommendIcons;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
