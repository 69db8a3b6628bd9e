/*
 * Shows a two-column staggered feed of mixed items in a RecyclerView, with every card inflated
 * from the one item_staggered layout. getItemViewType turns each element of datas into a type
 * code, based on its runtime class and, for StaggeredData, its n_type. onCreateViewHolder uses
 * that code to pick one of four holder classes and to switch on the matching badge icon.
 * onBindViewHolder then branches on the holder class and casts datas[position] to the model that
 * class expects. The host assigns the three click callbacks, and isRoundedPage decides for the
 * whole adapter whether cards show a distance or a comment count.
 */
package com.ralnenor.module_main.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.screenWidth
import com.ralnenor.lib_base.ext.setDrawableLeft
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.ext.widthAndHeight
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemStaggeredBinding
import com.ralnenor.module_main.model.ManuscriptModel
import com.ralnenor.module_main.model.RELEASE_STATUS_VERIFY_FAIL
import com.ralnenor.module_main.model.RELEASE_STATUS_VERIFY_ING
import com.ralnenor.module_main.model.RELEASE_STATUS_VERIFY_SUCCESS
import com.ralnenor.module_main.model.STAGGERED_TYPE_ALBUM
import com.ralnenor.module_main.model.STAGGERED_TYPE_LIVE_VIDEO
import com.ralnenor.module_main.model.STAGGERED_TYPE_TOPIC
import com.ralnenor.module_main.model.STAGGERED_TYPE_TOPIC_CONVERSATION
import com.ralnenor.module_main.model.STAGGERED_TYPE_TOPIC_NEW
import com.ralnenor.module_main.model.STAGGERED_TYPE_VIDEO
import com.ralnenor.module_main.model.StaggeredData
import com.ralnenor.module_main.model.StaggeredItem
import com.ralnenor.module_main.model.TopicStaggerData

import me.shouheng.utils.ktx.onDebouncedClick

/**
 * datas is read by index in getItemViewType and onBindViewHolder, so each element's class must
 * match the holder its type code leads to. isRoundedPage is fixed at construction and applied once
 * per holder when it is created.
 */
class StaggeredAdapter(
    private val context: Context,
    private var datas: List<StaggeredItem>,
    private val isRoundedPage: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each callback starts as a lambda that does nothing, so a click before the host assigns one
     * is ignored. This one fires for StaggeredData cards, including those in TopicViewHolderNew.
     */
    var onOnItemClickListener: ((position: Int, item: StaggeredData) -> Unit) = { _: Int, _: StaggeredData -> }
    /**
     * Fired only from TopicConversationDetailViewHolder cards, with the ManuscriptModel bound
     * there.
     */
    var onOnTopicConversationClickListener: ((position: Int, item: ManuscriptModel) -> Unit) =
        { _: Int, _: ManuscriptModel -> }
    /**
     * Fired only from TopicViewHolder cards, which hold TopicStaggerData.
     */
    var onOnTopicClickListener: ((position: Int, item: TopicStaggerData) -> Unit) =
        { _: Int, _: TopicStaggerData -> }

    /**
     * The four holders differ only by class, which onBindViewHolder uses to choose a bind branch.
     * binding is nullable, and every branch returns early when it is null.
     */
    class NormalViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemStaggeredBinding? = DataBindingUtil.bind(itemView)
    }

    class TopicViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemStaggeredBinding? = DataBindingUtil.bind(itemView)
    }

    class TopicViewHolderNew(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemStaggeredBinding? = DataBindingUtil.bind(itemView)
    }

    /**
     * 话题的投稿，数据模型是ManuscriptModel
     * */
    class TopicConversationDetailViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ItemStaggeredBinding? = DataBindingUtil.bind(itemView)
    }

    /**
     * Fallback cover heights in pixels, converted from dp when the adapter is built. They are
     * cycled by position % 3 when an item reports a cover height of 0, so position 4 gets index 1,
     * which is 183.dp.
     */
    private val heightList = mutableListOf(244.dp, 183.dp, 138.dp)

    /**
     * Per-type icons are switched on here rather than in bind. This works because RecyclerView
     * reuses a holder only for the view type it was created with. Video, album, live and any
     * unmatched code such as -1 fall through to NormalViewHolder.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: ItemStaggeredBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_staggered,
            viewGroup,
            false
        )

        // Only one of these two views is visible, and bind fills tvLocation on rounded pages and
        // tvCommentNumber otherwise.
        if (isRoundedPage) {
            binding.tvCommentNumber.gone()
            binding.tvLocation.visible()
        } else {
            binding.tvCommentNumber.visible()
            binding.tvLocation.gone()
        }
        when (viewType) {
            STAGGERED_TYPE_VIDEO -> binding.ivVideo.visible()
            STAGGERED_TYPE_ALBUM -> binding.ivAlbum.visible()
            STAGGERED_TYPE_TOPIC_NEW -> {
                binding.ivTopic.visible() //新版话题图标
                return TopicViewHolderNew(binding.root)
            }
            STAGGERED_TYPE_LIVE_VIDEO -> binding.tvLiveStatus.visible()
            STAGGERED_TYPE_TOPIC -> {
                //话题瀑布流
                binding.ivTopic.visible() //旧版话题图标
                return TopicViewHolder(binding.root)
            }
            STAGGERED_TYPE_TOPIC_CONVERSATION -> {
                //话题的投稿，瀑布流，数据模型是ManuscriptModel
                binding.ivVideo.visible()
                return TopicConversationDetailViewHolder(binding.root)
            }
        }
        return NormalViewHolder(binding.root)
    }

    /**
     * TopicStaggerData is checked first, then StaggeredData by its n_type, then ManuscriptModel.
     * Any other StaggeredItem gets -1.
     */
    override fun getItemViewType(position: Int): Int {
        val data = datas[position]
        if (data is TopicStaggerData) {
            return STAGGERED_TYPE_TOPIC
        }
        // A StaggeredData whose n_type is 50 gets -1, so it becomes a NormalViewHolder, which
        // binds its topic fields.
        if (data is StaggeredData) {
            return if (data.n_type == STAGGERED_TYPE_TOPIC) -1 else data.n_type
        }
        if (data is ManuscriptModel) {
            return STAGGERED_TYPE_TOPIC_CONVERSATION
        }
        return -1
    }

    /**
     * Each branch sizes the cover, loads images and text, and registers a debounced click that
     * captures this bind's position and item.
     */
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (viewHolder is TopicViewHolder) {
            val binding = viewHolder.binding ?: return
            val data = datas[position] as TopicStaggerData
            // The column width is half the screen minus 18.dp. For example, on a 1080px screen at
            // density 3, (1080 - 54) / 2 = 513px.
            val width = (screenWidth() - 18.dp) / 2
            binding.ivCover.widthAndHeight(width, 100.dp)
            // Loads the first cover URL, or an empty string when the list is null or empty, with
            // R.drawable.loading passed alongside.
            binding.ivCover.load(
                if (data.t_cover_url.isNullOrEmpty()) "" else data.t_cover_url[0],
                R.drawable.loading
            )
            binding.tvTitle.text = data.t_title
            // Topic cards show the app logo and app name as the publisher instead of a user.
            binding.ivAvatar.setImageResource(R.drawable.logo)
            binding.tvPublisher.text = context.resources.getString(R.string.common_app_name)
            binding.root.onDebouncedClick {
                onOnTopicClickListener.invoke(position, data)
            }
        } else if (viewHolder is TopicViewHolderNew) {
            // Uses the same fixed 100.dp-high cover and app-branded publisher as the old topic
            // card. It reads n_ fields of a StaggeredData and reports clicks through
            // onOnItemClickListener.
            val binding = viewHolder.binding ?: return
            val data = datas[position] as StaggeredData
            val width = (screenWidth() - 18.dp) / 2
            binding.ivCover.widthAndHeight(width, 100.dp)
            binding.ivCover.load(
                if (data.n_cover_url.isNullOrEmpty()) "" else data.n_cover_url[0],
                R.drawable.loading
            )
            binding.tvTitle.text = data.n_title
            binding.ivAvatar.setImageResource(R.drawable.logo)
            binding.tvPublisher.text = context.resources.getString(R.string.common_app_name)
            binding.root.onDebouncedClick {
                onOnItemClickListener.invoke(position, data)
            }
        } else if (viewHolder is NormalViewHolder) {
            // This branch receives StaggeredData of video, album and live types, old-style topics
            // remapped to -1, and any other n_type with no holder of its own.
            val binding = viewHolder.binding ?: return
            val itemData = datas[position] as StaggeredData
            val width = (screenWidth() - 18.dp) / 2
            //话题类型，封面和标题取话题字段
            if (itemData.n_type == STAGGERED_TYPE_TOPIC) {
                // A topic carried inside StaggeredData takes its cover and title from the t_
                // fields. It gets a fixed 100.dp cover like the topic holders.
                binding.ivCover.widthAndHeight(width, 100.dp)
                binding.ivCover.load(
                    if (itemData.t_cover_url.isNullOrEmpty()) "" else itemData.t_cover_url[0],
                    R.drawable.loading
                )
                binding.tvTitle.text = itemData.t_title
                binding.ivAvatar.setImageResource(R.drawable.logo)
                binding.tvPublisher.text = context.resources.getString(R.string.common_app_name)
            } else {
                // A card without a cover hides the image and shows a three-line title over
                // ivBgNoCover. The else block restores the line limits and visibilities because a
                // recycled holder may last have shown a coverless card.
                if (itemData.n_cover_url.isNullOrEmpty()) {
                    binding.ivCover.gone()
                    binding.tvTitle.setLines(3)
                    binding.ivBgNoCover.visible()
                } else {
                    binding.tvTitle.minLines = 1
                    binding.tvTitle.maxLines = 2
                    binding.ivBgNoCover.gone()
                    binding.ivCover.visible()
                    // 计算的宽高比例
                    val height = itemData.n_cover_height.let {
                        // The cover keeps its aspect ratio. For example, with width 513 and a
                        // 800×600 cover, 600 * (513 / 800) = 384.75, which becomes 384.
                        if (it == 0) heightList[position % 3] else {
                            (it * (1.0f * width / itemData.n_cover_width)).toInt()
                        }
                    }
                    binding.ivCover.widthAndHeight(width, height)
                    binding.ivCover.load(
                        if (itemData.n_cover_url.isNullOrEmpty()) "" else itemData.n_cover_url[0],
                        R.drawable.loading
                    )
                }
                binding.ivAvatar.load(itemData.u_avatar, R.drawable.default_avatar)
                binding.tvTitle.text = itemData.n_title
                binding.tvPublisher.text = itemData.u_nickname
                // 评论数，浏览数 的展示
                //isRoundedPage 时展示距离
                if (isRoundedPage) {
                    // The distance is appended to "km" exactly as the model holds it, with no
                    // rounding.
                    binding.tvLocation.text = "${itemData.distance}km"
                } else {
                    // Live cards count watch_num and other cards count comment_num. A null or
                    // non-positive count leaves the text empty, so no "0" is shown.
                    if (itemData.n_type == STAGGERED_TYPE_LIVE_VIDEO) { //直播
                        val commentNumberText = itemData.watch_num ?: 0
                        if (commentNumberText <= 0) {
                            binding.tvCommentNumber.text = ""
                        } else {
                            // "参与" is used only when n_other_num_3 is exactly 1, the same value
                            // that the live label below shows as "预告". Otherwise the suffix is
                            // "观看".
                            binding.tvCommentNumber.text =
                                commentNumberText.toString() + if (itemData.n_other_num_3 != null && itemData.n_other_num_3 == 1) "参与" else "观看"
                        }
                    } else {
                        val commentNumberText = itemData.comment_num ?: 0
                        if (commentNumberText <= 0) {
                            binding.tvCommentNumber.text = ""
                        } else {
                            binding.tvCommentNumber.text = commentNumberText.toString() + "评"
                        }
                    }
                }


                // The label is shown only when n_only_me_see is exactly 1. Null or any other value
                // hides it.
                if (itemData.n_only_me_see == null || itemData.n_only_me_see != 1) {
                    binding.tvVisibleOneself.gone()
                } else {
                    binding.tvVisibleOneself.visible()
                }
                // Success hides the label, in-review shows it in white, and failure shows it in
                // R.color.f11616. Any other status changes nothing here.
                when (itemData.n_release_status) {
                    RELEASE_STATUS_VERIFY_SUCCESS -> binding.tvVerifyStatus.gone()
                    RELEASE_STATUS_VERIFY_ING -> {
                        binding.tvVerifyStatus.visible()
                        binding.tvVerifyStatus.setTextColor(context.resources.getColor(R.color.white))
                        binding.tvVerifyStatus.text = "审核中"
                    }
                    RELEASE_STATUS_VERIFY_FAIL -> {
                        binding.tvVerifyStatus.visible()
                        binding.tvVerifyStatus.setTextColor(context.resources.getColor(R.color.f11616))
                        binding.tvVerifyStatus.text = "审核未通过"
                    }
                }
                if (itemData.n_type == STAGGERED_TYPE_LIVE_VIDEO) {
                    // The label is made visible first because the else branch hides it, and a
                    // recycled live holder may still be hidden from its last bind.
                    binding.tvLiveStatus.visible()
                    when (itemData.n_other_num_3) {
                        1 -> {
                            //预告
                            binding.tvLiveStatus.text = "预告"
                            binding.tvLiveStatus.setDrawableLeft(R.drawable.ic_live_time)
                        }
                        2 -> {
                            //直播中
                            binding.tvLiveStatus.text = "直播中"
                            binding.tvLiveStatus.setDrawableLeft(R.drawable.ic_live_ing)
                        }
                        3 -> {
                            //已结束
                            binding.tvLiveStatus.text = "已结束"
                            binding.tvLiveStatus.setDrawableLeft(R.drawable.ic_live_over)
                        }
                        4 -> {
                            //回放
                            binding.tvLiveStatus.text = "回放"
                            binding.tvLiveStatus.setDrawableLeft(R.drawable.ic_live_replay)
                        }
                        else -> {
                            binding.tvLiveStatus.gone()
                        }
                    }
                }
            }
            // Registered for both the topic and non-topic StaggeredData paths, always with
            // onOnItemClickListener.
            binding.root.onDebouncedClick {
                onOnItemClickListener.invoke(position, itemData)
            }
        } else if (viewHolder is TopicConversationDetailViewHolder) {
            val binding = viewHolder.binding ?: return
            val data = datas[position] as ManuscriptModel
            val width = (screenWidth() - 18.dp) / 2
            // Uses the same height rule as normal cards: aspect-ratio scaling, or heightList when
            // n_cover_height is 0. Here the cover is never hidden, even when n_cover_url is empty.
            val height = data.n_cover_height.let {
                if (it == 0) heightList[position % 3] else {
                    (it * (1.0f * width / data.n_cover_width)).toInt()
                }
            }
            binding.ivCover.widthAndHeight(width, height)
            binding.ivCover.load(
                if (data.n_cover_url.isNullOrEmpty()) "" else data.n_cover_url[0],
                R.drawable.loading
            )
            binding.tvTitle.text = data.n_title
            // An empty avatar URL falls back to the app logo. Otherwise GlideUtils loads u_avatar.
            if (TextUtils.isEmpty(data.u_avatar)) {
                binding.ivAvatar.setImageResource(R.drawable.logo)
            } else {
                GlideUtils.setDefaultImages(context,binding.ivAvatar,data.u_avatar)
            }
            binding.tvPublisher.text = data.u_nickname
            // Unlike normal cards, the count is always shown with "评", including 0.
            binding.tvCommentNumber.text = data.comment_num.toString() + "评"
            binding.root.onDebouncedClick {
                onOnTopicConversationClickListener.invoke(position, data)
            }
        }
    }

    /**
     * The count follows datas directly, so items only appear or vanish when the list itself
     * changes.
     */
    override fun getItemCount() = datas.size
}
