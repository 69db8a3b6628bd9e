/*
 * Wraps a cache-saving function with one result held in a Ref, and passes that result to the
 * function when invoke is called.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

//保存缓存
class CommunitySearchCircleCacheSaver constructor(
    private val save: (AppResult?) -> Unit,
    private val outer: CommunitySearchCircleRequest,
    private val result: Ref.ObjectRef<AppResult?>
) {
    fun invoke() {
        save(result.element)
    }
}
