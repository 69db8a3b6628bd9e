/*
 * Holds one page of users for the fan, follow, friend-search and star-user requests, with Gson
 * mapping the JSON "data" array into userList beside BaseData's status and paging fields.
 */
package cn.priromex.module.base.user;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表
 * 关注列表
 */
public class UsersData extends BaseData {

    @SerializedName("data")
    private List<User> userList = new ArrayList<>();

    public UsersData(){}

    public UsersData(int statusCode, int page, int count, int pageSize, String message, List<User> userList) {
        super(statusCode, page, pageSize, count, message);
        this.userList = userList;
    }

    public List<User> getUserList() {
        return userList;
    }
}
