/*
 * Passes the given map to the user API service's postCertInfo call and returns its result.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.userApiService

internal suspend fun postCertInfoApi(map: Map<String, Any>) = userApiService().run {
    postCertInfo(map)
}
