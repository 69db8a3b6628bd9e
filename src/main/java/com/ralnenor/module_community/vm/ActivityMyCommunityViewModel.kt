/*
 * Supplies the two tab channels of the my-community page and loads no list itself.
 */
package com.ralnenor.module_community.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_community.model.CommunityListChildModel
import com.ralnenor.module_main.model.ChannelItem

/**
 * 我的社区：两个标签页（我创建的圈子、我加入的圈子），列表由各自的 Fragment 加载
 */
class ActivityMyCommunityViewModel(application: Application) : BaseListViewModel<CommunityListChildModel>(application) {

    /**
     * A getter, so each read builds a new list with ids 0 and 1, and changes to one copy are lost
     * on the next read.
     */
    val communityDetailChannelData: ArrayList<ChannelItem>
        get() = arrayListOf(ChannelItem(0, "我的创建"), ChannelItem(1, "加入的圈子"))

    /**
     * Does nothing, so no request starts from here.
     */
    override fun load(vararg params: Any?) {
    }
}
