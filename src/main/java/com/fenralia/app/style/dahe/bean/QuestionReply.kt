/*
 * Reply row carrying the reply and its question; isLastReply marks the final reply shown under
 * that question.
 */
package com.fenralia.app.style.dahe.bean

import com.fenralia.app.style.dahe.adapter.RVItemType

/**
 * 回复item
 */
class QuestionReply(
    var reply: DHNewsQuestionReplyItem,
    var questionItem: DHNewsQuestionItem,
    var isLastReply: Boolean = false
) : RVItemType {
    override fun getRVItemType(): Int {
        return QTypeReply
    }
}
