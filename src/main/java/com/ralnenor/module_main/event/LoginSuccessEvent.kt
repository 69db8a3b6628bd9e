package com.ralnenor.module_main.event

/**
 * 登录成功(登录页关闭前发出，网页等页面据此刷新登录状态)
 */
class LoginSuccessEvent
