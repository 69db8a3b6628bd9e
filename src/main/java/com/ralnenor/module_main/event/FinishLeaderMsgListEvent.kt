package com.ralnenor.module_main.event

/**
 * 关闭留言列表页
 */
class FinishLeaderMsgListEvent
