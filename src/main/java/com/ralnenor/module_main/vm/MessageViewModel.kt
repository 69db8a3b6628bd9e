package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.router.RouterActivityPath
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.MainMessageModel
import com.ralnenor.module_main.model.MainMessageNumber
import com.ralnenor.module_main.model.MainShowMessageModel
import com.ralnenor.module_main.net.myApiService

/**
 * These labels are compared as exact strings, so changing the text changes which request is made.
 */
const val MESSAGE_COMMUNITY_TYPE = "社区通知"//列表消息类型
const val MESSAGE_IDENTIFY_TYPE = "认证通知"//列表消息类型
const val MESSAGE_SYSTEM_TYPE = "系统通知"//列表消息类型

/**
 * 消息页：各类通知最新一条与未读数（/api/notice/getTypeNums），点赞/关注/评论的未读数；用户关闭开启推送的提示后不再显示
 */
class MessageViewModel(application: Application) : BaseViewModel(application) {
    val messageData = MutableLiveData<List<MainShowMessageModel>>()
    val numberData = MutableLiveData<MainMessageNumber>()
    var isOnClickClose = false

    fun getMessageData_2() {
        simpleRequestData<MainMessageModel>({ myApiService().getMainMessageData() }, { data ->
            messageData.value = listOf(
                MainShowMessageModel(R.drawable.icon_image_community, MESSAGE_COMMUNITY_TYPE, null),
                MainShowMessageModel(R.drawable.message_item_system, MESSAGE_SYSTEM_TYPE, data?.xt_sh),
                MainShowMessageModel(R.drawable.ic_message_identify, MESSAGE_IDENTIFY_TYPE, data?.xt_auth),
                MainShowMessageModel(R.drawable.msg_ding_news_icon, RouterActivityPath.MESSAGE_DING_TYPE, data?.gg)
            )
            numberData.value = MainMessageNumber(
                followNumber = data?.xt_gz?.noread.orZero(),
                likeNumber = data?.xt_zhsc?.noread.orZero(),
                commentNumber = data?.xt_pl?.noread.orZero()
            )
        })
    }

    private fun String?.orZero() = if (isNullOrEmpty()) "0" else this
}
