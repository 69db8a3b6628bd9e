package com.ralnenor.module_main.model

/**
 * A named service group holding an optional list of service entries.
 */
data class ZhengServiceModel(
    var zat_name: String? = null,
    var zat_id: Int? = null,
    var link: ArrayList<ZhengServiceItemModel>? = null
)
