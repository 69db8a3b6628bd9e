/*
 * Holds a result so that, when run, only its error is handed to the fail callback.
 */
package com.ralnenor.module_main.widget.publish_floating

import com.ralnenor.lib_network.request.ResultData

private class EditorSubmitFailRunnable internal constructor(
    private val data: ResultData<*>,
    private val onFail: EditorSubmitFail,
) : Runnable {
  override fun run(): Unit {
    onFail.invoke(data.error)
  }
}
