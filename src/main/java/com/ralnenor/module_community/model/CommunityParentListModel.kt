/*
 * Parent-list entry: uuid is fixed; name, logo and selected flag may change.
 */
package com.ralnenor.module_community.model

data class CommunityParentListModel (
        val uuid:String,
        var name:String,
        var logoUrl:String,
        var selected: Boolean)
