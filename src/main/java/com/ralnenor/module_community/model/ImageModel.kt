package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * 帖子图片：列表用小图，预览用大图
 */
class ImageModel(var url: String, var largeUrl: String, var width: Int, var height: Int) : Serializable
