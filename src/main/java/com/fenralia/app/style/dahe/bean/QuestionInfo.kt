/*
 * Row wrapping one question item, reported to the adapter as QTypeInfo.
 */
package com.fenralia.app.style.dahe.bean

import com.fenralia.app.style.dahe.adapter.RVItemType

/**
 * 问题item, 填充这个item的变量
 */
class QuestionInfo(var questionItem: DHNewsQuestionItem) : RVItemType {
    override fun getRVItemType(): Int {
        return QTypeInfo
    }
}
