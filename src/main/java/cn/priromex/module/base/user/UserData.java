/*
 * Holds a single user from a response, mapped by Gson from the JSON "data" object alongside
 * BaseData's status and paging fields.
 */
package cn.priromex.module.base.user;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

public class UserData extends BaseData {

    @SerializedName("data")
    private User user;

    public UserData(){}

    /**
     * Takes page, count, pageSize but passes them on as page, pageSize, count.
     */
    public UserData(int statusCode, int page, int count, int pageSize, String message, User user) {
        super(statusCode, page, pageSize, count, message);
        this.user = user;
    }

    public User getUser() {
        return user;
    }

}
