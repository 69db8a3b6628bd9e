/*
 * Shows a dialog that offers share targets and post actions in a five-column grid, and the
 * constructor flags decide which entries appear. The init block inflates and binds the layout,
 * stretches the window to full width, and then calls initView. initView builds an ordered list of
 * (ShareEnum, (label, icon)) entries. The adapter draws that list, and a tapped entry sends its
 * enum to mInterface and closes the dialog. The cancel image only closes the dialog.
 */
package com.ralnenor.module_main.utils.share

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.ext.setDrawable
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_base.view.GridSpacingItemDecoration
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.ArrayRecyclerAdapter
import com.ralnenor.module_main.databinding.DialogShareBinding
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * isMine switches between owner entries (reward switch, edit, visibility, delete) and viewer
 * entries (dislike, complaint). justShare only changes the heading text.
 */
class ShareDialog(
    context: Context, themeResId: Int,
    val mInterface: (ShareEnum) -> Unit,
    val isMine: Boolean = false,
    val isOnlyMine: Boolean = false,
    val showDislike: Boolean = false,
    val showFontSize: Boolean = false,
    private val justShare: Boolean = false,
    private val canReward:Boolean = false,
    private val rewardAuth:Boolean = false,
    private val isVideoShare : Boolean = false,
) : Dialog(context, themeResId) {

    /**
     * Assigned only when bind returns non-null; otherwise the first use in initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogShareBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null)
        val binding: DialogShareBinding? = DataBindingUtil.bind(view)
        if (binding != null) {
            this.binding = binding
        }
        // setLayout comes after setContentView so the window spans the screen width and takes the
        // height of its content.
        setContentView(view)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Runs last because initView reads binding.
        initView()
    }

    private fun initView() {
        binding.root.setViewColorIsGray()
        binding.textview.text = if (justShare) "分享到" else "更多"
        binding.rvItem.layoutManager = GridLayoutManager(context, 5)
        // The decoration's span count of 5 matches the layout manager's column count.
        binding.rvItem.addItemDecoration(GridSpacingItemDecoration(5, 30.getDp(), 0, false))
        // List order is the display order, and both adapter callbacks look up entries by position
        // in this same list.
        val list = arrayListOf<Pair<ShareEnum, Pair<String, Int>>>()
        list.add(ShareEnum.WECHAT to ("微信" to R.drawable.icon_share_wechat))
        list.add(ShareEnum.WECHAT_CIRCLE to ("朋友圈" to R.drawable.icon_share_wechat_circle))
        list.add(ShareEnum.WEIBO to ("微博" to R.drawable.icon_share_weibo))
        list.add(ShareEnum.QQ to ("QQ" to R.drawable.icon_share_qq))
        list.add(ShareEnum.DINGDING to ("钉钉" to R.drawable.icon_share_dingding))
        list.add(ShareEnum.COPY to ("复制链接" to R.drawable.icon_share_copy))
        if (showFontSize)
            list.add(ShareEnum.FONT_SIZE to ("调整字号" to R.drawable.icon_share_font_size))
        // Dislike and complaint appear only to a non-owner, and only when showDislike is set.
        if (!isMine && showDislike) {
            list.add(ShareEnum.DISLIKE to ("不喜欢" to R.drawable.icon_share_dislike))
            list.add(ShareEnum.COMPLAINT to ("举报" to R.drawable.icon_share_complaint))
        }
        // Example: isMine=true, canReward=true, rewardAuth=true, isVideoShare=false adds only
        // REWARD_SWITCH labelled as closing reward. A non-owner with canReward gets REWARD.
        if (isMine) {
            if(canReward && isVideoShare){
                list.add(ShareEnum.REWARD to ("赞赏" to R.drawable.icon_share_reward))
            }
            if (rewardAuth){
                if (canReward){
                    list.add(ShareEnum.REWARD_SWITCH to ("关闭赞赏" to R.drawable.icon_share_close_reward))
                } else {
                    list.add(ShareEnum.REWARD_SWITCH to ("开启赞赏" to R.drawable.icon_share_open_reward))
                }
            }
        } else {
            if(canReward){
                list.add(ShareEnum.REWARD to ("赞赏" to R.drawable.icon_share_reward))
            }
        }
        if (isMine) {
            list.add(ShareEnum.EDIT to ("修改" to R.drawable.icon_share_edit))
            // The label offers the opposite of the current state: a post that is already private
            // offers to become public.
            list.add(
                ShareEnum.ONLY_MINE to (
                        if (isOnlyMine) "设为公开" to R.drawable.icon_share_mine_open
                        else "仅自己可见" to R.drawable.icon_share_mine_only
                        )
            )
            list.add(ShareEnum.DELETE to ("删除" to R.drawable.icon_share_delete))
        }
        binding.rvItem.adapter = ArrayRecyclerAdapter(
            list,
            R.layout.item_share, {
                // The listener reports the enum before it dismisses the dialog.
                mInterface.invoke(list[it].first)
                dismiss()
            }, { itemView, i ->
                if (itemView is TextView) {
                    itemView.text = list[i].second.first
                    itemView.setDrawable(null, null, list[i].second.second, null)
                }
            }
        )
        // Debounced so rapid repeat taps are ignored.
        binding.imgCancel.onDebouncedClick {
            dismiss()
        }
    }
}
