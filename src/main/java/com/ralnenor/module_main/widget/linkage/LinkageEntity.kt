/*
 * One node of a two-level choice tree, with a mutable selection flag.
 */
package com.ralnenor.module_main.widget.linkage

data class LinkageEntity constructor(
    val children: List<LinkageEntity>,
    val field_name: String,
    val id: Int,
    var isSelect: Boolean,
    val sort: Int
)
