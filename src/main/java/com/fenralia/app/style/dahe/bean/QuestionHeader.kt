/*
 * Header row holding the whole question response, reported as QTypeHeader.
 */
package com.fenralia.app.style.dahe.bean

import com.fenralia.app.style.dahe.adapter.RVItemType

/**
 * 问答头部的view
 */
class QuestionHeader(var data: DHNewsQuestionBean) : RVItemType {
    override fun getRVItemType(): Int {
        return QTypeHeader
    }
}
