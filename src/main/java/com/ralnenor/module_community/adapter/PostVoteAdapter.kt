package com.ralnenor.module_community.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ralnenor.module_community.model.ActVoteItemModel

/**
 * A vote's options (text or image rows, TextVoteProvider / ImgVoteProvider): at most multiSelectCnt of them can
 * be selected while canSelect; once the user has voted (or the vote is over) showResult makes each row show its
 * votes and share of totalCount.
 */
class PostVoteAdapter(multiSelectCnt: Int) : BaseProviderMultiAdapter<ActVoteItemModel>() {
    var showResult = false
    var totalCount = 0
    var selectCnt = 0

    @set:JvmName("assignCanSelect")
    var canSelect = true

    init {
        addItemProvider(TextVoteProvider(multiSelectCnt))
        addItemProvider(ImgVoteProvider(multiSelectCnt))
    }

    /** The vote's total and whether its results show (the user took part, or it is over). */
    fun initParams(totalCount: Int, showResult: Boolean) {
        this.totalCount = totalCount
        this.showResult = showResult
    }

    fun setCanSelect(canSelect: Boolean) {
        this.canSelect = canSelect
        notifyDataSetChanged()
    }

    override fun getItemType(data: List<ActVoteItemModel>, position: Int) = data[position].voteType.value
}
