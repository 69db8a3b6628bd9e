/*
 * Reads ref.element when called and passes it to saveCache, so whatever the ref holds then is
 * saved, null included.
 */
package com.ralnenor.module_main.view.comment

import com.ralnenor.lib_network.base.AppResult

import kotlin.jvm.internal.Ref

/**
 * 将请求结果交给缓存方法保存
 */
suspend fun commentListCacheSave(saveCache: (item: AppResult<*>?) -> Unit, ref: Ref.ObjectRef<AppResult<*>?>){
    saveCache.invoke(ref.element)
}
