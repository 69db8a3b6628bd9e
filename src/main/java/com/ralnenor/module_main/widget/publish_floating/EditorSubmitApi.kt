/*
 * Sends the edit map to the manuscript edit api when isGaoJianEdit is set, otherwise to the
 * new/draft edit api.
 */
package com.ralnenor.module_main.widget.publish_floating

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.ArticleBean
import com.ralnenor.module_main.net.apiService

suspend fun submitEditorApi(
    model: ArticleBean,
    map: Map<String, Any>
): AppResult<Any> {
    return if (model.isGaoJianEdit) {
        // 稿件编辑
        apiService().editGaoJianAsync(map)
    } else {
        // 新建含草稿编辑
        apiService().editCaoGaoAsync(map)
    }
}
