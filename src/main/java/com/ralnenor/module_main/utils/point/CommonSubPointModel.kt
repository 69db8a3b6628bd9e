/*
 * Mutable data record of five string fields, compared by value.
 */
package com.ralnenor.module_main.utils.point

data class CommonSubPointModel(
    var bizId: String,
    var pBizId: String,
    var pTypeId: String,
    var typeId: String,
    var typeName: String
)
