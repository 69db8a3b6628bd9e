package com.ralnenor.module_main.event

/**
 * 支付成功(赞赏页据此刷新)
 */
class PaySuccessEvent
