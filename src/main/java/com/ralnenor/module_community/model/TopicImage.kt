/*
 * Image reference with pixel size, byte size, author and optional filename.
 */
package com.ralnenor.module_community.model

class TopicImage(var url: String, var width: Int = 0, var height: Int = 0, var size: Long = 0L, var authorId: String) {
    var filename: String? = null   //	图片名称
}
