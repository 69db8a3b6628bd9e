/*
 * Separator row; the list builder sets isLongLine true between questions and false between
 * replies.
 */
package com.fenralia.app.style.dahe.bean

import com.fenralia.app.style.dahe.adapter.RVItemType

/**
 * 分隔线
 */
class QuestionSliceLine(var isLongLine: Boolean = false) : RVItemType {
    override fun getRVItemType(): Int {
        return QTypeSliceLine
    }

}
