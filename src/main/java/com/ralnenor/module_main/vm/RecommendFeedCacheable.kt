/*
 * Decides whether a recommend-feed result may be stored by rxcache. Only results whose
 * isResultSuccess is true are cacheable.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.HomeNewsBean

import org.jaaksi.rxcache.ICacheable

class RecommendFeedCacheable : ICacheable<AppResult<AppListResult<HomeNewsBean>>> {

    override fun cacheable(data: AppResult<AppListResult<HomeNewsBean>>): Boolean {
        return data.isResultSuccess
    }

}
