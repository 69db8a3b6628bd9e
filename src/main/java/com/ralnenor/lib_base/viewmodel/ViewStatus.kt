/*
 * Enumerates nine display states for a page, covering loading, shown content, empty results and
 * several kinds of error.
 */
package com.ralnenor.lib_base.viewmodel

/**
 * 页面状态
 */
enum class ViewStatus {
    LOADING, EMPTY, SHOW_CONTENT, NO_MORE_DATA, REFRESH_ERROR, LOAD_MORE_FAILED, NETWORK_ERROR, SEARCH_NO_DATA, CONTENT
}
