/*
 * Wraps any input, null included, in a success ResultData with the flag true; requestTopicList
 * applies it to cached data.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function

import com.ralnenor.lib_network.request.ResultData

internal object TopicListResultMapper : Function<Any?, ResultData<Any?>> {
  override fun apply(input: Any?): ResultData<Any?> {
    return ResultData.success(input, true)
  }
}
