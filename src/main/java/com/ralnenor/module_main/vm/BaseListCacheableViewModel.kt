/*
 * Gives list view models two simpleRequestData overloads that forward to the network library's
 * request helper. The helper is imported under another name so these member functions call it
 * rather than resolving to themselves.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.lib_network.request.simpleRequestData as requestWithCache

/**
 * 可缓存的列表 ViewModel：cacheKey 不为空时先读缓存再请求并写回缓存，为空时直接请求
 */
abstract class BaseListCacheableViewModel<D>(application: Application) : BaseListViewModel<D>(application) {

    fun <T> simpleRequestData(
        cacheKey: String?,
        dsl: RequestAction<AppResult<T>, AppResult<T>>.() -> Unit,
        block: (ResultData<T>) -> Unit
    ) = requestWithCache(cacheKey, dsl, block)

    /**
     * Passes a null cacheKey, so callers that need no cache can leave it out.
     */
    fun <T> simpleRequestData(
        dsl: RequestAction<AppResult<T>, AppResult<T>>.() -> Unit,
        block: (ResultData<T>) -> Unit
    ) = requestWithCache(null, dsl, block)
}
