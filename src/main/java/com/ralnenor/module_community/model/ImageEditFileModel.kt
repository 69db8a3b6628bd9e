/*
 * Describes an image with its size and format. png stores a PictureType value and defaults to JPG
 * (0). getTestImg returns the empty image used by text vote options.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * 已上传（或编辑后待上传）的一张图片：地址、宽高、图片格式（PictureType 的 value）和大小
 */
class ImageEditFileModel(var url: String, var width: Int = 0, var height: Int = 0, var png: Int = PictureType.JPG.value, var size: Long = 0L) : Serializable

/**
 * 图片格式，value 随图片编辑结果（edit_imgs_s）传递
 */
enum class PictureType(val value: Int) {
    JPG(0), PNG(1), GIF(2)
}

/**
 * 文字投票项没有图片，其 voteImage 为空
 */
fun getTestImg(): String = ""
