/*
 * Holds one red-packet record with user, recipient, status and time fields, and passes between
 * Android components by Java serialization or as a Parcelable. The parcel constructor must read
 * fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.ralnenor.module_main.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class RedPeopleList(
    val id: Int = 0,// 红包记录id
    val u_id: Int = 0,// 用户id
    val invite_info_id: Int = 0,// 红包id
    val to_u_id: Int = 0,// 接受人ID
    val status: Int = 0,// 状态 1 待分配 2 已分配 3 已过期
    val is_del: Int = 0,
    var name: String = "",// 昵称
    val deadline_time: String? = "",// 截止时间
    val deal_time: String? = "",// 处理时间
    val create_time: String? = "",// 创建时间
    val update_time: String? = "",// 更新时间
    var cellphone: String? = ""
) : Serializable, Parcelable {
    /**
     * Reads six ints, then six strings, matching writeToParcel's order; swapping any two shifts
     * every later field. The first string is asserted non-null, which holds because name is never
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(u_id)
        parcel.writeInt(invite_info_id)
        parcel.writeInt(to_u_id)
        parcel.writeInt(status)
        parcel.writeInt(is_del)
        parcel.writeString(name)
        // Null strings are written as empty strings, so a parcel round trip turns null into "".
        parcel.writeString(deadline_time?:"")
        parcel.writeString(deal_time?:"")
        parcel.writeString(create_time?:"")
        parcel.writeString(update_time?:"")
        parcel.writeString(cellphone?:"")
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The system uses this object to rebuild single records and arrays.
     */
    companion object CREATOR : Parcelable.Creator<RedPeopleList> {
        override fun createFromParcel(parcel: Parcel): RedPeopleList {
            return RedPeopleList(parcel)
        }

        override fun newArray(size: Int): Array<RedPeopleList?> {
            return arrayOfNulls(size)
        }
    }
}
