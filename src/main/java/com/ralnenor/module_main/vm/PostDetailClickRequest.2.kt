package com.ralnenor.module_main.vm

/**
 * Null arguments are sent as an empty string or 0 so every key is always present.
 */
internal suspend fun VideoDetailViewModel.postDetailClick(nId: String?, nType: Int?, toUId: Int?, type: Int): Any? {
    return apiService.postDetailClick(
        mutableMapOf(
            "n_id" to (nId ?: ""),
            "n_type" to (nType ?: 0),
            "to_u_id" to (toUId ?: 0),
            "type" to type
        )
    )
}
