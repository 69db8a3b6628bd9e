/*
 * Tells RxCache whether to store a banner result: only results that report success are kept, and
 * failures are passed over.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.LiveModel

import org.jaaksi.rxcache.ICacheable

/**
 * 广告位数据是否需要缓存，服务器返回成功才缓存，不成功不缓存
 */
class BannerCacheable : ICacheable<AppResult<List<LiveModel?>?>> {
    override fun cacheable(data: AppResult<List<LiveModel?>?>): Boolean {
        return data.isResultSuccess
    }
}
