/*
 * Reads the AppResult held in the shared reference at call time and passes it to the callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.ChannelInfoModel
import kotlin.jvm.internal.Ref

/**
 * 将请求结果交给回调
 */
internal fun notifyChannelWidget(
  callback: (result: AppResult<List<ChannelInfoModel>>) -> Unit,
  res: Ref.ObjectRef<AppResult<List<ChannelInfoModel>>>
) {
  val result = res.element
  callback(result)
}
