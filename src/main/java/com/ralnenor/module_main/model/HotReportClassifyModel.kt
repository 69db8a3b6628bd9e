/*
 * Serializable classification entry. Every property is a nullable val that starts as null, so
 * Kotlin code cannot assign it and values must be written reflectively.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

class HotReportClassifyModel : Serializable {
     val id: Int? = null
     val classify_name: String? = null
     val sort: String? = null
     val operator_id: Int? = null
     val operator_name: String? = null
     val created_time: String? = null
     val updated_time: String? = null
     val delete_time: String? = null
     val is_del: String? = null
     val status: String? = null
}
