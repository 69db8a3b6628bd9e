package com.ralnenor.module_main.event

/**
 * 赞赏成功：赞赏成功页"完成"时发出，详情页收到后刷新赞赏信息
 */
class RewardSuccessEvent
