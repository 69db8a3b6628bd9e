package com.ralnenor.lib_network.request

/**
 * 请求异常：错误码与提示信息
 */
class AppException(val errCode: Int, val errorMsg: String?, cause: Throwable? = null) : Exception(errorMsg, cause)
