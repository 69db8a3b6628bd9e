/*
 * Response model for the activity feed: Gson fills dynamicList from the JSON "data" field, and the
 * base class carries the status code, paging values and message.
 */
package cn.priromex.module.base.dynamic;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DynamicData extends BaseData {
    @SerializedName("data")
    private List<Dynamic> dynamicList = new ArrayList<>();

    public DynamicData() {
    }

    public DynamicData(int statusCode, int page, int count, int pageSize, String message, List<Dynamic> dynamicList) {
        super(statusCode, page, pageSize, count, message);
        this.dynamicList = dynamicList;
    }

    public List<Dynamic> getDynamicList() {
        return dynamicList;
    }
}
