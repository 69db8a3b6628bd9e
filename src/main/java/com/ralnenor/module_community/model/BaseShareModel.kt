/*
 * Mutable share data for one community item; itemType starts as POST, and other fields start
 * empty, null, zero or -1 until set.
 */
package com.ralnenor.module_community.model

class BaseShareModel {
    var itemType = CommunityType.POST
    var n_abstract: String? = null
    var u_id: String = ""
    var n_id: String = ""
    var n_title: String = ""
    var n_content: String? = null
    var n_cover_url: String? = null
    var n_only_me_see: Int = 0
    var show_no_like = 0
    var n_type: Int = -1
    var share_h5_url: String? = null
    var dis_like_category: List<String>? = null
}
