package com.ralnenor.module_main.event

/**
 * 提现成功(提现结果页发出，确认提现页据此关闭)
 */
class CashOutSuccessEvent
