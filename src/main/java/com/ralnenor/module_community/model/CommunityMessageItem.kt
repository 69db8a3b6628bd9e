/*
 * One community message record; every field is nullable, so any reader must handle absent values,
 * and read is an Int whereas deleted is a Boolean.
 */
package com.ralnenor.module_community.model

data class CommunityMessageItem (
    var uuid: String?,
    var userId: String?,
    var title: String?,
    var type: Int?,
    var objId: String?,
    var read: Int?,
    var created: String?,
    var createdBy: String?,
    var updated: String?,
    var updatedBy: String?,
    var deleted: Boolean?,
    var content: String?)
