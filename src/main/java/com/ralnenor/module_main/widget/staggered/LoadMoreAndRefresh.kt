package com.ralnenor.module_main.widget.staggered

/**
 * What StaggeredRecyclerView's refresh layout asks for: a pull down refreshes, a pull up loads the next page.
 */
interface LoadMoreAndRefresh {
    fun onRefresh()
    fun onLoadMore()
}
