/*
 * Posts a manuscript deletion through the retrofit ApiService, sending the id and global id in one
 * map.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.module_main.net.ApiService

suspend fun deleteManuscriptCall(
    id: Int,
    globalId: String
) =
    NewRetrofitHelper.getService(ApiService::class.java).postManuscriptDel(mutableMapOf("ids" to id, "global_ids" to globalId))
