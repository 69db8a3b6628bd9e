/*
 * Holds one classification entry: key, value, an integer sort, and an enable field typed Any.
 */
package com.ralnenor.module_main.model

data class ActivityClassifyItemModel(
    val key: String,
    val value: String,
    val sort: Int,
    val enable: Any
)
