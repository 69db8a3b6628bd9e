/*
 * Sends the stored id under the map key "id" to the preview API and returns its raw result.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.net.apiService

/**
 * 获取预览秘钥的请求
 */
internal class GetPreviewKeyFetch(private val nmId: Int) {

    suspend operator fun invoke(): AppResult<*>? =
            apiService().previewArticle(mutableMapOf<String, Any>("id" to nmId))

}
