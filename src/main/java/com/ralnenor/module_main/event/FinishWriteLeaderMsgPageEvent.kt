package com.ralnenor.module_main.event

/**
 * 留言提交成功(确认页发出，写留言页据此关闭)
 */
class FinishWriteLeaderMsgPageEvent
