/*
 * Wraps any input, null included, in a success ResultData flagged true, which is how cached
 * comment data is delivered.
 */
package com.ralnenor.module_community.view.comment

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

class LikeCommentTransform : Function<Any?, ResultData<*>?> {
    override fun apply(input: Any?): ResultData<*> {
        return ResultData.success(input, true)
    }
}
