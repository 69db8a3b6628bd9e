/*
 * Holds posting limits with local defaults: 1 to 300 seconds for both video kinds, and topic names
 * of 1 to 20 characters with at most 1 topic.
 */
package com.ralnenor.module_community.model

/**
 * 发帖用到的公共参数：视频时长与拍摄时长范围（秒），热点名称字数范围、个数上限、不可包含的字符和是否去除首尾空格
 */
class ParamsModel {
    var minVideoTime: Int = 1
    var maxVideoTime: Int = 300
    var minRecordVideoTime: Int = 1
    var maxRecordVideoTime: Int = 300
    var subjectMin: Int = 1
    var subjectMax: Int = 20
    var subjectSize: Int = 1
    /**
     * Empty by default, so no character is barred.
     */
    var subjectInalid: List<String> = listOf()
    var subjectTitleTrim: String = ""
}
