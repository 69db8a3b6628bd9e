/*
 * Holds one stored file's metadata, all as strings, including its URL, size, type and group.
 */
package com.app.dahelifang.bean

data class Image(
        val addTime: String,
        val extension: String,
        val fileId: String,
        val fileSize: String,
        val fileType: String,
        val fileUrl: String,
        val groupId: String,
        val updateTime: String
)
