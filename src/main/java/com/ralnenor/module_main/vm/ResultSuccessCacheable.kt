/*
 * Tells the cache whether a home news list response should be stored.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.HomeNewsBean
import org.jaaksi.rxcache.ICacheable

/**
 * 缓存接口数据成功
 * @return boolean true 说明当前的数据需要被存储到缓存 false 不保存当前的缓存
 */
class ResultSuccessCacheable : ICacheable<AppResult<AppListResult<HomeNewsBean>>>
{
    override fun cacheable(data: AppResult<AppListResult<HomeNewsBean>>): Boolean
    {
        // Only responses that report success return true, so error responses are not kept in the
        // cache.
        return data.isResultSuccess()
    }
}
