/*
 * Decides whether a network result for the live list may be stored in the rxcache cache.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.LiveModel
import com.ralnenor.module_main.model.ResultList
import org.jaaksi.rxcache.ICacheable

class SuccessResultCacheable : ICacheable<AppResult<ResultList<LiveModel>>> {
    /**
     * @param data 请求网络返回的数据
     * @return  true： 当前[data]允许缓存 false:不缓存
     */
    override fun cacheable(data: AppResult<ResultList<LiveModel>>): Boolean {
        // Only results that report success are cached, so errors never replace stored data.
        return data.isResultSuccess()
    }
}
