/*
 * Binds a list of HomeNewsBean items into short-video feed rows. onCreateViewHolder inflates each
 * row, and VH attaches data binding to it. onBindViewHolder then fills in author info, the like
 * and comment counters and the embedded player, and sends each tap to the registered
 * OnItemClickListener. The data list belongs to the caller and addAll changes it. Changing that
 * list or the isGray flag triggers a full notifyDataSetChanged. Each VH keeps one
 * GSYVideoOptionBuilder, which is reconfigured on every bind with the row's URL, cover and
 * position under a shared play tag.
 */
package com.ralnenor.module_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.loadDefault
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.HomeItemShortVideoBinding
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.setIdentifyIcon
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.getCurrentSort
import com.ralnenor.module_main.utils.newsTitle
import com.ralnenor.module_main.utils.returnLikeIcon
import com.ralnenor.module_main.utils.returnLikeText
import com.ralnenor.module_main.utils.transformNumForW
import com.ralnenor.module_main.widget.video.LiveCoverRadiusVideo
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * The caller's list is held by reference, so outside changes to it only appear after a notify
 * call.
 */
class HomeShortVideoAdapter(val context: Context, private val data: MutableList<HomeNewsBean>) :
    RecyclerView.Adapter<HomeShortVideoAdapter.VH>() {

    /**
     * Read on every bind for the avatar, badge, follow button, like counter and cover. The setter
     * rebinds all rows so that rows already on screen pick up the new value.
     */
    var isGray: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Null until setOnItemClickListener is called; the safe calls ignore taps made before then.
     */
    private var onItemClickListener: OnItemClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.home_item_short_video, parent, false)
        return VH(view, context)
    }

    /**
     * Author info and counters are bound first, then the player through holder.onBind, then the
     * listeners. Each listener passes the position and item from bind time. Listeners are replaced
     * on every rebind, so a recycled row reports its current item. If the row has no binding,
     * nothing is bound.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val itemBinding = holder.binding
        itemBinding?.apply {
            rlAvatar.setViewColorIsGray(isGray)
            initUserInfo(context, holder, data[position])
            initBottomInteraction(holder, data[position])
            holder.onBind(position, data[position])
            tvLikes.setOnClickListener {
                onItemClickListener?.clickLike(position, data[position])
            }
            tvComment.setOnClickListener {
                onItemClickListener?.clickComment(position, data[position])
            }
            tvShare.setOnClickListener {
                onItemClickListener?.clickShare(position, data[position])
            }
            ivAvatar.setOnClickListener {
                onItemClickListener?.clickPerson(position, data[position])
            }
            holder.itemView.setOnClickListener {
                onItemClickListener?.clickItem(position, data[position])
            }
            tvAttention.setOnClickListener {
                onItemClickListener?.clickAttention(position, data[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    private fun initUserInfo(context: Context, helper: VH, item: HomeNewsBean) {
        helper.binding?.apply {
            tvSendNewsName.text = item.u_nickname
            GlideUtils.setDefaultImages(context, ivAvatar, item.u_avatar)
            ivCert.setIdentifyIcon(item.identities_info)
            tvSendTimeAndOfficial.text = item.display_time
            tvNewsContent.text = item.n_title
            tvNewsContent.text = item.n_title
            // The button is selected when is_attention is 0, but the label tests for 1. Any other
            // value leaves it unselected with the unfollowed label.
            tvAttention.isSelected = item.is_attention == 0
            tvAttention.text = if (item.is_attention == 1) "已关注" else "关注"
            ivAvatar.setViewColorIsGray(isGray)
            ivCert.setViewColorIsGray(isGray)
            tvAttention.setViewColorIsGray(isGray)
        }
    }

    private fun initBottomInteraction(
        helper: VH,
        item: HomeNewsBean
    ) {
        helper.binding?.apply {
            tvLikes.isSelected = item.is_like == 1
            tvLikes.setCompoundDrawablesWithIntrinsicBounds(returnLikeIcon(), 0, 0, 0)
            // A zero or negative count shows placeholder text instead of a number; comments below
            // follow the same rule.
            if (item.like_num > 0) {
                tvLikes.text = transformNumForW(item.like_num).toString()
            } else {
                tvLikes.text = returnLikeText()
            }
            if (item.comment_num > 0) {
                tvComment.text = transformNumForW(item.comment_num).toString()
            } else {
                tvComment.text = "评论"
            }
            tvLikes.setViewColorIsGray(isGray)
        }
    }

    /**
     * Appends to the shared list and redraws every row instead of notifying only the inserted
     * range.
     */
    fun addAll(list: List<HomeNewsBean>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }


    /**
     * The default builder is created once per holder, so each bind reuses and overwrites the same
     * builder.
     */
    class VH(
        itemView: View,
        var context: Context,
        private val gsyVideoOptionBuilder: GSYVideoOptionBuilder = GSYVideoOptionBuilder(),
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Null when the inflated layout is not a data-binding layout; onBind dereferences it with
         * !! and would throw in that case.
         */
        val binding = DataBindingUtil.bind<HomeItemShortVideoBinding>(itemView)

        fun onBind(position: Int, item: HomeNewsBean) {
            val standardGSYVideoPlayer: LiveCoverRadiusVideo = binding!!.lcvVideo


            //增加封面
            standardGSYVideoPlayer.setEnlargeImageRes(R.drawable.live_video_full_screem_icon)
            standardGSYVideoPlayer.setShrinkImageRes(R.drawable.live_video_cancel_full_screem)
            val imageView = ImageView(context)

            // Only the first cover URL is used. A null or empty list falls back to the loading
            // drawable.
            if (item.n_cover_url!=null&&item.n_cover_url!!.isNotEmpty()) {

                imageView.load(
                    item.n_cover_url?.get(0),
                    R.drawable.ic_loading_big_16_9
                )
            }else{
                imageView.setImageResource(R.drawable.ic_loading_big_16_9)
            }
            imageView.setViewColorIsGray()


            val thumbImageView = imageView

            // The shared play tag and the row position both go to the player to tie it to this
            // row. The URL becomes an empty string when n_resource_url is null or empty.
            gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(thumbImageView)
                .setUrl(
                    if (item.n_resource_url.isNullOrEmpty()) {
                        ""
                    } else {
                        item.n_resource_url?.get(0)
                    }
                )
                .setCacheWithPlay(false)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag(SHORT_VIDEO_TAG)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .build(standardGSYVideoPlayer)

            // Debounced so rapid taps do not fire twice. Every tap starts playback, but the
            // analytics event is sent only when the player is not already playing.
            standardGSYVideoPlayer.thumbView.onDebouncedClick {

                // Log the click only when the video is not already playing
                if (standardGSYVideoPlayer.currentState != GSYVideoView.CURRENT_STATE_PLAYING) {
                    // If getBuryingPointModel returns null, each field assignment is skipped and
                    // dingNewLog receives null. A missing n_id is sent as an empty string.
                    val pointModel = getBuryingPointModel(context)
                    val clickVideo = pointModel?.clickVideo
                    clickVideo?.typeId = "88"
                    clickVideo?.pTypeId = getCurrentSort()
                    clickVideo?.typeName = newsTitle(item.t_title,item.n_title)
                    clickVideo?.bizId = item.n_id.orEmpty()
                    dingNewLog(clickVideo)
                }
                standardGSYVideoPlayer.startPlay()
            }

            // The title and back button are hidden for the in-list player, and the fullscreen
            // button is rewired to resolveFullBtn.
            standardGSYVideoPlayer.titleTextView.visibility = View.GONE
            standardGSYVideoPlayer.backButton.visibility = View.GONE
            standardGSYVideoPlayer.fullscreenButton.setOnClickListener {
                resolveFullBtn(standardGSYVideoPlayer)
            }
        }

        private fun resolveFullBtn(standardGSYVideoPlayer: LiveCoverRadiusVideo) {
            // Switches to window fullscreen first, then lets the player's orientation helper react
            // to the click.
            standardGSYVideoPlayer.startWindowFullscreen(context, false, true)
            standardGSYVideoPlayer.orienUtils.resolveByClick()
        }

    }


    /**
     * Each callback receives the adapter position and item captured when the row was bound.
     */
    interface OnItemClickListener {
        fun clickLike(position: Int, item: HomeNewsBean)
        fun clickComment(position: Int, item: HomeNewsBean)
        fun clickShare(position: Int, item: HomeNewsBean)
        fun clickPerson(position: Int, item: HomeNewsBean)
        fun clickItem(position: Int, item: HomeNewsBean)
        fun clickAttention(position: Int, item: HomeNewsBean)
    }


}
