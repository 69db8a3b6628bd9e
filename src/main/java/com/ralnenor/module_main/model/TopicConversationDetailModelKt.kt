/*
 * Maps n_type 1, 2 and 3 to type strings; a null receiver or any other code gives an empty string.
 */
package com.ralnenor.module_main.model

fun ManuscriptModel?.bizType(): String =
        when (this?.n_type) {
            1 -> "graphic"
            2 -> "video"
            3 -> "images"
            else -> ""
        }
