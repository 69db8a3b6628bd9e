package com.ralnenor.module_main.widget.publish_floating

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

/**
 * Receives the final AppResult once a submit finishes.
 */
internal typealias EditorSubmitCallback = (AppResult<*>) -> Unit

/**
 * Receives the error taken from a failed ResultData; it may be null.
 */
internal typealias EditorSubmitFail = (Any?) -> Unit

// Passes the stored request result on to the callback
internal fun editorSubmitCallbackBlock(
    callback: EditorSubmitCallback,
    result: Ref.ObjectRef<Any?>,
): suspend (Any?) -> Unit = {
    callback(result.element as AppResult<*>)
}
