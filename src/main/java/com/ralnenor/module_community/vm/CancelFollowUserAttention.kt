/*
 * Calls attentionOperate with the post author's user id as target_id and type 2.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_main.net.apiService

suspend fun CommunityPostViewModel.cancelFollowUserAttention() = apiService().attentionOperate(
    mutableMapOf("target_id" to postModel.author.userId, "type" to 2)
)
