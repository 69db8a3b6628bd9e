/*
 * Suspends while the given map is sent to the service's talk-id binding call.
 */
package com.ralnenor.module_main.widget.publish_floating

import com.ralnenor.module_main.net.apiService

suspend fun bindingTalkIdRequest(map:Map<String,Any>)=apiService().bindingTalkId(map)
