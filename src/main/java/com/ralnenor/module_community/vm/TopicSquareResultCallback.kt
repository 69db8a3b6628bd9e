/*
 * Passes whatever AppResult the shared reference holds when invoked, possibly null, to the
 * onResult callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

class TopicSquareResultCallback(
    private val onResult: (AppResult<*>?) -> Unit,
    private val request: TopicSquareListSimpleRequest,
    private val resultRef: Ref.ObjectRef<AppResult<*>?>,
) {



    suspend operator fun invoke() {

        onResult.invoke(resultRef.element)

    }
}
