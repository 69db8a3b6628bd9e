/*
 * Passes the result held in a reference holder to the given callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

private fun Ref.ObjectRef<out AppResult<*>>.notifyLikeResult(onResult: (AppResult<*>) -> Unit) =
    onResult(element)
