/*
 * Sends the article publish request map through the NewsApiService returned by apiService().
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.NewsApiService
import com.ralnenor.module_main.net.apiService

suspend fun publishArticleCall(map: Map<String, Any>): Any? {
    val service: NewsApiService = apiService()
    return service.publishArticle(map)
}
