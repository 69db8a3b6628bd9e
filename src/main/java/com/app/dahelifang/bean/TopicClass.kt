/*
 * Holds one topic class record; all fields are read-only and required.
 */
package com.app.dahelifang.bean

data class TopicClass(
    val addTime: String,
    val groupId: String,
    val lev: Int,
    val pid: Int,
    val rid: Int,
    val topicClassId: Int,
    val topicClassName: String,
    val updateTime: String
)
