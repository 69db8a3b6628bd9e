/*
 * Feedback form state; asImages starts empty and maxImageNum at 9.
 */
package com.ralnenor.module_community.model

/**
 * 意见反馈（服务中心）填写的内容：图片、背景图、最多可选图片数
 */
class ServiceModel {
    var asImages: ArrayList<TopicImage> = ArrayList()
    var backgroundUrl: String? = null
    var maxImageNum: Int = 9
}
