/*
 * Shows a list of ArticleItem in a vertical ViewPager2, one full-screen page each, and plays only
 * the page at current. PageAdapter binds the pages and records each holder in holders by position.
 * The page-change callback pauses the old holder's player and calls play for the new one; binding
 * the current position also calls play. play either shows the pay tip or asks TikTokUtils for the
 * address and builds a single-line VideoPlayObj for the holder's XxqaPlayer. onPause, onResume and
 * onDestroy work through the same map.
 */
package com.fenralia.app.style.ssp.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.model.activity.FragmentActivityBaseText
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.model.VideoPlayObj
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.style.ssp.listadpter.XxqaPlayer
import com.fenralia.app.style.ssp.utils.tiktok.TikTokUtils
import com.fenralia.app.style.ssp.utils.tiktok.UrlCallBack
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayObj.VideoLineItem

/**
 * The small videos of a grid one after another, each filling the screen (the small-video grid's tap): swiped up
 * or down, the page in view plays its video (the address from TikTokUtils) in an XxqaPlayer, the others stop.
 * A paid video (goodsID) keeps its check: its page shows the pay tip in place of the player, and the tip opens the
 * video's page, where it is bought.
 */
class TikTokActivity : FragmentActivityBaseText() {

    private lateinit var pager: ViewPager2
    private var items: ArrayList<ArticleItem> = ArrayList()
    private var catid: String? = null
    /**
     * Each holder appears under at most one position, because binding removes its old key first. A
     * recycled holder is therefore no longer reached through the page it left.
     */
    private val holders = HashMap<Int, PageHolder>()
    private var current = -1
    /**
     * Set by onPause, so onResume replays only after a real pause. The first onResume after
     * onCreate returns early, because binding the start page already plays it.
     */
    private var paused = false

    override fun getLayoutResID(): Int = R.layout.activity_tiktok

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        items = intent.getParcelableArrayListExtra<ArticleItem>(EXTRA_LIST) ?: ArrayList()
        catid = intent.getStringExtra(EXTRA_CATID)
        findViewById<View>(R.id.tiktokBack).setOnClickListener { finish() }
        pager = findViewById(R.id.tiktokPager)
        pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        pager.adapter = PageAdapter()
        // current is set to the start page before the callback is registered. A selection event
        // for that page then returns at the equality check, and playback starts from
        // onBindViewHolder instead.
        current = intent.getIntExtra(EXTRA_POSITION, 0)
        pager.setCurrentItem(current, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == current) return
                holders[current]?.player?.pause()
                current = position
                // If the new page has no bound holder yet, nothing plays here; its later bind sees
                // position == current and plays it.
                holders[position]?.let { play(it, position) }
            }
        })
    }

    /** The page's video: a paid one shows the pay tip; else its address is asked for and played. */
    private fun play(holder: PageHolder, position: Int) {
        val item = items[position]
        if (!TextUtils.isEmpty(item.goodsID)) {
            holder.showPayTip(item)
            return
        }
        TikTokUtils.optVideoInfo(this, item, object : UrlCallBack {
            override fun onFinalUrl(url: String) {
                // The address may arrive late. E.g. the address is requested for page 2 and the
                // user swipes to page 3 first: current is now 3, so the reply is dropped. An empty
                // address or a finishing activity also drops it.
                if (current != position || TextUtils.isEmpty(url) || isFinishing) return
                val obj = VideoPlayObj()
                obj.title = item.title
                val line = VideoLineItem()
                line.address = url
                obj.mediaItem.add(line)
                holder.player.release()
                holder.player.addMediaObjs(obj)
                holder.player.playVideobj(0)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        paused = true
        holders[current]?.player?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (!paused) return
        paused = false
        // play runs again and asks TikTokUtils for the address anew.
        holders[current]?.let { play(it, current) }
    }

    override fun onDestroy() {
        super.onDestroy()
        for (holder in holders.values) holder.player.release()
    }

    inner class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val player: XxqaPlayer = view.findViewById(R.id.tiktokPlayer)
        val cover: ImageView = view.findViewById(R.id.tiktokCover)
        val title: TextView = view.findViewById(R.id.tiktokTitle)
        val place: FrameLayout = view.findViewById(R.id.tiktokPlace)
        var payTip: View? = null

        init {
            player.imageView = cover
            player.mLoadingView = view.findViewById(R.id.tiktokLoading)
        }

        fun showPayTip(item: ArticleItem) {
            // The tip is inflated once per holder and reused. Binding removes it again, so a
            // recycled holder that shows a free video gets its player back.
            if (payTip == null) {
                payTip = LayoutInflater.from(itemView.context).inflate(R.layout.appfactory_tip_buy, place, false)
                place.addView(payTip)
            }
            player.visibility = View.GONE
            payTip!!.setOnClickListener {
                val catalog = CatalogItem()
                // The catalog passed on carries only the channel id given at start.
                catalog.catid = catid
                NewsItemClickUtils.OpenItemNewsHandle(this@TikTokActivity, item.type, item, catalog)
            }
        }
    }

    inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
            PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tiktok_video, parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val item = items[position]
            // Holders are recycled between pages, so binding clears the old position key, resets
            // cover and player visibility, releases the player and removes any pay tip before
            // showing the new item.
            holders.entries.removeAll { it.value === holder }
            holders[position] = holder
            holder.title.text = item.title
            holder.cover.visibility = View.VISIBLE
            holder.player.visibility = View.VISIBLE
            holder.player.release()
            holder.payTip?.let { holder.place.removeView(it) }
            holder.payTip = null
            GlideUtils.loadUrl(item.logo, holder.cover, null, AppFactoryGlobalConfig.getDefaultImageLoadDrawable(), false, false)
            // Neighbouring pages that are bound ahead of time show only their cover.
            if (position == current) play(holder, position)
        }
    }

    companion object {
        private const val EXTRA_LIST = "tiktok_list"
        private const val EXTRA_POSITION = "tiktok_position"
        private const val EXTRA_CATID = "tiktok_catid"

        /**
         * Opens the videos of the list at the tapped one, with their channel. page and playPosition (the grid hands
         * 0, 0) are not used: each video plays from its start.
         */
        @JvmStatic
        fun startActivity(context: Context, list: ArrayList<ArticleItem>, position: Int, catid: String?, page: Int, playPosition: Int) {
            val intent = Intent(context, TikTokActivity::class.java)
            // The list travels as Parcelable extras, so the activity receives parcelled copies of
            // the items.
            intent.putParcelableArrayListExtra(EXTRA_LIST, list)
            intent.putExtra(EXTRA_POSITION, position)
            intent.putExtra(EXTRA_CATID, catid)
            context.startActivity(intent)
        }
    }
}
