package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * @Description 圈子切换
 *
 */
class CicleTab(
    val title: String,
    val type: Int,
    val uuid: String?=null
) : Serializable
