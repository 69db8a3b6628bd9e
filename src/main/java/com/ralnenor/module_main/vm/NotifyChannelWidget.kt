package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

/**
 * 将请求结果交给回调
 */
internal fun notifyChannelWidget(
  callback: (result: AppResult<ChannelInfoResult>) -> Unit,
  res: Ref.ObjectRef<AppResult<ChannelInfoResult>>
) {
  // The ref is read when this is called, so the callback gets whatever value it holds at that
  // moment.
  val result = res.element
  callback(result)
}
