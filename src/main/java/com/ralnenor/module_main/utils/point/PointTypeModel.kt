package com.ralnenor.module_main.utils.point

/**
 * 获取点标列表所需参数集合类
 */
data class PointTypeModel(
    var pTypeId: String,
    var typeId: String
)
