/*
 * Reports the outcome of an action on a list item.
 */
package com.ralnenor.module_community.model

/**
 * 列表条目操作（关注、点赞）的结果：条目位置和操作后的状态
 */
class BaseItemLiveData {
    /**
     * A value of -1 means no position has been set yet.
     */
    var position: Int = -1
    var status: Boolean = false
}
