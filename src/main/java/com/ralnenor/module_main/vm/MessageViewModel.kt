package com.ralnenor.module_main.vm

/**
 * These labels are compared as exact strings, so changing the text changes which request is made.
 */
const val MESSAGE_COMMUNITY_TYPE = "社区通知"//列表消息类型
const val MESSAGE_IDENTIFY_TYPE = "认证通知"//列表消息类型
const val MESSAGE_SYSTEM_TYPE = "系统通知"//列表消息类型
