/*
 * Holds one activity category: its id, name, list type and its list of ActivityEntity items. It
 * has only getters, no setters, so its values come from whatever builds it, and it is Serializable
 * so it can be passed as one object.
 */
package cn.priromex.module.huodong;

public class ActivityCategoryEntity implements java.io.Serializable {
    private int categoryId;
    private String name;
    private int listType;
    private java.util.List<cn.priromex.module.huodong.ActivityEntity> activityList;

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public int getListType() {
        return listType;
    }

    public java.util.List<cn.priromex.module.huodong.ActivityEntity> getActivityList() {
        return activityList;
    }
}
