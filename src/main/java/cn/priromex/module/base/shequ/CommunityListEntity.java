/*
 * Paged community list response: status and paging fields come from BaseData, and the JSON key
 * "data" fills the list. The list starts empty rather than null when the no-argument constructor
 * is used.
 */
package cn.priromex.module.base.shequ;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**社区列表实体类
 */

public class CommunityListEntity extends BaseData {

    @SerializedName("data")
    private List<CommunityBean> data = new ArrayList<>();

    public CommunityListEntity() {
    }

    public CommunityListEntity(int statusCode, int page, int pageSize, int count, String message, List<CommunityBean> data) {
        super(statusCode, page, pageSize, count, message);
        this.data = data;
    }

    public List<CommunityBean> getData() {
        return data;
    }

    public void setData(List<CommunityBean> data) {
        this.data = data;
    }
}
