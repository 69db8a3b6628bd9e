/*
 * Binds a normal post row for the POST view type in a multi-type community list. Each bind reads
 * one CommunityPostModel and sets the texts, the counters, the like and follow state, and the
 * owner-only delete and edit buttons. It also fills a media area that is an image grid, a lazily
 * loaded video player or nothing, chosen by the post's type string. Topic taps and image taps go
 * to the two optional callbacks given at construction, so a null callback makes those taps do
 * nothing.
 */
package com.ralnenor.module_community.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getCommentText
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityPostModel
import com.ralnenor.module_community.model.CommunityTopicModel
import com.ralnenor.module_community.model.CommunityType
import com.ralnenor.module_community.model.ImageModel
import com.ralnenor.module_community.util.showCircleHead
import com.ralnenor.module_community.view.NineGridLayout
import com.ralnenor.module_community.view.SampleCoverFullVideo
import com.ralnenor.module_community.view.TopicClickListener
import com.ralnenor.module_community.view.more_text.interfaces.ListTextView
import com.ralnenor.module_main.R
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * topicCallBack receives a topic tapped in the content text. imageCallBack is handed to the image
 * grid, and its parameters carry a selected index, a post id and the image list.
 */
class CommunityPostProvider(
    private val topicCallBack: ((CommunityTopicModel) -> Unit)?, private val imageCallBack: ((selectPosition: Int, postId: String, bUrls: MutableList<ImageModel>?) -> Unit)?
) : BaseItemProvider<BaseCommunityModel>() {
    override val itemViewType: Int
        get() = CommunityType.POST.value
    override val layoutId: Int
        get() = R.layout.item_community_home_post

    override fun convert(helper: BaseViewHolder, item: BaseCommunityModel) {
        val postModel = item as CommunityPostModel
        val tvContent = helper.getView<ListTextView>(R.id.tv_content)
        tvContent.setMovementMethodDefault()
        // Topics are wired before the content text is set further down. The anonymous listener
        // only forwards to topicCallBack.
        tvContent.initTopic(postModel.topicList, object : TopicClickListener {
            override fun click(topic: CommunityTopicModel) {
                topicCallBack?.invoke(topic)
            }
        })
        // In the owner view, delete is shown, edit follows showEditButton and the follow button is
        // hidden; otherwise the reverse holds. The showFollow check further down runs later, so it
        // decides the follow button's final visibility.
        if (postModel.showOther) {
            helper.setVisible(R.id.iv_del, true)
            helper.setVisible(R.id.iv_modify, postModel.showEditButton)
            helper.setGone(R.id.tv_Attention, true)
        } else {
            helper.setGone(R.id.iv_del, true)
            helper.setGone(R.id.iv_modify, true)
            helper.setVisible(R.id.tv_Attention, true)
        }
        // Both branches set visibility, so a recycled row never keeps the circle strip from a
        // previous post.
        if (postModel.showCircle) {
            helper.setVisible(R.id.cl_circle,true)
        }else {
            helper.setGone(R.id.cl_circle,true)
        }
        showCircleHead(helper.getView(R.id.iv_author), postModel.author.headImg)
        helper.setText(R.id.tv_parent_name, postModel.circle.circleName)
        helper.setText(R.id.tv_content, postModel.text)
        helper.setText(R.id.tv_title, postModel.title)
        helper.setText(R.id.tv_author_name, postModel.author.userName)//user名字
        helper.setText(R.id.tv_author_tag, postModel.author.tag)//tag名字
        helper.setText(R.id.tv_publish_time, postModel.publicTime)
        helper.setText(R.id.tv_share, postModel.showCnt.getCommentText())//分享
        helper.setText(R.id.tv_comment, postModel.commentCnt.getCommentText())//评论
        helper.setText(R.id.tv_like, postModel.zanCnt.getCommentText())//点赞
        if (postModel.showFollow) {
            helper.setVisible(R.id.tv_Attention, true)
        } else {
            helper.setGone(R.id.tv_Attention, true)
        }
        val ngl = helper.getView<NineGridLayout>(R.id.ngl)
        // The like icon is selected only when isLike equals 1. Any other value shows it
        // unselected.
        helper.getView<ImageView>(R.id.iv_like).isSelected = postModel.isLike == 1 //图标切换
        helper.getView<TextView>(R.id.tv_Attention).isSelected = postModel.author.attention
        // The label and the selected state both follow author.attention, so the text and the
        // styling stay in step.
        if (postModel.author.attention) {
            helper.setText(R.id.tv_Attention, "已关注")
        } else {
            helper.setText(R.id.tv_Attention, "关注")
        }
        if (postModel.author.cert != null && postModel.author.cert!!.cert_status == 1) {
            helper.setVisible(R.id.ivCert, true)
        } else {
            helper.setGone(R.id.ivCert, true)
        }
        // The type string must match exactly. Any other value, including null, falls through to
        // the last branch.
        if ("image" == postModel.type) {//图片显示
            helper.setGone(R.id.cl_video, true)
            helper.setGone(R.id.cl_img, postModel.imgList == null)
            helper.setVisible(R.id.ngl, true)
            // The grid is rebuilt only when the row's tag is not the same object as this postId.
            // Because !== compares references, an equal but distinct string still triggers a
            // rebuild. The tag is written after this check, so rebinding the same model skips the
            // rebuild.
            if (postModel.postId !== helper.itemView.tag) {
                if (postModel.imgList != null) {
                    ngl.setClickListener(imageCallBack)
                    ngl.setIsShowAll(false) // 设置不全部显示
                    ngl.setSpacing(12f)
                    ngl.setUrlList(postModel.imgList)
                } else {
                    // Clearing the grid stops a recycled row from showing the images of an earlier
                    // post.
                    ngl.removeAllViews()
                    helper.setGone(R.id.cl_img, true)
                }
            }
            helper.itemView.tag = postModel.postId
        } else if ("video" == postModel.type) {//视频显示
            helper.setGone(R.id.ngl, true)
            helper.setVisible(R.id.cl_img, true)
            helper.setVisible(R.id.cl_video, true)
            // The player settings are applied on every bind: the back button and title are hidden,
            // a non-wifi prompt is enabled, looping is off and the controls hide after 1500 ms.
            postModel.let { postModelTemp ->
                helper.getView<SampleCoverFullVideo>(R.id.cl_video).apply {
                    this.backButton.visibility = View.GONE
                    this.titleTextView.visibility = View.GONE

                    //非wifi 是否需要提醒
                    this.setNeedShowWifiTip(true)
                    this.setLooping(false)
                    this.setDismissControlTime(1500)

                    // The debounced handler ignores rapid repeat taps before it opens fullscreen.
                    this.fullscreenButton.onDebouncedClick {
                        this.startWindowFullscreen2(this.context, true, true)
                    }
                    // A null cover URL or video URL becomes an empty string rather than being
                    // passed as null.
                    this.loadCoverImage(postModelTemp.videoImg ?: "")
                    this.setUpLazy(postModelTemp.videoUrl ?: "", true, null, null, "")
                }
            }
        } else {
            // Posts that are neither image nor video hide the media container.
            helper.setGone(R.id.cl_img, true)
        }
    }
}
