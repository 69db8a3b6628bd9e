/*
 * Groups a list of ActivityClassifyItemModel entries under one key and a name.
 */
package com.ralnenor.module_main.model

data class ActivityClassifyModel(
    val items: List<ActivityClassifyItemModel>,
    val key: String,
    val name: String
)
