/*
 * Subclasses rxcache's CacheType with the recommend-feed result type as its type argument, so
 * cache calls can be given that type.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.HomeNewsBean

import org.jaaksi.rxcache.type.CacheType

class RecommendFeedCacheType : CacheType<AppResult<AppListResult<HomeNewsBean>>>()
