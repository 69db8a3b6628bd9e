/*
 * Shows one image option of a vote list and toggles its selection when the row is tapped. Each
 * bind reads PostVoteAdapter's shared showResult, totalCount and canSelect flags and its selectCnt
 * counter. Every provider on that adapter changes the same counter, so the multiSelectCnt cap
 * counts selections across all options. A tap flips item.isSelect, adjusts selectCnt and rebinds
 * that row, and the new bind redraws the checked state.
 */
package com.ralnenor.module_community.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.ActVoteItemModel
import com.ralnenor.module_community.model.VoteType
import com.ralnenor.module_main.R
import com.ralnenor.lib_base.R as BaseR
import kotlin.math.round as rint

/**
 * multiSelectCnt is the most options that may be selected at once. With the default of 1, a second
 * option can't be picked until the first is cleared.
 */
class ImgVoteProvider(var multiSelectCnt: Int = 1) : BaseItemProvider<ActVoteItemModel>() {
    override val itemViewType: Int
        get() = VoteType.IMAGE.value

    override val layoutId: Int
        get() = R.layout.item_post_vote_img

    override fun convert(helper: BaseViewHolder, item: ActVoteItemModel) {
        val adapter = getAdapter() as PostVoteAdapter

        // Checking totalCount keeps the percentage from dividing by zero. If results are off or
        // there are no votes yet, the label is hidden.
        if (adapter.showResult && adapter.totalCount != 0) {
            helper.setVisible(R.id.tv_vote_result, true)
            // round() sends ties to the even number: 3 votes of 8 is 37.5, which rounds to 38 and
            // shows as "3票 38%".
            val result =
                "${item.voteCount}票 ${rint(item.voteCount * 100.0 / adapter.totalCount).toInt()}%"
            val spanResult = SpannableString(result)
            // Only the leading vote-count digits turn red. For "12票 …" the span covers indexes 0
            // until 2.
            spanResult.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.red)
                ),
                0,
                item.voteCount.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            helper.setText(R.id.tv_vote_result, spanResult)
        } else {
            // Rows are recycled, so the label is hidden here and made visible again in the branch
            // above.
            helper.setGone(R.id.tv_vote_result, true)
        }
        helper.setText(R.id.tv_vote, item.context)

        Glide.with(context)
            .load(item.url)
            .placeholder(BaseR.drawable.base_image_default)
            .into(helper.getView<ImageView>(R.id.iv_vote))

        helper.getView<ImageView>(R.id.iv_vote_ck).isSelected = item.isSelect
        helper.itemView.isSelected = item.isSelect

        // The listener is replaced on every bind, so a tap always acts on the item bound most
        // recently.
        helper.itemView.setOnClickListener {
            if (adapter.canSelect) {
                if (item.isSelect) {
                    item.isSelect = !item.isSelect
                    adapter.selectCnt--
                    adapter.notifyItemChanged(helper.layoutPosition)
                } else {
                    // When selectCnt has reached the cap, a new pick is refused with a long toast.
                    // Clearing a selected option frees a slot.
                    if (adapter.selectCnt >= multiSelectCnt) {
                        ToastUtils.showLong("您只能选择${multiSelectCnt}项")
                    } else {
                        item.isSelect = !item.isSelect
                        adapter.selectCnt++
                        adapter.notifyItemChanged(helper.layoutPosition)
                    }
                }
            }
        }
    }
}
