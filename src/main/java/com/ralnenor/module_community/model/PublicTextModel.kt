/*
 * Same fields and defaults as PublicImageModel, here for a text vote.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * 文字投票帖的设置：封面、起止时间、单选/多选、每人可投票数（及其范围，取自公共参数）、选项
 */
class PublicTextModel : Serializable {
    var backgroundUrl: String? = null
    var startDate: Long = 0
    var endDate: Long = 0
    var multipleChoice: Boolean = false
    var userLimit: Int = 1
    var userLiminMin: Int = 1
    var userLiminMax: Int = 1
    /**
     * Starts as an empty list, not null.
     */
    var asItem: ArrayList<VoteItemModel> = arrayListOf()
}
