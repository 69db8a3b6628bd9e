/*
 * Turns any input, null included, into a successful ResultData holding that input, wherever an
 * androidx Function is expected.
 */
package com.ralnenor.module_main.widget.publish_floating

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

object EditorSubmitResultMapper : Function<Any?, ResultData<Any?>> {
    override fun apply(input: Any?): ResultData<Any?> = ResultData.success(input, true)
}
