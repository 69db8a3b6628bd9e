/*
 * Serializable full record of one draft, covering content, cover images and size, location, tags,
 * sync state, timestamps, author and linked topics.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

class DraftDetailModel : Serializable {
    val global_id: String? = null

    /**
     * Only this property, topicList and nd_reward are var; every other property is a val that
     * stays at its null or zero default.
     */
    var nd_cover_show_type: Int? = null
    val nd_category: Int = 0
    val nd_category_name: String? = null
    val nd_content: String? = null
    val nd_cover_height: Int = 0
    val nd_cover_width: Int = 0
    val nd_create_time: String? = null
    val nd_del: Int = 0
    val nd_delete_time: String? = null
    val nd_id: Int = 0
    val nd_is_original: String? = null
    val nd_lat: String? = null
    val nd_location_name: String? = null
    val nd_lon: String? = null
    val nd_sync_status: Int = 0
    val nd_sync_time: String? = null
    val nd_tags: String? = null
    val nd_title: String? = null
    val nd_type: Int = 0
    val nd_update_time: String? = null
    val share_h5_url: String? = null
    /**
     * When this list is non-null, Java serialization of the draft also serializes each
     * HotTopicModel in it, so that type must be Serializable too.
     */
    var topicList:ArrayList<HotTopicModel>? = null
    val u_id: Int = 0
    val u_nickname: String? = null
    var nd_reward: String? = null
    val nd_resource_url: ArrayList<String>? = null
    val nd_cover_url: ArrayList<String>? = null
}
