/*
 * Immutable holder of nine non-null string fields, all required at construction since none has a
 * default.
 */
package com.ralnenor.module_main.model

data class CustomColumns(
    val dubbing_beijingse: String,
    val dubbing_beijingtu: String,
    val dubbing_dankuangtu: String,
    val dubbing_dankuangtubili: String,
    val isQinghaiStyle: String,
    val listTag: String,
    val qinghaiAuthor: String,
    val qinghaiEditor: String,
    val share_logo: String
)
