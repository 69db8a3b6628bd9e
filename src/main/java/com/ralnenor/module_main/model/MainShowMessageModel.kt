/*
 * Display row pairing a drawable resource id and title with an optional message entry.
 */
package com.ralnenor.module_main.model

import com.ralnenor.module_main.R

data class MainShowMessageModel(
    var icon: Int = R.drawable.message_item_system,
    var title: String = "",
    var message: MainMessageListModel? = null
)
