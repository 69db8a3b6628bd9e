/*
 * Paged contacts response built on BaseData, with "data" holding the contact list. Unlike
 * CommunityListEntity, this list stays null until it is set or filled.
 */
package cn.priromex.module.base.shequ;

import cn.priromex.module.base.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactsListEntity extends BaseData {

    @SerializedName("data")
    private List<ContactsEntity> data;


    public ContactsListEntity() {
    }

    public ContactsListEntity(int statusCode, int page, int pageSize, int count, String message, List<ContactsEntity> data) {
        super(statusCode, page, pageSize, count, message);
        this.data = data;
    }

    public List<ContactsEntity> getData() {
        return data;
    }

    public void setData(List<ContactsEntity> data) {
        this.data = data;
    }
}
