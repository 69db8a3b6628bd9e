/*
 * Supplies the fixed channel entries shown for community detail, as ChannelItem objects with ids
 * 0, 1 and 2 in that order.
 */
package com.ralnenor.module_community.vm

import android.app.Application

import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.module_main.model.ChannelItem

class MoreServiceViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Computed on every read, so each access builds a new three-item list and changes to one list
     * never reach the next.
     */
    val communityDetailChannelData: ArrayList<ChannelItem> get() {
        val allSubView = ChannelItem(0, "所有圈子")
        val hasSubView = ChannelItem(1, "加入的圈子")
        val operatView = ChannelItem(2, "我的创建")
        val list = ArrayList<ChannelItem>()
        list.add(allSubView)
        list.add(hasSubView)
        list.add(operatView)
        return list
    }
}
