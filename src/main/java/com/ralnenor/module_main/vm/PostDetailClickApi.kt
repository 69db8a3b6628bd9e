/*
 * Posts a detail click through the view model's apiService, replacing null arguments with an empty
 * string or 0.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.ApiService

internal suspend fun NewsDetailViewModel.postDetailClickApi(
  nId: String?,
  nType: Int?,
  toUId: Int?,
  type: Int
): Any {
  return apiService.postDetailClick(
    mutableMapOf(
      "n_id" to (nId ?: ""),
      "n_type" to (nType ?: 0),
      "to_u_id" to (toUId ?: 0),
      "type" to type
    )
  )
}
