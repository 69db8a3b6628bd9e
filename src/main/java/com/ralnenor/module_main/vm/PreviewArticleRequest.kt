/*
 * Exposes the article-preview API call as a suspend function taking a parameter map.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

suspend fun previewArticleRequest(map: MutableMap<String, Any>) = apiService().previewArticle( map)
