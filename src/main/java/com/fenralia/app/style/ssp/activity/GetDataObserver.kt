/*
 * Parses a JSON string from an RxJava stream into an article item and fills the horizontal video
 * activity with it: player, comment switch, poster, follow state, title, play line and author
 * header. Only onNext does any work, and the other three callbacks are empty. Any exception inside
 * onNext is caught and printed, so the screen keeps whatever it had already been given.
 */
package com.fenralia.app.style.ssp.activity

import android.content.Intent
import android.view.View

import com.app.dahelifang.util.Util
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.model.news.ArticleItemReciver
import com.fenralia.app.newsmodule.R
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer
import com.lanmelor.details.MediaAuthorDetailActivity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.json.JSONObject

internal class GetDataObserver(private val activity: SspVideoVodHorizontalStyleActivity) : Observer<String> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(value: String) {
        val resultReceiver = ArticleItemReciver()
        try {
            resultReceiver.readFromJson(JSONObject(value))

            activity.setVideoPlayer(resultReceiver.articleItem)
            //1是开启评论
            activity.showCommentRelativeView("1" == resultReceiver.articleItem.isComment)


            // The follow flag is read from the article the activity already holds, before the
            // assignment below replaces it. It stays 0 when that article has no spider_user.
            var isAttention = 0
            if (activity.articleItem?.spider_user != null) {
                isAttention = activity.articleItem!!.spider_user.isAttention
                activity.setSpiderInfo(activity.articleItem)
            }

            // The new logo becomes the poster only when no article was held yet or the held one
            // had an empty logo.
            if(activity.articleItem == null || Util.isEmp(activity.articleItem!!.logo)){
                activity.findViewById<VideoPlayer>(R.id.videoPlayer).setPoster(resultReceiver.articleItem.logo)
            }



            // From here on, activity.articleItem refers to the fresh item, so the spider_user
            // checks below test the new data.
            activity.articleItem = resultReceiver.articleItem
            if(activity.articleItem?.spider_user != null){
                activity.articleItem?.spider_user?.isAttention = isAttention
            }
            // The follow check uses spider.userId, which is a different field from the spider_user
            // that drives the header.
            var spiderId = resultReceiver.articleItem.spider.userId
            activity.checkIsAttentioned(spiderId)

            activity._titleTv.text = resultReceiver.articleItem.title
            // For example, "120" and "today" give "120次播放·today".
            activity._dateTv.text = resultReceiver.articleItem.hitCount_format + "次播放·" + resultReceiver.articleItem.publishdate_format

            if(activity.articleItem?.spider_user != null){
                activity.HeadImg.visibility = View.VISIBLE
                activity.nameTv.visibility = View.VISIBLE
                activity.attention.visibility = View.VISIBLE

                val imgUrl =
                    activity.articleItem?.spider_user?.userImage
                GlideUtils.loadUrl(
                    imgUrl, activity.HeadImg,
                    null,
                    AppFactoryGlobalConfig.getDefaultImageLoadDrawable()
                )
                activity.nameTv.text = activity.articleItem.spider_user!!.userNickName

                // articleItem is read at tap time, so the author page opened belongs to whichever
                // article the activity holds then.
                activity.HeadImg.setOnClickListener {
                    val toIntent = Intent(activity, MediaAuthorDetailActivity::class.java)
                    toIntent.putExtra(
                        "author_id",
                        activity.articleItem?.spider_user!!.userId
                    )
                    activity.startActivity(toIntent)
                }

            } else{
                activity.HeadImg.visibility = View.GONE
                activity.nameTv.visibility = View.GONE
                activity.attention.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {}
}
