/*
 * Mutable advertisement record filled by Gson, with snake_case fields and nearly all nullable;
 * only id defaults to 0.
 */
package com.ralnenor.module_main.model

import com.google.gson.annotations.SerializedName

class AdvertModel {
    var create_time: String? = null
    var delete_time: String? = null
    /**
     * Held as a Long, unlike the String create, update and delete times.
     */
    var end_time: Long? = null
    var hit_num: Int? = null
    var icon_url: String? = null
    var id: Int = 0
    var img: String? = null
    var interact_type: Int? = null
    var is_del: Int? = null

    /**
     * Gson fills this from either "jump_id" or "jump_content"; if both appear, the last one read
     * wins.
     */
    @SerializedName(value = "jump_id", alternate = ["jump_content"])
    var jump_id: String? = null

    /**
     * Parsed as a nested AdParams object.
     */
    @SerializedName("jump_params")
    var jump_params: AdParams? = null
    var jump_type: Int? = null
    var name: String? = null
    var online_type: Int? = null
    var operator_id: Int? = null
    var operator_name: String? = null
    var remark: String? = null
    var show_num: Int? = null
    var start_time: Long? = null
    var status: Int? = null
    var time_length: Int? = null
    var title: String? = null
    var type: Int? = null
    var update_time: String? = null
    var url: String? = null
}
