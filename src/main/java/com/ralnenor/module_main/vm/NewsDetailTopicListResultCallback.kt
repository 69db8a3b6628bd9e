/*
 * Passes whatever element the shared ObjectRef holds at call time to onResult, including null.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

import kotlin.jvm.internal.Ref

private class NewsDetailTopicListResultCallback(
    private val onResult: (AppResult<*>?) -> Unit,
    private val result: Ref.ObjectRef<AppResult<*>?>,
) {
    suspend operator fun invoke() {
        onResult(result.element)
    }
}
