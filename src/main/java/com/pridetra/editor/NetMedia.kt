package com.pridetra.editor

/**
 * 网络多媒体实体类
 * @property mediaName 多媒体文件名称
 * @property mediaType 多媒体类型，0:video, 1:audio, 2:picture
 * @property url 多媒体远程地址
 * @property duration 视频/音频多媒体时长(毫秒)
 * @property poster 视频/音频多媒体预览图片地址
 */
class NetMedia(
    var mediaName: String,
    var mediaType: Int,
    var url: String,
    var duration: Long = 0L,
    var poster: String? = null
)
