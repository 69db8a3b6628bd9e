/*
 * Serializable channel entry, where two entries are equal when name, id and category_type all
 * match, and a category_type of "2" marks a city channel.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

/**
 * 栏目实体类
 */
class ChannelItem(
    var id: Int = 0,
    var name: String = "",
    var level: Int = 0,
    var pid: Int = 0,
    var type: Int? = null,
    /**
     * 分类类型，2-地区
     */
    var category_type: String? = null
) : Serializable {
    /**
     * The getter ignores the stored value: it is true when id is 0 or more and false for a
     * negative id such as -1.
     */
    var canEdit: Boolean? = true
        get() = id >= 0

    override fun equals(other: Any?): Boolean {

        if (other == null || other is ChannelItem) {
            val ic = other as ChannelItem?
            if (name == ic?.name && id == ic?.id && category_type == ic?.category_type) {
                return true
            }
        }
        return false
    }

    fun isCityChannel(): Boolean {
        return category_type == "2"
    }

}
