/*
 * Pins the RxCache CacheType to banner results, an AppResult holding a nullable list of live
 * models.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.LiveModel

import org.jaaksi.rxcache.type.CacheType

class BannerCacheType : CacheType<AppResult<List<LiveModel?>?>>()
