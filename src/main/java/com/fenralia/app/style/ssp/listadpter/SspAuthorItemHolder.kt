/*
 * Holds one author page row: setData fills the avatar, name, date, title and cover from an
 * IMenuItemList and stores that item in the row's tag, and the play icon's click reads it back
 * from there. A click asks for login when login_play is 1 and the user is not logged in; otherwise
 * it copies the item into a new ArticleItem and passes it, with the row and its video container,
 * to playerListener. setData must run before the icon is tapped, because the click casts the tag
 * to IMenuItemList.
 */
package com.fenralia.app.style.ssp.listadpter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.utils.LoginUtils
import com.fenralia.app.lanmelor.details.been.menufragmentlist.IMenuItemList

class SspAuthorItemHolder(itemView: View, var playerListener: PlayClickListener? = null): RecyclerView.ViewHolder(itemView) {

    private var userIcon : ImageView = itemView.findViewById(R.id.userIcon)
    private var userName : TextView = itemView.findViewById(R.id.userName)
    private var publishDate : TextView = itemView.findViewById(R.id.publishDate)
    private var title : TextView = itemView.findViewById(R.id.title)
    private var logo : ImageView = itemView.findViewById(R.id.logo)
    private var liveStatus : TextView = itemView.findViewById(R.id.liveStatus)
    private var viewCount : TextView = itemView.findViewById(R.id.viewCount)
    private var videoPlayIcon : View = itemView.findViewById(R.id.videoPlayIcon)
    private var videoContainer : ViewGroup = itemView.findViewById(R.id.videoContainer)
    private var timeLabel : TextView = itemView.findViewById(R.id.timeLabel)

    init {
        // Attached once per holder but reads the tag at click time, so after recycling it plays
        // whatever item was bound last; with a null playerListener a tap does nothing.
        videoPlayIcon.setOnClickListener {
            if (playerListener != null) {
                if (AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.login_play == 1 && !UserInfo.isLogin(itemView.context)) {
                    LoginUtils.invokeLogin(itemView.context)
                } else {

                    // the bound item is kept in the item view's tag by setData
                    val menuItem = itemView.getTag(R.id.shanShiPinStyle) as IMenuItemList
                    val article = ArticleItem()
                    article.type = menuItem.type
                    article.id = menuItem.id
                    article.url = menuItem.url
                    article.title = menuItem.title
                    article.logo = menuItem.logo
                    // summary also takes the title; SspAuthorPageAdapter.onItemClick repeats this
                    // same mapping, so the two should change together.
                    article.summary = menuItem.title
                    article.prop4 = menuItem.prop4
                    playerListener!!.onPlayIcoClick(itemView, videoContainer, article)
                }
            }
        }
    }

    fun setData(data: IMenuItemList) {
        GlideUtils.loadUrl(data.logo,logo,null, AppFactoryGlobalConfig.getDefaultImageLoadDrawable())

        // Both branches set the icon and the name, so a recycled row never keeps the previous
        // author.
        if (data.spider_user != null) {
            GlideUtils.loadUrl(data.spider_user.userImage,userIcon,null, ContextCompat.getDrawable(itemView.context, R.drawable.new_user_logo_login),false,true)
            userName.text = data.spider_user.userNickName
        } else {
            userIcon.setImageResource(R.drawable.new_user_logo_login)
            userName.text = ""
        }

        publishDate.text = data.publishDate_format
        title.text = data.title
        // Types 3 and 15 show the live label and the hit count, e.g. hitCount 12 gives "12"
        // followed by the fixed suffix; every other type hides both.
        if (data.type == 3 || data.type == 15) {
            liveStatus.visibility = View.VISIBLE
            viewCount.visibility = View.VISIBLE
            liveStatus.text = data.livetype
            viewCount.text = data.hitCount.toString() + "人正在观看"
        } else {
            liveStatus.visibility = View.GONE
            viewCount.visibility = View.GONE
        }
        itemView.setTag(R.id.shanShiPinStyle, data)

        // Only type 5 shows the play icon and time label, so only those rows can start playback
        // from the icon; the time label text is still set when hidden.
        videoPlayIcon.visibility = if (data.type == 5) View.VISIBLE else View.GONE
        timeLabel.visibility = if (data.type == 5) View.VISIBLE else View.GONE
        timeLabel.text = data.prop4
    }

}
