package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.LiveModel
import com.ralnenor.module_main.model.ResultList
import org.jaaksi.rxcache.type.CacheType

/**
 * 直播列表结果的缓存类型
 */
class LiveResultCacheType : CacheType<AppResult<ResultList<LiveModel>>>()
