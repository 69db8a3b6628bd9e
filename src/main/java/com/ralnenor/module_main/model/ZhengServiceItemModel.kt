/*
 * A single serializable service entry: id, type, name, icon, link, description and share title,
 * all optional.
 */
package com.ralnenor.module_main.model

import java.io.Serializable

data class ZhengServiceItemModel(
    var zal_id: Int? = null,
    var zal_type: Int? = null,
    var zal_name: String? = null,
    var zal_icon: String? = null,
    var zal_link: String? = null,
    var zal_description: String? = null,
    var share_title:String? = null
) : Serializable
