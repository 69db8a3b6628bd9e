/*
 * Follow, like and comment counts, kept as strings that default to "0".
 */
package com.ralnenor.module_main.model

data class MainMessageNumber(
    var followNumber: String = "0",
    var likeNumber: String = "0",
    var commentNumber: String = "0"
)
