package com.ralnenor.horizontal_refresh

/**
 * Told when the list is pulled past its left or right edge.
 */
interface RefreshCallBack {
    fun onLeftRefreshing()
    fun onRightRefreshing()
}
