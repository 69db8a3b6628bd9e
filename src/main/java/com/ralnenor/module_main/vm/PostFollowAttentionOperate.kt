/*
 * Sends a follow-status request for one target with the given type.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

internal suspend fun attentionOperate(targetId:Int,type:Int) = apiService().attentionOperate(mutableMapOf("target_id" to targetId,"type" to type))
