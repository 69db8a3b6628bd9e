/*
 * Binds one IMenuItemList entry to a video-style RecyclerView card showing a cover, title,
 * duration and hit count, comment and like badges, and an author row with a follow toggle. The
 * constructor looks up the child views and sets the click handlers once. setBaseNewsItemData
 * stores the entry in item, and the handlers read item when clicked, so they always act on the
 * entry bound last. Follow and unfollow calls go through LanmeLorDetailController and report
 * success to adaptor, while onChanged applies follow changes made elsewhere when the user id
 * matches. Like results come back through the NewsLikePresenter that showLikeBtn creates during
 * binding, via updateLikesSuccess or updateLikesFault.
 */
package com.fenralia.app.style.ssp.listadpter

import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.app.dahelifang.util.Util
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.assembly.util.Utility
import com.fenralia.app.assembly.views.BadgeView
import com.fenralia.app.assembly.views.GlideRoundTransform
import com.fenralia.app.assembly.views.LikeBadgeView
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.CommentActivity
import com.fenralia.app.newsmodule.adaptor.component.BaseViewHolder
import com.fenralia.app.newsmodule.adaptor.video.vod.VideoNewsListItemStyleAdaptor
import com.fenralia.app.newsmodule.addnewslike.LikeRefreshUtils
import com.fenralia.app.newsmodule.addnewslike.m.AddLikeDataInvoke
import com.fenralia.app.newsmodule.addnewslike.p.NewsLikePresenter
import com.fenralia.app.newsmodule.addnewslike.v.ILikesNumUpdate
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils
import com.fenralia.app.newsmodule.utils.ShareGridPopUtils
import com.fenralia.app.newsmodule.utils.SpiderAttention
import com.fenralia.app.newsmodule.utils.ToastUtil
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.style.ssp.bean.OnVideoPause
import com.fenralia.app.style.ssp.fragment.SspAttentionPlus
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.utils.DefaultBgUtil
import com.fenralia.app.utils.LoginUtils
import com.fenralia.app.utils.ViewUtils
import com.fenralia.app.lanmelor.details.been.menufragmentlist.IMenuItemList
import com.yalantis.ucrop.util.SelectedStateListDrawable
import com.lanmelor.controler.LanmeLorDetailController
import com.lanmelor.details.MediaAuthorDetailActivity
import com.lanmelor.interfaces.ILanmeLorAttention

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * playerListener is only used for cover taps on type 5 and 3 entries. If it is null, those taps do
 * nothing. followClick is called only after an unfollow succeeds.
 */
class SspVideoStyle(
    view: View,
    var playerListener: PlayClickListener? = null,
    val followClick: SspAttentionPlus.FollowClick? = null
) : BaseViewHolder(view), ILikesNumUpdate, Observer<SpiderAttention> {
    lateinit var logo: ImageView
    lateinit var logo_: ImageView
    lateinit var title: TextView
    lateinit var liveStatus: TextView
    lateinit var viewCount: TextView
    lateinit var hitContainer: View
    lateinit var hitCount: TextView
    lateinit var videoDuration: TextView
    lateinit var timeLabel: TextView
    lateinit var videoPlayIcon: View
    lateinit var tvPlayNum: TextView
    lateinit var more: View
    lateinit var comment: BadgeView
    lateinit var likeBadgeView: LikeBadgeView
    lateinit var authorIcon: ImageView
    lateinit var authorName: TextView
    lateinit var attentionAction: View
    lateinit var trans: GlideRoundTransform
    lateinit var videoContainer: ViewGroup
    /**
     * Only read when the entry has no spider_user. In that case a value of 1 lets a non-empty name
     * replace the fixed author label.
     */
    var referType: Int? = 0
    var avatarUrl: String? = null
    var name: String? = null
    /**
     * Receives attentionChange after a follow or unfollow succeeds. When it is null, only this
     * card shows the new state.
     */
    var adaptor: VideoNewsListItemStyleAdaptor? = null
    /**
     * Null until the first bind. The more button, and the cover tap on non-video entries,
     * dereference it with !!, so they need a bound entry.
     */
    var item: IMenuItemList? = null
    /**
     * Replaced with a new instance on each call to showLikeBtn, which happens on every bind and
     * after every successful like toggle.
     */
    internal var newsLikePresenter: NewsLikePresenter? = null
    init {
        logo = view.findViewById(R.id.logo)
        logo_ = view.findViewById(R.id.logo_)// 小标志
        title = view.findViewById(R.id.title)
        liveStatus = view.findViewById(R.id.liveStatus)
        viewCount = view.findViewById(R.id.viewCount)
        hitContainer = view.findViewById(R.id.hitContainer)
        hitCount = view.findViewById(R.id.hitCount)
        videoDuration = view.findViewById(R.id.videoDuration)
        timeLabel = view.findViewById(R.id.timeLabel)
        videoPlayIcon = view.findViewById(R.id.videoPlayIcon)
        tvPlayNum = view.findViewById(R.id.tvPlayNum)
        more = view.findViewById(R.id.more)
        comment = view.findViewById(R.id.comment)
        likeBadgeView = view.findViewById(R.id.like)
        authorIcon = view.findViewById(R.id.authorIcon)
        authorName = view.findViewById(R.id.authorName)
        attentionAction = view.findViewById(R.id.attentionAction)

        trans = GlideRoundTransform(
            itemView.context,
            itemView.resources.getDimension(R.dimen.dimen2)
        )
        videoContainer = view.findViewById(R.id.videoContainer)
        // Opens CommentActivity with the article under the "data" extra. Does nothing when item or
        // its article is null. The cast requires the article to be Parcelable.
        comment.setOnClickListener { view ->
            item?.getArticleItem?.let { article ->
                Intent().apply {
                    putExtra("data", article as Parcelable)
                    setClass(itemView.context, CommentActivity::class.java)
                }.run {
                    itemView.context.startActivity(this)
                }
            }
        }
        // Does nothing if the entry has no spider_user or no userId. A logged-in user toggles on
        // isAttention, where 1 means unfollow and anything else means follow. A user who is not
        // logged in is sent to login with request code 119.
        attentionAction?.setOnClickListener {

            if (item?.spider_user == null) {
                return@setOnClickListener
            }

            UserInfo.getUserInfo(itemView.context)
                .apply {
                    if (isLogin()) {
                        if (item?.spider_user?.isAttention == 1) {
                            unAttention(
                                UserInfo.getUserInfo(itemView.context).cmsAccessToken,
                                item?.spider_user?.userId ?: return@setOnClickListener
                            )
                        } else
                            attention(
                                UserInfo.getUserInfo(itemView.context).cmsAccessToken,
                                item?.spider_user?.userId ?: return@setOnClickListener
                            )
                    } else {

                        LoginUtils.invokeLogin(
                            itemView.context,
                            Intent(),
                            119
                        )
                    }
                }

        }
        // The icon and the name open the same author page. Binding disables both views when there
        // is no spider_user, and a disabled view does not fire its click listener, so a null
        // author_id is not sent from a bound card.
        authorIcon?.setOnClickListener {
            val intent = Intent(itemView.context, MediaAuthorDetailActivity::class.java)
            intent.putExtra("author_id", item?.spider_user?.userId)
            itemView.context.startActivity(intent)
        }
        authorName?.setOnClickListener {
            val intent = Intent(itemView.context, MediaAuthorDetailActivity::class.java)
            intent.putExtra("author_id", item?.spider_user?.userId)
            itemView.context.startActivity(intent)
        }

        // 点击更多
        more?.setOnClickListener {
            // Finds the host activity so the share popup can anchor on its decor view. An empty
            // CatalogItem is passed each time.
            val activity = ViewUtils.searchTintContextHostActivity(itemView.context)
            ShareGridPopUtils.show(
                itemView.context, item!!.getArticleItem,
                CatalogItem(), false, false, activity.window.decorView
            )
        }

        // 点击图片
        logo.setOnClickListener {
            // 点击 图片 ，如果item是点播，则需要 弹 播放器
            if (item?.type == 5 || item?.type == 3) {
                // Playback is only offered for type 5 and 3. When login_play is 1 and the user is
                // not logged in, only the login prompt is shown. Otherwise the listener gets the
                // holder's root view, the video container and the article, and an OnVideoPause
                // event is then posted on the default EventBus.
                playerListener?.let {
                    if (AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.login_play == 1 && !UserInfo.isLogin(
                            itemView.context
                        )
                    ) {
                        LoginUtils.invokeLogin(itemView.context)
                        return@setOnClickListener
                    }


                    it.onPlayIcoClick(view, videoContainer, item!!.getArticleItem)
                    EventBus.getDefault().post(OnVideoPause())
                }
                // Type 5 and 3 entries stop here even when playerListener is null, so they never
                // reach the news-open path below.
                return@setOnClickListener
            }

            // Reads the holder's "mOwnerRecyclerView" field by name through Utility.invokeFiled.
            // While the holder is attached, the tap is forwarded to itemView's own click handling.
            // Only a detached holder opens the entry directly through NewsItemClickUtils.
            val recyclerView =
                Utility.invokeFiled(this, "mOwnerRecyclerView") as RecyclerView?
            if (recyclerView != null) {
                itemView.performClick()
                return@setOnClickListener
            }

            NewsItemClickUtils.OpenItemNewsHandle(
                itemView.context,
                item!!.type,
                item as Parcelable?,
                CatalogItem()
            );
        }
        // needNewIcon is switched off, and the badge image is then replaced with common_like_no
        // wrapped in a SelectedStateListDrawable using the app tint color, so the selected state
        // controls how the like icon looks.
        likeBadgeView.needNewIcon = false

        val likeNo =
            ContextCompat.getDrawable(itemView.context, R.drawable.common_like_no)

        val selectedStateListDrawable =
            SelectedStateListDrawable(
                likeNo,
                DefaultBgUtil.getTintColor(itemView.context)
            )
        likeBadgeView.getBadgeImageView()?.setImageDrawable(selectedStateListDrawable)
    }


    /**
     * A new controller is created for each call. On success, isAttention is set to 1, the icon and
     * action are selected, and adaptor is told (userId, 1) so other cards can follow. Both error
     * callbacks are empty, so a failed request leaves the UI unchanged. The hasAttention argument
     * is not read.
     */
    private fun attention(access_token: String, attentionUserId: String) {

        val iLanmeLorDetailController: LanmeLorDetailController =
            LanmeLorDetailController()

        iLanmeLorDetailController.attention(
            access_token,
            attentionUserId,
            object : ILanmeLorAttention {
                override fun updateAttention(hasAttention: Boolean) {
                    item?.spider_user?.apply {
                        isAttention = 1
                    }
                    authorIcon.isSelected = true
                    attentionAction.isSelected = true
                    adaptor?.attentionChange(SpiderAttention(attentionUserId, item?.spider_user?.isAttention!!))
                }

                override fun updateAttentionError() {
                }

                override fun updateAttentionError(description: String) {
                }
            })
    }

    /**
     * Mirrors attention, but sets isAttention to 0, clears the selected state and, after notifying
     * adaptor, calls followClick with a null view.
     */
    private fun unAttention(access_token: String, attentionUserId: String) {

        val iLanmeLorDetailController: LanmeLorDetailController =
            LanmeLorDetailController()

        iLanmeLorDetailController.unAttention(
            access_token,
            attentionUserId,
            object : ILanmeLorAttention {
                override fun updateAttention(hasAttention: Boolean) {
                    item?.spider_user?.apply {
                        isAttention = 0
                    }
                    authorIcon.isSelected = false
                    attentionAction.isSelected = false

                    adaptor?.attentionChange(SpiderAttention(attentionUserId, item?.spider_user?.isAttention!!))

                    followClick?.onClick(null)

                }

                override fun updateAttentionError() {

                }

                override fun updateAttentionError(description: String) {
                }
            })
    }

    /**
     * Must run on every bind before any click handler is used, because the handlers read item.
     * Views are reused, so each branch below sets both visibility and content rather than relying
     * on defaults. Badges are shown only for counts above zero.
     */
    fun setBaseNewsItemData(articleItem: IMenuItemList, showComment: Boolean, isLeftImgMode: Boolean) {
        this.item = articleItem;
        comment.setBadgeText("" + articleItem.commentCount.toString())
        if (articleItem.commentCount > 0) {
            comment.showBadgeText(true)
        } else {
            comment.showBadgeText(false)
        }

        likeBadgeView.setBadgeText(articleItem.supportCount.toString())
        if (articleItem.supportCount > 0) {
            likeBadgeView.showBadgeText(true)
        } else {
            likeBadgeView.showBadgeText(false)
        }
        // Marks the entry itself, so the flag remains on the shared model object after binding.
        articleItem.isSspVideoStyle = true
        logo_.visibility = View.GONE
        Util.loadImage(
            articleItem.logo,
            context,
            logo,
            AppFactoryGlobalConfig.getDefaultImageLoadDrawable()
        )
        title.text = articleItem.title

        // A type 2 entry is switched to the big-image article style only when the server config's
        // content_list_images equals "4".
        if (articleItem.type == 2 && "4" == AppFactoryGlobalConfig.getAppServerConfigInfo(
                context
            ).content_list_images
        ) {
            articleItem.getArticleItem?.isBigImageStyle = true
        }

        // The same LayoutParams object is modified and then reassigned so that ConstraintLayout
        // re-runs layout. -1 is ConstraintLayout's UNSET, which drops the opposite anchor. Type 5
        // with prop4 pins the hit container to the bottom-start of logo. Other video types pin it
        // to the bottom-end.
        var p = hitContainer.layoutParams as ConstraintLayout.LayoutParams


        if (articleItem.getType() == 5
            || articleItem.getType() == 3
            || articleItem.getType() == 15
        ) {
            if (articleItem.getType() == 5 && !TextUtils.isEmpty(articleItem.prop4)) {
                timeLabel.visibility = View.GONE
                timeLabel.text = articleItem.prop4
                // Only a leading "00:" is removed. For example "00:03:25" becomes "03:25", and
                // "00:00:45" becomes "00:45".
                videoDuration.text = articleItem.prop4.removePrefix("00:")

                p.bottomToBottom = R.id.logo
                p.endToEnd = -1
                p.startToStart = R.id.logo
                hitContainer.layoutParams = p

            } else {
                timeLabel.visibility = View.GONE
                // Cleared so that a reused view does not show the duration of a previous entry.
                // For type 15 this empty text is also what remains if the JSON read below fails.
                videoDuration.text = ""
                p.bottomToBottom = R.id.logo
                p.endToEnd = R.id.logo
                p.startToStart = -1
                hitContainer.layoutParams = p
            }

            hitContainer.visibility = View.VISIBLE
            hitCount.text = articleItem.hitCount.toString()
            tvPlayNum.visibility = View.GONE
            videoPlayIcon.visibility = View.VISIBLE

        } else {
            hitContainer.visibility = View.GONE
            tvPlayNum.visibility = View.GONE
            timeLabel.visibility = View.GONE
            videoPlayIcon.visibility = View.GONE
        }

        // For type 15 the duration slot shows movie.livetype taken from the app custom params
        // JSON. Malformed JSON or a missing "movie" object throws, the exception is swallowed, and
        // the empty text set above stays.
        if (articleItem.getType() == 15) {

            viewCount.visibility = View.GONE
            viewCount.visibility = View.GONE;
            viewCount.text = "" + articleItem.hitCount.toString() + "人正在观看"

            try {
                videoDuration.visibility = View.VISIBLE
                val jsonObject =
                    JSONObject(articleItem.getArticleItem.getAppCustomParams())
                videoDuration.text =
                    jsonObject.optJSONObject("movie").optString("livetype")

            } catch (e: Exception) {

            }

        } else {
            liveStatus.visibility = View.GONE
            viewCount.visibility = View.GONE
        }
        // Applies the comment badge again using a string check. A count of 0 hides it, and any
        // other count sets and shows it, which agrees with the numeric check at the top for zero
        // and positive counts.
        if (TextUtils.isEmpty(articleItem.commentCount.toString())
            || "0" == articleItem.commentCount.toString()
        ) {
            comment.showBadgeText(false)
        } else {
            comment.setBadgeText(articleItem.commentCount.toString())
            comment.showBadgeText(true)
        }

        // The follow action's selected state mirrors isAttention == 1. The icon and name are
        // enabled again here because a previous bind without spider_user may have disabled them.
        if (articleItem.spider_user != null) {
            attentionAction?.isSelected = articleItem.spider_user?.isAttention == 1
            authorIcon.isEnabled = true
            authorName.isEnabled = true
            authorIcon.visibility = View.VISIBLE
            authorName.visibility = View.VISIBLE
            attentionAction.visibility = View.VISIBLE


            GlideUtils.loadUrl(
                articleItem.spider_user?.userImage, authorIcon, null,
                AppFactoryGlobalConfig.getDefaultImageLoadDrawable(), true, true
            )
            // Names longer than 7 characters are cut to the first 6 plus "...". For example,
            // "ABCDEFGH" (8 characters) becomes "ABCDEF...", while a 7-character name is shown
            // whole.
            authorName.text =
                if (articleItem.spider_user.userNickName.length > 7) articleItem.spider_user.userNickName.subSequence(
                    0,
                    6
                ).toString() + "..." else articleItem.spider_user.userNickName
        } else {
            // With no spider_user, a fixed author label is shown, or name when referType is 1 and
            // name is non-empty. The views are then disabled so that author taps do nothing. The
            // follow action is INVISIBLE rather than GONE, so it still takes its space in the
            // layout.
            if (referType != null && referType == 1) {
                authorIcon.visibility = View.VISIBLE
                authorName.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(name)) {
                    authorName.text = name
                } else {
                    authorName.text = "示例资讯"

                }
            }else {
                authorIcon.visibility = View.VISIBLE
                authorName.visibility = View.VISIBLE
                authorName.text = "示例资讯"
            }
          authorIcon.setEnabled(false)
          authorName.setEnabled(false)
          GlideUtils.loadUrl("https://cdn.example/upload/Image/logo200x200.png", authorIcon)
          attentionAction.visibility = View.INVISIBLE
        }

        // Only type 5 entries show the more button and can be liked. Other types keep the like
        // badge's space but disable it.
        if (articleItem.type == 5) {
            more.visibility = View.VISIBLE
            likeBadgeView.visibility = View.VISIBLE
            likeBadgeView.isEnabled = true
        } else {
            more.visibility = View.GONE
            likeBadgeView.visibility = View.INVISIBLE
            likeBadgeView.isEnabled = false
        }

        // updateLikesSuccess reads the entry back from this tag, so it must be set before any like
        // result arrives.
        likeBadgeView!!.tag = item
        // showLikeBtn always returns true and creates a new presenter first, so the let block
        // always runs, with the presenter just built for this bind.
        if (showLikeBtn(articleItem.getArticleItem as IMenuItemList)) {
            newsLikePresenter?.let {
                var addLikeDataInvoke =
                    newsLikePresenter!!.addLikeDataInvoke
                NewsLikePresenter.initLikes(
                    addLikeDataInvoke,
                    likeBadgeView,
                    null,
                    articleItem.getArticleItem,
                    itemView.context,
                    false,
                    1
                )
                LikeRefreshUtils.getLikeStatus(
                    itemView.context,
                    articleItem.getId(),
                    newsLikePresenter!!,
                    1,
                    null,
                    likeBadgeView
                )
            }
        }

    }


    /**
     * Also called by updateLikesSuccess when the server reports a failed state.
     */
    override fun updateLikesFault(data: Any?) {
        ToastUtil.show(itemView.context, "点赞失败")
    }

    /**
     * Works from the badge's current selection. If it is unselected and state is true, the count
     * goes up and support is set to 1. If it is selected and state is true, the count goes down,
     * the badge is deselected and support is set to 0. If state is not true, the failure toast is
     * shown and nothing changes. For example, unselected with 3 likes shows 4, and selected with 1
     * like goes to 0 and hides the badge. Exceptions, such as a tag that is not an IMenuItemList,
     * are only printed.
     */
    override fun updateLikesSuccess(data: AddLikeDataInvoke.AddLikeDataReciver) {
        try {
            val listItem: IMenuItemList = likeBadgeView.getTag() as IMenuItemList
            var likeCount = listItem.getSupportCount()
            if (likeBadgeView.isSelected() == false) {
                if (data.state == true) {
                    likeCount++
                    likeBadgeView.setBadgeText(likeCount.toString())
                    listItem.setSupport(1)
                    LikeRefreshUtils.getLikeStatus(
                        itemView.context,
                        listItem,
                        newsLikePresenter!!,
                        likeBadgeView
                    )
                } else {
                    updateLikesFault(null)
                    return
                }
            } else {
                if (data.state == true) {
                    likeCount--
                    likeBadgeView.setBadgeText(likeCount.toString())
                    likeBadgeView.setSelected(false)
                    listItem.setSupport(0)
                } else {
                    updateLikesFault(null)
                    return
                }
            }
            // A count of zero or below hides the badge number rather than showing it.
            if (likeCount <= 0) {
                likeBadgeView.showBadgeText(false)
            } else {
                likeBadgeView.showBadgeText(true)
            }
            listItem.setSupportCount(likeCount)
            newsLikePresenter?.setIsSupport(listItem.isSupport())
            showLikeBtn(listItem)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateLikesNum(value: Int) {

    }

    /**
     * Ignores its argument. Each call replaces newsLikePresenter with a new presenter that reports
     * back to this holder.
     */
    fun showLikeBtn(item: IMenuItemList): Boolean {
        newsLikePresenter = NewsLikePresenter(itemView.context, this)
        return true
    }

    /**
     * Only acts when the bound entry has a spider_user whose id equals the event's id. It stores
     * the new isAttention and sets the follow action's selected state to match it, without making
     * a network call.
     */
    override fun onChanged(t: SpiderAttention) {


        if (item != null && item!!.spider_user != null) {
            if (item!!.spider_user.getUserId() == t.getId()) {
                item!!.spider_user!!.isAttention = t.getAttention()
                if (t.getAttention() == 1) {
                    attentionAction!!.isSelected = true
                } else {
                    attentionAction!!.isSelected = false
                }
            }
        }
    }
}
