/*
 * Topic details, including display status and whether it is favorited.
 */
package com.ralnenor.module_community.model

data class TopicDetailModel(
    var uuid: String,
    var updated: String,
    var name: String,
    var displayStatus: Int,
    var favorited: Boolean,
    var displayName:String
)
