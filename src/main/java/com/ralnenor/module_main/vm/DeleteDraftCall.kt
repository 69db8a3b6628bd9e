package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

/**
 * Sends ids as an Int and global_ids as a String to delDraft.
 */
internal suspend fun deleteDraftCall(first: Int, second: String) =
        mutableMapOf<String,Any>("ids" to first,"global_ids" to second.toString()).let { apiService().delDraft(it) }
