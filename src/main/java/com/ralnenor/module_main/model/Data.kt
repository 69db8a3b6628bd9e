/*
 * Bundles the component, meta and pendant lists with the navigation, paging and switch values.
 */
package com.ralnenor.module_main.model

data class Data(
    val components: List<Any>,
    val meta: List<Meta>,
    val navigate: Navigate,
    val paging: Paging,
    val pendant: List<Any>,
    val show_switch: ShowSwitch
)
