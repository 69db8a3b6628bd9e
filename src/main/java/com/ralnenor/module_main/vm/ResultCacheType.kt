package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.HomeNewsBean
import org.jaaksi.rxcache.type.CacheType

// 缓存数据的类型信息
class ResultCacheType : CacheType<AppResult<AppListResult<HomeNewsBean>>>()
