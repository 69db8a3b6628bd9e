/*
 * Renders the reply list for a leader detail screen, one row per reply, each carrying its own fold
 * state. onBindViewHolder builds the styled leader label, fills time and content, and passes the
 * row's stored status to changeExpandStatus. changeExpandStatus waits for the text layout before
 * deciding whether the toggle appears and how many lines show. Tapping the toggle flips the status
 * in the list and rebinds the row, so that flow runs again. Reply media arrives as a JSON string,
 * is turned into a media list, and is shown in a nested grid set up by initColumnCount.
 */
package com.ralnenor.module_main.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.sp
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.view.GridSpacingItemDecoration
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemLeaderDetailReplyBinding
import com.ralnenor.module_main.manager.getFontScale
import com.ralnenor.module_main.model.LeaderMsgMediaModel
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.ralnenor.module_main.model.LeaderUploadMediaModel
import com.ralnenor.module_main.view.CurrencySelectAdapter
import com.ralnenor.module_main.widget.DDExpandableStatusFix
import com.ralnenor.module_main.widget.expandabletextview.app.StatusType
import com.google.gson.Gson

import me.shouheng.utils.ktx.onDebouncedClick

class LeaderDetailReplyAdapter(
    private val context: Context,
    private val list: MutableList<DDExpandableStatusFix>
) : RecyclerView.Adapter<CommonVH<ItemLeaderDetailReplyBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonVH<ItemLeaderDetailReplyBinding> {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_leader_detail_reply, parent, false)
        return CommonVH(view)
    }

    override fun onBindViewHolder(holder: CommonVH<ItemLeaderDetailReplyBinding>, position: Int) {
        holder.binding?.run {
            // The label joins region, department and position, and appends the leader's name only
            // when leader_is_show is 0.
            val leader = list[position].reply.leader
            var leaderName = ""
            leaderName = leaderName + (leader?.region?.re_name ?: "") + (leader?.department?.department_name?: "") + (leader?.position?: "")
            if(leader?.leader_is_show == 0){
                leaderName += leader?.leader_name ?: ""
            }
            val ssb = SpannableStringBuilder("$leaderName 回复")
            // Only the name part gets the 17sp size, scaled by the font scale, and the color; the
            // trailing " 回复" keeps the view's default look.
            ssb.setSpan(
                TextAppearanceSpan(
                    null,
                    0,
                    (17 * getFontScale(tvLeader.resources.configuration)).toInt().sp.toInt(),
                    ColorStateList.valueOf(tvLeader.resources.getColor(R.color.common_333)),
                    ColorStateList.valueOf(0)
                ),
                ssb.indexOf(leaderName),
                ssb.indexOf(leaderName) + leaderName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvLeader.text = ssb

            tvTime.text = list[position].reply.reply_time

            tvTransform.text = list[position].reply.reply_content

            changeExpandStatus(list[position].status, this)

            // The status is kept in the list item, not the view, so a recycled holder picks up the
            // right state on the next bind.
            tvClose.onDebouncedClick {
                list[position].status = if (list[position].status == StatusType.STATUS_EXPAND) {
                    StatusType.STATUS_CONTRACT
                } else {
                    StatusType.STATUS_EXPAND
                }
                notifyItemChanged(position)
            }

            // Gson fills LeaderUploadMediaModel from the JSON in resource_url. A null result gives
            // an empty media list, because both loops below use safe calls.
            val resources =
                Gson().fromJson(list[position].reply.resource_url, LeaderUploadMediaModel::class.java)
            // Images are added before videos, so they come first in the grid. Videos also carry
            // their cover URL.
            val listMedia = arrayListOf<LeaderMsgMediaModel>()
            resources?.images?.forEach {
                listMedia.add(
                    LeaderMsgMediaModel(
                        it,
                        LeaderMsgMediaType.IMAGE.type,
                        "",
                        0
                    )
                )
            }
            resources?.videos?.forEach {
                listMedia.add(
                    LeaderMsgMediaModel(
                        it.videoUrl,
                        LeaderMsgMediaType.VIDEO.type,
                        it.coverUrl,
                        0
                    )
                )
            }
            // Exactly four items use two columns, a 2x2 grid. Every other count, including zero,
            // uses three columns.
            when (listMedia.size) {
                1, 2, 3 -> {
                    rvImages.initColumnCount(3, listMedia)
                }
                4 -> {
                    rvImages.initColumnCount(2, listMedia)
                }
                else -> rvImages.initColumnCount(3, listMedia)
            }
        }
    }

    private fun changeExpandStatus(
        status: StatusType,
        binding: ItemLeaderDetailReplyBinding
    ) {
        // lineCount is only valid once the text is laid out, so the check runs in a pre-draw
        // listener. Each branch removes the listener so it fires once per bind, and returns false
        // to cancel this frame so the changed layout is drawn.
        binding.tvTransform.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Text of four lines or fewer hides the toggle and shows in full. One case is
                // excluded: exactly four lines while collapsed with "展开" visible, since that count
                // may come from the maxLines cap and not from the real text.
                if (binding.tvTransform.lineCount <= 4 && !(binding.tvTransform.lineCount == 4 && binding.tvClose.text.equals(
                        "展开"
                    ) && binding.tvClose.visibility == View.VISIBLE)
                    ) {
                    binding.tvClose.gone()
                    binding.tvTransform.maxLines = Int.MAX_VALUE
                    binding.tvTransform.fixTextIsSelect()
                    binding.tvTransform.viewTreeObserver.removeOnPreDrawListener(this)
                    return false
                }
                binding.tvClose.visible()
                // STATUS_CONTRACT shows every line with "收起". Any other status caps the text at
                // four lines with "展开" and turns off selection.
                if (status == StatusType.STATUS_CONTRACT) {
                    binding.tvTransform.maxLines = Int.MAX_VALUE
                    binding.tvClose.text = "收起"
                    binding.tvTransform.fixTextIsSelect()
                } else {
                    //折叠状态
                    binding.tvTransform.maxLines = 4
                    binding.tvClose.text = "展开"

                    binding.tvTransform.setTextIsSelectable(false)
                }
                binding.tvTransform.viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })

    }

    /**
     * 重置文字可选状态：先关闭，重新测量，再开启
     */
    fun TextView.fixTextIsSelect() {
        setTextIsSelectable(false)
        measure(-1, -1)
        setTextIsSelectable(true)
    }

    /**
     * A recycled RecyclerView keeps its old decoration, so that one is removed before a new one is
     * added. Otherwise the spacing would stack on each bind.
     */
    private fun RecyclerView.initColumnCount(
        column: Int,
        mediaList: MutableList<LeaderMsgMediaModel>
    ) {
        layoutManager = GridLayoutManager(this@LeaderDetailReplyAdapter.context, column)
        if (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
        addItemDecoration(GridSpacingItemDecoration(column, 8.dp, false))
        // A new read-only adapter is made on every bind. It has no add tile, allows no editing,
        // and shows at most 12 items.
        val adapter = CurrencySelectAdapter(this@LeaderDetailReplyAdapter.context)
        adapter.isEdit = false
        adapter.isShowAdd = false
        adapter.maxShowCount = 12
        adapter.data = mediaList
        this.adapter = adapter
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
