/*
 * Models a page of answers: Gson fills answersList from the response's "data" array, and BaseData
 * keeps the status, paging and message.
 */
package cn.priromex.module.base.qa;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AnswerData extends BaseData {

    @SerializedName("data")
    private List<Answers> answersList = new ArrayList<>();


    public AnswerData() {
    }

    public AnswerData(int statusCode, int page, int count, int pageSize, String message, List<Answers> answersList) {
        super(statusCode, page, pageSize, count, message);
        this.answersList = answersList;
    }

    public List<Answers> getAnswersList() {
        return answersList;
    }


}
