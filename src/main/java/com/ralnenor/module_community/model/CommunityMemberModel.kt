/*
 * Data class whose follow and posts are strings, while followStatus is a Boolean.
 */
package com.ralnenor.module_community.model

data class CommunityMemberModel
(var id: Int,var name: String,var follow: String,var posts: String,var followStatus: Boolean,var avatar:String)
