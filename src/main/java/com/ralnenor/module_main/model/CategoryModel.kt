/*
 * Immutable, serializable category record holding only integer codes and a name.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class CategoryModel(
    val id: Int,
    val level: Int,
    val pid: Int,
    val is_show: Int,
    val type: Int,
    val name: String
) : Serializable
