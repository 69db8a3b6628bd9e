/*
 * Holds one response's question-and-answer records on top of the status and paging fields from
 * BaseData; Gson fills qaList from the JSON field named data.
 */
package cn.priromex.module.base.qa;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QaData extends BaseData{
    @SerializedName("data")
    private List<Qanswers> qaList = new ArrayList<>();

    public QaData() {
    }

    /**
     * The given list is stored as it is and replaces the default empty list.
     */
    public QaData(int statusCode, int page, int count, int pageSize, String message,List<Qanswers> qaList) {
        super(statusCode, page, pageSize, count, message);
        this.qaList = qaList;
    }

    public List<Qanswers> getQaList() {
        return qaList;
    }

}
