/*
 * Serializable report record whose properties all default to null, including a list of image
 * strings and the user's nickname and avatar strings.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

class HotReportModel : Serializable {
     val id: Int? = null
     val title: String? = null
     val imgs: MutableList<String>? = null
     val first_channel: String? = null
     val classify_id: Int? = null
     val sort: String? = null
     val cover_show_type: String? = null
     val use_id: Int? = null
     val use_id_type: String? = null
     val type: String? = null
     val is_top: String? = null
     val display_time: String? = null
     val operator_id: Int? = null
     val operator_name: String? = null
     val created_time: String? = null
     val updated_time: String? = null
     val delete_time: String? = null
     val is_del: String? = null
     val is_online: String? = null
     val u_nickname: String? = null
     val u_avatar: String? = null
     /**
      * This is the only var in the class, so it can be assigned after the object is built, while
      * every other field stays read-only.
      */
     var app_news_type: HomeNewsType? = null
}
