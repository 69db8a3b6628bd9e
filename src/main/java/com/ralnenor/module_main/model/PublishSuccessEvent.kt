package com.ralnenor.module_main.model

/**
 * 发表成功(文章、图集、视频)：发表页发出，列表页收到后刷新
 */
class PublishSuccessEvent
