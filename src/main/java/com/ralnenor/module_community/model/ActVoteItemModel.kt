/*
 * Carries one vote option. PostVoteAdapter uses voteType.value as the view type, so voteType
 * decides whether a text row or an image row shows it.
 */
package com.ralnenor.module_community.model

import java.io.Serializable

/**
 * 投票选项：帖子详情里的投票项，发布投票帖时的选项
 */
class ActVoteItemModel(
    var voteType: VoteType,
    var isSelected: Boolean = false,
    var voteText: String = "",
    var voteImage: String = ""
) : Serializable {
    var uuid: String = ""
    var url: String = ""
    var context: String = ""
    var index: Int = 0
    var initCount: Int = 0
    var voteCount: Int = 0
    var totalVoteCnt: Int = 0

    //是否选中，同 isSelected
    var isSelect: Boolean
        get() = isSelected
        set(value) {
            // Writes through to isSelected, so both names always hold one flag.
            isSelected = value
        }
}
