/*
 * One vote option; it is Serializable so that the Serializable vote settings holding it in asItem
 * can be serialized.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * 发布投票时的一个选项：序号、文字、图片地址（图片投票）
 */
class VoteItemModel : Serializable {
    var index: Int = 0
    var context: String = ""
    var url: String? = null
}
