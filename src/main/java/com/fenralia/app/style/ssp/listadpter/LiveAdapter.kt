/*
 * Binds ArticleItems to wide cards that each hold a MyJzvdStd player, and records in videoList the
 * player last bound at each position. Items of type 10 play audio from item.audio and all others
 * play video from item.video. When no address is found, a fixed sample address is used. The first
 * item starts playing as soon as it is bound, and tapping a player sends an in-app intent that
 * carries its URL.
 */
package com.fenralia.app.style.ssp.listadpter

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.utils.KillMusicUtils
import com.fenralia.app.newsmodule.utils.VideoAddressGet
import com.fenralia.app.style.ssp.bean.OnSSPVideoPause
import com.fenralia.app.style.ssp.widget.MyJzvdStd
import com.utils.DisplayUtil

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class LiveAdapter(layoutResId: Int) : BaseQuickAdapter<ArticleItem, BaseViewHolder>(layoutResId) {
    var videoList: ArrayList<MyJzvdStd> = arrayListOf()
    /**
     * This poster image URL is applied to every card's poster view; it is not taken per item.
     */
    var live_bitmap = ""

    override fun convert(helper: BaseViewHolder, item: ArticleItem) {
        val frameLayout: FrameLayout = helper.getView<FrameLayout>(R.id.videoLayout)
        val constraintLayout: ConstraintLayout =
            helper.itemView.findViewById<ConstraintLayout>(R.id.content_container)
        val layoutParams = constraintLayout.layoutParams as RecyclerView.LayoutParams
        val videoPlayer: MyJzvdStd = helper.getView<MyJzvdStd>(R.id.videoPlayer)
        // videoList is indexed like the data (SspLiveComponent reads it at the selected channel):
        // the player last bound at a position is held at that index, so the list never outgrows the data.
        val position = helper.layoutPosition - headerLayoutCount
        // Gaps are padded with the current player before the slot is overwritten. For example,
        // with an empty list and position 2, three entries are added and index 2 is then set.
        while (videoList.size <= position) videoList.add(videoPlayer)
        videoList[position] = videoPlayer
        // Each card is the screen width minus 20dp. The margins below give 10dp at the outer ends
        // and 4dp on each side between cards.
        layoutParams.width = mContext.resources.displayMetrics.widthPixels - DisplayUtil.dip2px(mContext, 20f)
        val index = data.indexOf(item)
        // indexOf uses equality, so a duplicate item takes the first match's position. With a
        // single item, 0 equals size - 1 and the first branch wins, giving 10dp start and 4dp end.
        when (index) {
            0 -> {
                layoutParams.marginEnd = DisplayUtil.dip2px(mContext, 4f)
                layoutParams.marginStart = DisplayUtil.dip2px(mContext, 10f)
            }
            data.size - 1 -> {
                layoutParams.marginEnd = DisplayUtil.dip2px(mContext, 10f)
                layoutParams.marginStart = DisplayUtil.dip2px(mContext, 4f)
            }
            else -> {
                layoutParams.marginStart = DisplayUtil.dip2px(mContext, 4f)
                layoutParams.marginEnd = DisplayUtil.dip2px(mContext, 4f)
            }
        }
        helper.itemView.findViewById<ConstraintLayout>(R.id.content_container)
            .setLayoutParams(layoutParams)
        // Fallback sample video when the item carries no playable address
        var urlResource = "http://vfx.mtime.cn/Video/2019/02/04/mp4/190204084208765161.mp4"
        val json: String
        // A missing payload becomes "{}", so the JSONObject constructor always receives an object
        // and getAddress decides whether an address list exists.
        if (item.type == 10) {
            videoPlayer.setMp3(true)
            json = item.audio ?: "{}"
        } else {
            videoPlayer.setMp3(false)
            json = item.video ?: "{}"
        }
        val address = VideoAddressGet.getAddress(JSONObject(json))
        // Only the first address entry is used; optString yields an empty string when that entry
        // has no url.
        if (address != null && address.length() != 0) {
            val line = address.optJSONObject(0)
            urlResource = line.optString("url")
        }

        videoPlayer.setUp(urlResource, "")
        videoPlayer.posterImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Context.getDrawable(int) exists only from API 21, so older devices skip the poster load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            GlideUtils.loadUrl(
                live_bitmap,
                videoPlayer.posterImageView,
                null,
                mContext.getDrawable(R.drawable.black_drawable)
            )
        }
        // The address is copied into a val so that the listener captures the one resolved in this
        // bind.
        val playUrl = urlResource
        videoPlayer.setmClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent()
                // The intent is limited to this app's package, so only a component inside the app
                // can handle the action.
                intent.setPackage(mContext.packageName)
                intent.action = "package.dlna.screen"
                intent.putExtra("playUrl", playUrl)
                mContext.startActivity(intent)
            }
        })

        // Binding the first item starts its player, posts OnSSPVideoPause on the default EventBus
        // and passes the context to KillMusicUtils.stopAuidoPlay. This happens again every time
        // that item is rebound.
        if (data.indexOf(item) == 0) {
            videoPlayer.startVideo()
            EventBus.getDefault().post(OnSSPVideoPause())
            KillMusicUtils.stopAuidoPlay(mContext)
        }
    }

    var navigateId: Int = 0
    fun getTestUrl(pos: Int): String {
        return when (pos) {
            0 -> "http://vfx.mtime.cn/Video/2019/02/04/mp4/190204084208765161.mp4"
            1 -> "https://media-bucket.example/b92d429b70dab52b830d99124d908f73.mp4"
            2 -> "https://media-bucket.example/3f4a65314ae666962dd1870d4d390d56.mp4"
            else -> "https://media-bucket.example/f2cd4ce84bc6c8948198c93d74856ffb.mp4"
        }
    }

}
