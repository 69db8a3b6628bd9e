/*
 * Region tree node whose children nest further regions; every field has a default.
 */
package com.ralnenor.module_main.model

class RegionModel {
    val re_id: Int = 0
    val re_level: Int = 0
    val re_parent: Int = 0
    val re_name: String = ""
    val children: List<RegionModel> = emptyList()
}
