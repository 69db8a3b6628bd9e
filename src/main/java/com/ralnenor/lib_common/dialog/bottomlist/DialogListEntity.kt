package com.ralnenor.lib_common.dialog.bottomlist

/**
 * 底部列表的一项：文字与是否选中
 */
data class DialogListEntity(var name: String, var isSelect: Boolean = false)
