/*
 * Wraps a save function and a reference cell so that run later saves the cell's current AppResult.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

internal class LikeCacheSaver(
    private val save: (AppResult?) -> Unit,
    private val outer: LikeRequest,
    private val result: Ref.ObjectRef<AppResult?>
) {
    fun run() {
       save(result.element)
    }
}
