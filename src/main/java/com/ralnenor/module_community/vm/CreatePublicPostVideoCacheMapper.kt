/*
 * Wraps a cached value as a successful ResultData flagged as coming from cache.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.request.ResultData

/**
 * 将缓存数据包装为成功结果集，并标记为缓存
 */
internal fun createPublicPostVideoCacheMapper(value: Any?): ResultData<Any?> {
    	return  ResultData.success<Any?>(value, true)
	}
