/*
 * Forwards the parameter map unchanged to apiService().bindingTalkId.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

internal suspend fun bindingTalkIdCall(params: Map<String, Any>) = apiService().bindingTalkId(params)
