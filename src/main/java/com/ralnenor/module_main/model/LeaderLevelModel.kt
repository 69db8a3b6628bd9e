/*
 * Selectable tree node whose children list nests further nodes of the same type. Parcelable
 * support writes only the flag, name and children, and rebuilds the whole subtree recursively
 * through that list.
 */
package com.ralnenor.module_main.model

import android.os.Parcel
import android.os.Parcelable

class LeaderLevelModel() : Parcelable {

    var isSelect = false
    var name: String? = null
    var last_region: String? = null

    var children: ArrayList<LeaderLevelModel>? = null

    /**
     * These read-only fields are never parceled, so after a parcel round trip they are null.
     */
    val create_time: String? = null
    val dm_id: Int? = null
    val id: Int? = null
    val is_show: Int? = null
    val phone: String? = null
    val position: String? = null
    val re_id: Int? = null
    val re_level: Int? = null
    val re_parent: Int? = null
    val type: String? = null

    /**
     * Reads values in exactly the order writeToParcel writes them; any mismatch would shift every
     * later value.
     */
    constructor(parcel: Parcel) : this() {
        isSelect = parcel.readByte() != 0.toByte()
        name = parcel.readString()
        // The class loader lets readArrayList locate CREATOR for each nested child; a null
        // children list comes back null.
        @Suppress("UNCHECKED_CAST")
        children = parcel.readArrayList(LeaderLevelModel::class.java.classLoader) as ArrayList<LeaderLevelModel>?
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeByte(if (isSelect) 1 else 0)
        dest?.writeString(name)
        dest?.writeList(children)
    }

    companion object CREATOR : Parcelable.Creator<LeaderLevelModel> {
        override fun createFromParcel(parcel: Parcel): LeaderLevelModel {
            return LeaderLevelModel(parcel)
        }

        override fun newArray(size: Int): Array<LeaderLevelModel?> {
            return arrayOfNulls(size)
        }
    }
}
