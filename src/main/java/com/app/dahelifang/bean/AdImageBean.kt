/*
 * Data class holding three mutable image strings, with generated equality, copy and toString.
 */
package com.app.dahelifang.bean

data class AdImageBean(
    var img_3: String,
    var img_2: String,
    var img_1: String
)
