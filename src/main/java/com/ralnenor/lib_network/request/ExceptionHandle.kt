/*
 * Maps any request throwable to an AppException with a code and a user message. An AppException
 * passes through unchanged, an HTTP error keeps its status code, parse, timeout, connection and
 * SSL failures get their own constants, and anything else, null included, gets UNKNOWN; the
 * original throwable is kept as the cause.
 */
package com.ralnenor.lib_network.request

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * 把请求中的异常转为 AppException
 */
object ExceptionHandle {
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val SSL_ERROR = 1004
    const val TIMEOUT_ERROR = 1006

    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is HttpException -> AppException(e.code(), "网络连接错误(${e.code()})", e)
        is JsonParseException, is JSONException, is ParseException -> AppException(PARSE_ERROR, "数据解析错误", e)
        is SocketTimeoutException -> AppException(TIMEOUT_ERROR, "网络连接超时", e)
        is ConnectException, is UnknownHostException -> AppException(NETWORK_ERROR, "网络连接失败，请检查网络", e)
        is SSLException -> AppException(SSL_ERROR, "证书验证失败", e)
        else -> AppException(UNKNOWN, "未知错误", e)
    }
}
