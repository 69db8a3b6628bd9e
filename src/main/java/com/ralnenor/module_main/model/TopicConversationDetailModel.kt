/*
 * Serializable wrapper that pairs a mutable manuscript list with its total count.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class TopicConversationDetailModel(
        val count: Int,   // 列表总数
        val returnData: MutableList<ManuscriptModel>,   // 稿件列表
) : Serializable
