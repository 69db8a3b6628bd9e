/*
 * Request body naming the single item to collect by its id.
 */
package com.ralnenor.module_community.model

data class TopicCollectRequest(
    var itemId: String
)
