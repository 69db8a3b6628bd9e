/*
 * Sets like views from an article's like state. One path fetches the article for the current user
 * and applies it when the answer comes; the other takes an IMenuItemList already loaded. Both copy
 * isSupport into the NewsLikePresenter first and treat isSupport() == 1 as liked.
 */
package com.fenralia.app.newsmodule.addnewslike

import android.content.Context
import android.view.View
import android.widget.TextView
import com.fenralia.app.assembly.views.BadgeView
import com.fenralia.app.lanmelor.details.been.menufragmentlist.IMenuItemList
import com.fenralia.app.model.BaseDataReciverHandler
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.model.news.ArticleItemReciver
import com.fenralia.app.newsmodule.addnewslike.p.NewsLikePresenter
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.util.DataInvokeUtil

/**
 * Shows whether the user likes an article and how many do: asks the article (with its counts, as the user sees
 * it) and marks the like views selected when liked, their count text / badge the number of likes.
 */
object LikeRefreshUtils {
    fun getLikeStatus(context: Context, articleId: Long, presenter: NewsLikePresenter, type: Int, vararg views: View?) {
        DataInvokeUtil.getArticleById(articleId.toString(), UserInfo.getUserInfo(context).userid, null, 0, 1,
            BaseDataReciverHandler(object : DataInvokeCallBack<ArticleItemReciver> {
                override fun success(data: ArticleItemReciver) {
                    // An answer without an article leaves presenter and views as they were, as
                    // does a failure, since fault does nothing.
                    val article = data.articleItem ?: return
                    presenter.isSupport = article.isSupport()
                    show(article.isSupport() == 1, article.supportCount, *views)
                }

                override fun fault(data: Any?) {}
            }), ArticleItemReciver())
    }

    /**
     * No request: the presenter and views change at once.
     */
    fun getLikeStatus(context: Context, item: IMenuItemList, presenter: NewsLikePresenter, vararg views: View?) {
        presenter.isSupport = item.isSupport()
        show(item.isSupport() == 1, item.supportCount, *views)
    }

    /**
     * Null views are skipped. BadgeView is matched before TextView, so it gets selection, count
     * and badge visibility; a plain TextView gets only the count, any other view only selection.
     * With count 0 the badge text is "0" but hidden.
     */
    private fun show(liked: Boolean, count: Long, vararg views: View?) {
        for (v in views) {
            when (v) {
                null -> {}
                is BadgeView -> {
                    v.isSelected = liked
                    v.setBadgeText(count.toString())
                    v.showBadgeText(count > 0)
                }
                is TextView -> v.text = count.toString()
                else -> v.isSelected = liked
            }
        }
    }
}
