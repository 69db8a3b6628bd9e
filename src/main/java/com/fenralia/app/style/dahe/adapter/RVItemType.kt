package com.fenralia.app.style.dahe.adapter

/**
 * A row of the questions-under-an-article list: the view type its row takes.
 */
interface RVItemType {
    fun getRVItemType(): Int
}
