/*
 * Shows one text option of a vote list and toggles its selection when the row is tapped. It uses
 * the same PostVoteAdapter state as the image provider: showResult and totalCount control the
 * result label, canSelect gates taps, and selectCnt counts current selections against
 * multiSelectCnt. The selected state is copied onto the label, the result, the check icon and the
 * row, so each one can style itself.
 */
package com.ralnenor.module_community.adapter

import android.widget.TextView
import android.widget.ImageView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.ActVoteItemModel
import com.ralnenor.module_community.model.VoteType
import com.ralnenor.module_main.R
import kotlin.math.round as rint

class TextVoteProvider(var multiSelectCnt: Int = 1) :
    BaseItemProvider<ActVoteItemModel>() {
    override val itemViewType: Int
        get() = VoteType.TEXT.value

    override val layoutId: Int
        get() = R.layout.item_post_vote_text

    override fun convert(helper: BaseViewHolder, item: ActVoteItemModel) {
        val adapter = getAdapter() as PostVoteAdapter

        // If results are off or there are no votes, the label is emptied rather than hidden. This
        // also clears numbers left over from a recycled row.
        if (adapter.showResult && adapter.totalCount != 0) {
            val result =
                "${item.voteCount}票 ${rint(item.voteCount * 100.0 / adapter.totalCount).toInt()}%"
            helper.setText(R.id.tv_vote_result, result)
        } else {
            helper.setText(R.id.tv_vote_result, "")
        }

        helper.setText(R.id.tv_vote, item.context)
        val voteTv = helper.getView<TextView>(R.id.tv_vote)
        val resultTv = helper.getView<TextView>(R.id.tv_vote_result)
        val ck = helper.getView<ImageView>(R.id.ck_vote)
        voteTv.isSelected = item.isSelect
        resultTv.isSelected = item.isSelect
        ck.isSelected = item.isSelect
        helper.itemView.isSelected = item.isSelect

        helper.itemView.setOnClickListener {
            // The adapter is looked up when the tap happens, not taken from the bind.
            val clickAdapter = this@TextVoteProvider.getAdapter() as PostVoteAdapter
            if (clickAdapter.canSelect) {
                if (item.isSelect) {
                    item.isSelect = !item.isSelect
                    clickAdapter.selectCnt--
                    clickAdapter.notifyItemChanged(helper.layoutPosition)
                } else {
                    // A pick is refused once selectCnt reaches multiSelectCnt. Deselecting is
                    // always allowed while canSelect is true.
                    if (clickAdapter.selectCnt >= multiSelectCnt) {
                        ToastUtils.showLong("您只能选择${multiSelectCnt}项")
                    } else {
                        item.isSelect = !item.isSelect
                        clickAdapter.selectCnt++
                        clickAdapter.notifyItemChanged(helper.layoutPosition)
                    }
                }
            }
        }
    }
}
