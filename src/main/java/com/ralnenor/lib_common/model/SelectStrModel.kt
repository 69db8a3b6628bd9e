/*
 * Holds a string value with a selection flag, unselected by default.
 */
package com.ralnenor.lib_common.model

data class SelectStrModel(
    var value: String,
    var isSelect: Boolean=false
)
