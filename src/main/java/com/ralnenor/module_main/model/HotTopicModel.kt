/*
 * Serializable topic record whose identity depends only on its title and id, so collections treat
 * copies with other counts or attention states as the same topic.
 */
package com.ralnenor.module_main.model

import java.io.Serializable
import java.util.Objects

class HotTopicModel : Serializable {
     val cover_url: String? = null
     val discuss_num: String? = null
     val show_num: String? = null
     var is_attention: Int? = null
     var title: String? = null
     val inc_hot_num: Int? = null
     var id: Int? = null
     val introduction: String? = null
     val read_num: String? = null
     val create_time: String? = null
     val avatar: String? = null
     val is_have: Int? = null
     var objectRule: String = "#"
     var share_hottopic_url: String? = null

    /**
     * Null titles or ids on both sides still count as matching, and fields such as is_attention
     * are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val model = other as HotTopicModel
        return title == model.title && id == model.id
    }

    /**
     * Hashes the same two fields that equals compares, so equal topics always share a hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(title, id)
    }
}
