/*
 * Sends the submitted field map to one of two edit endpoints: the manuscript-edit one only when
 * the article is a manuscript edit being published, otherwise the draft-edit one.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.ArticleBean
import com.ralnenor.module_main.net.apiService

class EditorSubmitApiCall(private val model: ArticleBean,
                          private val isPublish: Boolean,
                          private val map: Map<String, Any>) {
    /**
     * 提交到服务器
     */
    suspend fun call(): AppResult<*>? {
        return if (model.isGaoJianEdit && isPublish) {//将高简发布
            apiService().editGaoJianAsync(map)
        } else {//修改草稿
            apiService().editCaoGaoAsync(map)
        }
    }

}
