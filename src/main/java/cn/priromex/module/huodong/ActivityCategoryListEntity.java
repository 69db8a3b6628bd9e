/*
 * Response body for the category request: BaseData fields plus the list of categories returned by
 * getData.
 */
package cn.priromex.module.huodong;

import cn.priromex.module.base.BaseData;

import java.util.List;

public class ActivityCategoryListEntity extends BaseData {

    private List<ActivityCategoryEntity> data;

    public List<ActivityCategoryEntity> getData() {
        return data;
    }

    public void setData(List<ActivityCategoryEntity> data) {
        this.data = data;
    }
}
