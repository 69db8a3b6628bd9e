/*
 * Builds a map keyed ids and global_ids and passes it to apiService().delDraft.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

internal suspend fun deleteDraftCall(ids: Int, globalIds: String) =
        mutableMapOf<String,Any>("ids" to ids,"global_ids" to globalIds).let { apiService().delDraft(it) }
