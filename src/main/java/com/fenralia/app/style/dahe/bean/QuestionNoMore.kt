/*
 * Stateless end-of-list row reported as QTypeNoMore.
 */
package com.fenralia.app.style.dahe.bean

import com.fenralia.app.style.dahe.adapter.RVItemType

/**
 * 到话题底部了
 */
class QuestionNoMore : RVItemType {
    override fun getRVItemType(): Int {
        return QTypeNoMore
    }
}
