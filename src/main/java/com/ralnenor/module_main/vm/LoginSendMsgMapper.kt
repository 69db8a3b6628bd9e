/*
 * Wraps any cached value as a successful ResultData that is flagged as coming from the cache.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

/**
 * 将缓存数据包装为来自缓存的成功结果
 *
 */
internal val loginSendMsgMapper = Function<Any?, ResultData<Any?>> {
    ResultData.success(it, true)
}
