package com.ralnenor.module_main.model

import java.io.Serializable

/**
 * 用户认证信息
 */
data class UserCert(val info: String? = null) : Serializable
