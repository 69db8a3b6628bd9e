/*
 * Holds one page of topics parsed from a response: Gson maps the JSON "data" array into data, next
 * to the status and paging fields of BaseData, and getData exposes it through Wraper.
 */
package cn.priromex.module.base.shequ;

import cn.priromex.module.base.BaseData;
import cn.priromex.tool.volley.Wraper;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WraperTopic extends BaseData implements Wraper<Topic> {

    @SerializedName("data")
    private List<Topic> data = new ArrayList<>();
    public WraperTopic() {
    }

    public WraperTopic(int statusCode, int page, int pageSize, int count, String message, List<Topic> data) {
        super(statusCode, page, pageSize, count, message);
        this.data = data;
    }

    @Override
    public List<Topic> getData() {
        return data;
    }
}
