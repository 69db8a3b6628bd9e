package com.ralnenor.module_main.model

/**
 * 服务：图标、服务 id 与类型（卡片的“更多”一格 type 为 1）
 */
class ZServiceModel {
    var zat_img: String? = null
    var zat_id: Int? = null
    var type: Int? = null
}
