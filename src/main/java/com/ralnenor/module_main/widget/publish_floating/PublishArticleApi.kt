/*
 * Forwards the publish parameter map to the API service's publishArticle call.
 */
package com.ralnenor.module_main.widget.publish_floating

import com.ralnenor.module_main.net.apiService

suspend fun publishArticleApi(par: Map<String, Any>) = apiService().publishArticle(par)
