/*
 * Collection record returned for an item, with its id and creation time.
 */
package com.ralnenor.module_community.model

data class TopicCollectResponse(
    var uuid: String,
    var created: String,
    var itemId: String
)
