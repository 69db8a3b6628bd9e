/*
 * Response body for activity list requests: BaseData fields plus the page of activities returned
 * by getData.
 */
package cn.priromex.module.huodong;

import cn.priromex.module.base.BaseData;

import java.util.List;

public class ActivityListEntity extends BaseData {

    private List<ActivityEntity> data;

    public List<ActivityEntity> getData() {
        return data;
    }

    public void setData(List<ActivityEntity> data) {
        this.data = data;
    }

}
