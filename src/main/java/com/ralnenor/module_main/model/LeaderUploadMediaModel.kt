package com.ralnenor.module_main.model

/**
 * 留言(及回复)上传后的媒体：图片地址与视频(地址和封面)，以 JSON 存于 resource_url
 */
data class LeaderUploadMediaModel(
    var images: MutableList<String> = ArrayList(),
    var videos: MutableList<LeaderUploadMediaSubModel> = ArrayList()
)
