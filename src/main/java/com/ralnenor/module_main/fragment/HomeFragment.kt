package com.ralnenor.module_main.fragment

import com.ralnenor.module_main.model.ChannelItem

/**
 * 频道管理页请求码
 */
private const val CODE_CHANNEL_MANAGER = 1
/**
 * 关注频道ID
 */
const val FOCUS_CHANNEL_ID = -100

/**
 * Uses FOCUS_CHANNEL_ID, which is shared so other code can recognise this channel by its id.
 */
val focusChannel = ChannelItem(FOCUS_CHANNEL_ID, "关注")
