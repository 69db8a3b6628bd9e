package com.ralnenor.lib_base.event

/**
 * 字体大小改变刷新消息页
 */
class TextSizeChangeMsgPageEvent()
