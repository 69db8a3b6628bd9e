package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

/**
 * Captures the id and defers the topic request until the returned lambda is invoked.
 */
internal fun topicListApiCall(
  id: String
): suspend () -> Any? {
  return {
      apiService().getTopicListByManuscriptId(id)
  }
}
