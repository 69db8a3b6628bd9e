/*
 * Holds a type string and two List<Any> fields whose elements need casting before use.
 */
package com.ralnenor.module_main.model

data class CustomStyle(
    val imgPath: List<Any>,
    val imgSize: List<Any>,
    val type: String
)
