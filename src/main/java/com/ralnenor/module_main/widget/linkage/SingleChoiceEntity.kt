/*
 * Holds one choice row. isSelect is a var so the list can toggle it in place on the shared object.
 */
package com.ralnenor.module_main.widget.linkage

data class SingleChoiceEntity(
    val id: Int,
    val classify_name: String,
    var isSelect: Boolean,
    val sort: Int
)
