package com.ralnenor.module_main.model

/**
 * 外链图片转存(/common/upload/exchangePicture)的结果：new_url 为转存后的地址
 */
class ReplaceUrlModel(val new_url: String? = null)
