/*
 * Models a response whose "data" member Gson maps into one Praise, while the status, page, count,
 * page size and message live in BaseData.
 */
package cn.priromex.module.base.praise;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

public class PraiseData extends BaseData {

    @SerializedName("data")
    private Praise praise;

    public PraiseData() {
    }

    public PraiseData(int statusCode, int page, int count, int pageSize, String message, Praise praise) {
        super(statusCode, page, pageSize, count, message);
        this.praise = praise;
    }
    public Praise getPraise() {
        return praise;
    }

}
