/*
 * Binds one list row that shows an article's comment and like counters and its author's avatar,
 * name and follow button, and wires each control to its action. setBaseNewsItemData must run on
 * each bind first. It stores the item that every click handler reads, tags the like badge with it
 * and creates the NewsLikePresenter that the like callbacks use. Follow and unfollow requests go
 * through LanmeLorDetailController, and on success the row updates its item and posts a
 * SpiderAttention on a LiveEventBus key built from the author's id. Rows observing that key get
 * the new state in onChanged and update their label.
 */
package com.fenralia.app.style.ssp.listadpter

import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.assembly.views.BadgeView
import com.fenralia.app.assembly.views.LikeBadgeView
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.CommentActivity
import com.fenralia.app.newsmodule.adaptor.component.BaseViewHolder
import com.fenralia.app.newsmodule.addnewslike.LikeRefreshUtils
import com.fenralia.app.newsmodule.addnewslike.m.AddLikeDataInvoke
import com.fenralia.app.newsmodule.addnewslike.p.NewsLikePresenter
import com.fenralia.app.newsmodule.addnewslike.v.ILikesNumUpdate
import com.fenralia.app.newsmodule.utils.ShareGridPopUtils
import com.fenralia.app.newsmodule.utils.SpiderAttention
import com.fenralia.app.newsmodule.utils.ToastUtil
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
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

/**
 * Row holder for the list; followClick, when given, is called after a successful unfollow.
 */
class SspCmsStyle(view: View, val followClick: SspAttentionPlus.FollowClick? = null) :
    BaseViewHolder(view), ILikesNumUpdate, Observer<SpiderAttention> {
    /**
     * Set by setBaseNewsItemData. Until then the comment and follow handlers do nothing and the
     * author handlers pass a null id.
     */
    var item: IMenuItemList?=null
    /**
     * Each showLikeBtn call replaces it with a new presenter, so it belongs to the latest bind.
     */
    internal var newsLikePresenter: NewsLikePresenter? = null
    var more: View = view.findViewById(R.id.more)
    var comment: BadgeView = view.findViewById(R.id.comment)
    var likeBadgeView: LikeBadgeView = view.findViewById(R.id.like)
    var authorIcon: ImageView = view.findViewById(R.id.authorIcon)
    var authorName: TextView = view.findViewById(R.id.authorName)
    var attentionAction: TextView = view.findViewById(R.id.attentionAction)

    init {
        comment.setOnClickListener {
            // Opens the comment screen with the article as the "data" extra; nothing happens if no
            // item is bound or it has no article.
            item?.getArticleItem?.let {
                val bundle = Intent()
                bundle.putExtra("data", it as Parcelable?)
                bundle.setClass(itemView.context, CommentActivity::class.java)
                itemView.context.startActivity(bundle)
            }
        }
        // Logged-in users toggle following based on the stored isAttention flag, where 1 means
        // followed; others are sent to login. Both branches skip the request when the author has
        // no user id.
        attentionAction?.setOnClickListener {
            val userInfo = UserInfo.getUserInfo(itemView.context)
            if (userInfo.isLogin) {
                if (item?.spider_user?.isAttention == 1) {
                    item?.spider_user?.getUserId()?.let { userId ->
                        unAttention(
                            UserInfo.getUserInfo(itemView.context).cmsAccessToken,
                            userId
                        )
                    }
                } else {
                    item?.spider_user?.getUserId()?.let { userId ->
                        attention(
                            UserInfo.getUserInfo(itemView.context).cmsAccessToken,
                            userId
                        )
                    }
                }
            } else {
                LoginUtils.invokeLogin(itemView.context, Intent(), 119)
            }
        }
        // Avatar and name open the same author page with the author's id as "author_id".
        authorIcon.setOnClickListener {
            val context = itemView.context
            val intent = Intent(context, MediaAuthorDetailActivity::class.java)
            intent.putExtra("author_id", item?.spider_user?.getUserId())
            itemView.context.startActivity(intent)
        }
        authorName.setOnClickListener {
            val context = itemView.context
            val intent = Intent(context, MediaAuthorDetailActivity::class.java)
            intent.putExtra("author_id", item?.spider_user?.getUserId())
            itemView.context.startActivity(intent)
        }
        // Uses the host activity's decor view as the popup anchor. Because of item!!, tapping
        // before a bind throws.
        more?.setOnClickListener {
            val activity = ViewUtils.searchTintContextHostActivity(itemView.context)
            ShareGridPopUtils.show(
                itemView.context, item!!.getArticleItem, CatalogItem(),
                false, false, activity.window.decorView
            )
        }
        // The like icon is wrapped with the app's tint color, and needNewIcon is turned off before
        // the drawable is set.
        val drawable =
            ContextCompat.getDrawable(itemView.context, R.drawable.ssp_item_like)
        val tintDrawable = SelectedStateListDrawable(
            drawable,
            DefaultBgUtil.getTintColor(itemView.context)
        )
        likeBadgeView.needNewIcon = false
        likeBadgeView.badgeImageView.setImageDrawable(tintDrawable)
    }

    /**
     * On success marks the author as followed, selects the avatar and posts state 1. Every row
     * observing this author's key, this one included, then updates its label in onChanged. Both
     * error callbacks are empty, so a failure leaves the UI unchanged.
     */
    private fun attention(access_token: String, attentionUserId: String) {
        val controller = LanmeLorDetailController()
        controller.attention(access_token, attentionUserId, object : ILanmeLorAttention {
            override fun updateAttention(hasAttention: Boolean) {
                item?.spider_user?.isAttention = 1
                authorIcon.isSelected = true
                LiveEventBus.get<Any>(
                    "SPIDER_USER_ATTENTION$attentionUserId"
                ).post(
                    SpiderAttention(
                        attentionUserId,
                        item?.spider_user?.isAttention!!
                    )
                )
            }

            override fun updateAttentionError() {}
            override fun updateAttentionError(description: String) {}
        })
    }

    /**
     * Mirrors attention: on success it stores 0, deselects the avatar, posts the state and then
     * calls followClick with a null view.
     */
    private fun unAttention(access_token: String, attentionUserId: String) {
        val controller = LanmeLorDetailController()
        controller.unAttention(access_token, attentionUserId, object : ILanmeLorAttention {
            override fun updateAttention(hasAttention: Boolean) {
                item?.spider_user?.isAttention = 0
                authorIcon.isSelected = false
                LiveEventBus.get<Any>(
                    "SPIDER_USER_ATTENTION$attentionUserId"
                ).post(
                    SpiderAttention(
                        attentionUserId,
                        item?.spider_user?.isAttention!!
                    )
                )
                followClick?.onClick(null)
            }

            override fun updateAttentionError() {}
            override fun updateAttentionError(description: String?) {}
        })
    }

    /**
     * Must run on every bind, because the click handlers, the like badge tag and the like
     * presenter all depend on what it sets.
     */
    fun setBaseNewsItemData(articleItem: IMenuItemList){
        item = articleItem
        comment.setBadgeText("" + articleItem?.getCommentCount())
        // Badge text shows only for a positive count, e.g. 0 comments hides it and 5 shows "5".
        if (articleItem.getCommentCount() > 0)
            comment.showBadgeText(true)
        else
            comment.showBadgeText(false)
        likeBadgeView?.setBadgeText(articleItem?.getSupportCount().toString())
        if (articleItem?.getSupportCount()!! > 0)
            likeBadgeView?.showBadgeText(true)
        else
            likeBadgeView?.showBadgeText(false)
        articleItem?.setSspVideoStyle(true)
        // Type 2 items get the big image style only when the server config's content_list_images
        // equals "4".
        if (articleItem?.getType() == 2) {
            if (AppFactoryGlobalConfig.getAppServerConfigInfo(context).content_list_images == "4") {
                articleItem?.getArticleItem?.isBigImageStyle = true
            }
        }
        // Sets the comment badge again from the count's string form: "0" hides it and any other
        // count shows it.
        if (TextUtils.isEmpty(articleItem?.getCommentCount().toString()) ||
            "0" == articleItem?.getCommentCount().toString()
        ) {
            comment.showBadgeText(false)
        } else {
            comment.setBadgeText(articleItem?.getCommentCount().toString())
            comment.showBadgeText(true)
        }

        // Without an author, the avatar, name and follow button are hidden.
        if (articleItem?.spider_user != null) {
            attentionAction.isSelected = articleItem?.spider_user?.isAttention == 1
            if (attentionAction.isSelected)
                attentionAction.text = "已关注"
            else
                attentionAction.text = "关注"
            authorIcon.visibility = View.VISIBLE
            authorName.visibility = View.VISIBLE
            attentionAction.visibility = View.VISIBLE
            // Removing before observing keeps this holder registered once when it is rebound to
            // the same author. The observation is tied to the host activity's lifecycle, which
            // must be a LifecycleOwner for the cast to succeed.
            LiveEventBus.get("SPIDER_USER_ATTENTION" + articleItem!!.spider_user.getUserId(), SpiderAttention::class.java).removeObserver(this)
            LiveEventBus.get("SPIDER_USER_ATTENTION" + articleItem.spider_user.getUserId(), SpiderAttention::class.java)
                .observe(ViewUtils.searchTintContextHostActivity(itemView.context) as LifecycleOwner, this)
            GlideUtils.loadUrl(
                articleItem?.spider_user?.userImage, authorIcon,
                null, AppFactoryGlobalConfig.getDefaultImageLoadDrawable(), true, true
            )
            // Names over 7 characters are cut to their first 6 plus "...". A 10-character name
            // shows 6 characters and the dots, while a 7-character name is shown whole.
            authorName.text = if (articleItem.spider_user.userNickName.length > 7) {
                (articleItem.spider_user.userNickName.subSequence(
                    0,
                    6
                ).toString() + "...")
            } else {
                articleItem.spider_user.userNickName
            }
        } else {
            authorIcon.visibility = View.GONE
            authorName.visibility = View.GONE
            attentionAction.visibility = View.GONE
        }
        /**点赞相关的数据设置**/
        likeBadgeView?.tag = item
        val likeBtnDatas = item?.getArticleItem
        // showLikeBtn creates newsLikePresenter, so the let block below runs after it.
        if (showLikeBtn(likeBtnDatas!!)) {
            likeBadgeView?.visibility = View.VISIBLE
            newsLikePresenter?.let {
                NewsLikePresenter.initLikes(
                    it.addLikeDataInvoke, likeBadgeView, null, likeBtnDatas,
                    itemView.context, false, 1
                )
                // Fetches the current like status for the article id with mode 1 and applies it to
                // the badge.
                LikeRefreshUtils.getLikeStatus(
                    itemView.context,
                    articleItem.id,
                    it,
                    1,
                    null, likeBadgeView
                )

            }

        }
    }

    /**
     * Always shows the badge, creates a fresh presenter with this row as its ILikesNumUpdate, and
     * returns true whatever the argument.
     */
    fun showLikeBtn(item: IMenuItemList): Boolean {
        likeBadgeView?.setVisibility(View.VISIBLE)
        newsLikePresenter = NewsLikePresenter(itemView.context, this)
        return true
    }

    override fun updateLikesNum(value: Int) {}
    /**
     * Toggles by the badge's selected state. If the badge is unselected and the result succeeds,
     * the count goes up by one and support is set to 1. If it is selected, the count goes down by
     * one, the badge is deselected and support is set to 0. A failed result shows the toast and
     * returns before any count is stored. For example, count 3 unselected becomes 4, and count 1
     * selected becomes 0 with the badge text hidden. Exceptions such as a wrong tag type are
     * printed and swallowed.
     */
    override fun updateLikesSuccess(data: AddLikeDataInvoke.AddLikeDataReciver) {
        try {
            val item = likeBadgeView?.tag as IMenuItemList
            var supportCont = item!!.supportCount
            if (!likeBadgeView!!.isSelected()) {
                if (data.state) {
                    supportCont += 1
                    likeBadgeView!!.setBadgeText(supportCont.toString())
                    item.setSupport(1)
                    // After a like, the status is fetched again for the tagged item with the
                    // current presenter.
                    LikeRefreshUtils.getLikeStatus(
                        itemView.context, item, newsLikePresenter!!,
                        likeBadgeView
                    )
                } else {
                    updateLikesFault(null)
                    return
                }
            } else {
                if (data.state) {
                    supportCont -= 1
                    likeBadgeView!!.setBadgeText(supportCont.toString())
                    likeBadgeView!!.setSelected(false)
                    item.setSupport(0)
                } else {
                    updateLikesFault(null)
                    return
                }
            }
            if (supportCont <= 0) {
                likeBadgeView!!.showBadgeText(false)
            } else {
                likeBadgeView!!.showBadgeText(true)
            }
            // The new count is stored on the tagged item, so a later toggle starts from it.
            item.supportCount = supportCont.toLong()
            newsLikePresenter?.setIsSupport(item.isSupport)
            // Replaces newsLikePresenter with a new one after every successful toggle.
            showLikeBtn(item)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun updateLikesFault(data: Any?) {
        ToastUtil.show(itemView.context,"点赞失败")
    }

    /**
     * Holders are recycled and old author keys are never unobserved, so events can still arrive
     * for authors this row no longer shows. Only an event whose id matches the current author
     * changes the item and the label.
     */
    override fun onChanged(t: SpiderAttention) {
        item?.let {
            if (it.spider_user != null) {
                if (it.spider_user.getUserId() == t.id) {
                    item!!.spider_user.isAttention = t.attention
                    attentionAction.isSelected = t.attention == 1
                    if (attentionAction.isSelected)
                        attentionAction.text = "已关注"
                    else
                        attentionAction.text = "关注"
                    return
                }
            }
        }
    }
}
