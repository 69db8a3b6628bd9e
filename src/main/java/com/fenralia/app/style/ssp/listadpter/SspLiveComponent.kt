/*
 * Shows a row of live channels as a horizontally paging list of video players, with a tappable
 * channel strip and a title that follow the selected channel. bindViewHolder parses the component
 * JSON into mChannels and gives that list to both adapters. 100 ms later it walks up the view
 * parents to find the navigation fragments tagged on ancestor views and listens to the
 * second-level ViewPager. selectPos is the shared index tying the strip, the player list, the
 * title, the isPlayNow flags and the player being driven. EventBus events pause, resume or switch
 * the stream, and the static programListOpener limits ProgramClick handling to the holder that
 * opened the program list.
 */
package com.fenralia.app.style.ssp.listadpter

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.jzvd.Jzvd

import com.fenralia.app.fbnavsk.SecondNav
import com.fenralia.app.model.component.ComponentItem
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.nav2.fragment.AppNavFragment
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.adaptor.component.BaseViewHolder
import com.fenralia.app.newsmodule.fragment.navigate.HammerNavigateSub
import com.fenralia.app.newsmodule.utils.KillMusicUtils
import com.fenralia.app.style.ssp.activity.PopActivity
import com.fenralia.app.style.ssp.bean.OnVideoPause
import com.fenralia.app.style.ssp.bean.OnVideoPlayerPause
import com.fenralia.app.style.ssp.bean.OnVideoResume
import com.fenralia.app.style.ssp.bean.ProgramClick
import com.fenralia.app.style.ssp.widget.CenterLayoutManager
import com.fenralia.app.style.ssp.widget.OnViewPagerListener
import com.fenralia.app.style.ssp.widget.PagesnapLayoutManager
import com.fenralia.app.user.utils.NetWorkUtil
import com.fenralia.app.utils.ViewUtils

import java.lang.ref.WeakReference
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SspLiveComponent(itemView: View) : BaseViewHolder(itemView), ViewPager.OnPageChangeListener {
    /**
     * Copied from the bound ComponentItem and handed to liveAdapter.
     */
    var navigateId = 0
    var mChannels: ArrayList<ArticleItem> = ArrayList()
    /**
     * Read with optInt from other_field, so they stay at their last value when other_field is
     * absent and become 0 when only the key is missing; forwarded to PopActivity.
     */
    var before_days = 0
    var next_days = 0
    val nameTv: TextView //频道名称
    val liveRecyclerView: RecyclerView
    val programListTv: TextView
    val channelRecyclerView: RecyclerView
    val channelAdapter: ChannelAdapter
    val liveAdapter: LiveAdapter
    /**
     * -1 means no channel is selected (empty list); otherwise an index into both mChannels and
     * liveAdapter.videoList.
     */
    var selectPos = -1
    /**
     * Stays null until findLayerWrapper finds a tagged ancestor, and onPageSelected returns early
     * while it is null.
     */
    var secondNav: SecondNav? = null
    var thirdNav: HammerNavigateSub? = null
    /**
     * Set before the ancestor walk, so rebinding the same holder never repeats the search.
     */
    var runFind = false; //一次性搜索标志.

    /**
     * Because of the null check in findLayerWrapper, the nearest tagged ancestor wins, while
     * secondNav and thirdNav are overwritten by farther ancestors.
     */
    var topLevelNav: AppNavFragment? = null

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {

    }

    /**
     * Called by the second-level ViewPager. If the new page index equals topLevelNav's index in
     * that pager's fragment list, this holder's page has become visible and the current video is
     * started. Otherwise the code falls through to pausing it.
     */
    override fun onPageSelected(i: Int) {
        if (secondNav == null) {
            return
        }
        if (secondNav != null && topLevelNav != null) {
            val catalogContentFragmentAdapter = secondNav!!.contentFragmentAdapter
            if (catalogContentFragmentAdapter != null) {
                val mFragments = catalogContentFragmentAdapter.list
                if (mFragments != null) {
                    val pos = mFragments!!.indexOf(topLevelNav)
                    if (i == pos) {

                        val owner = secondNav!!.view
                        // The start is queued on secondNav's view after 100 ms, so nothing runs if
                        // that view is null.
                        owner?.postDelayed(Runnable {
                            // Re-checks bounds inside the delayed block because selectPos or the
                            // video list may change within the 100 ms. A player in state 5 is left
                            // alone.
                            if ((selectPos >= 0) && (liveAdapter.videoList.size > selectPos) && ((liveAdapter.videoList!!.get(
                                    selectPos
                                )!!.state != 5))
                            ) {
                                val mediaInterface =
                                    liveAdapter.videoList!!.get(selectPos)!!.mediaInterface;
                                if (mediaInterface != null) {
                                    // Prepares only when no media handler exists yet, then starts
                                    // 200 ms later, the same sequence used by onVideoResume and
                                    // programChanged.
                                    if (mediaInterface!!.mMediaHandler == null) {
                                        mediaInterface!!.prepare()
                                    }
                                }
                                itemView.postDelayed(Runnable {
                                    liveAdapter.videoList!!.get(selectPos)!!.startVideo()
                                }, 200)
                                KillMusicUtils.stopAuidoPlay(secondNav!!.context)

                            }
                        }, 100)

                        return;
                    }
                }
            }
        }
        // Any other page: a player in state 5, 1 or 3 is paused. If selectPos is -1, the index
        // error is caught and ignored.
        try {
            Log.e("当前的状态:", liveAdapter.videoList!!.get(selectPos)!!.state.toString())
            if ((liveAdapter.videoList!!.get(selectPos)!!.state == 5)
                || (liveAdapter.videoList!!.get(selectPos)!!.state == 1)
                || (liveAdapter.videoList!!.get(selectPos)!!.state == 3)
            ) {

                Jzvd.goOnPlayOnPause();

            }

        } catch (e: Exception) {


        }


    }

    override fun onPageScrollStateChanged(i: Int) {

    }

    var secondNAvRootView: View? = null
    var thirdNavRootView: View? = null

    /**
     * Climbs parent by parent from itemView until it reaches the hosting activity's decor view,
     * reading the three navigation tags on each ancestor.
     */
    fun findLayerWrapper() {
        if (runFind) {
            return
        }
        runFind = true
        val activity = ViewUtils.searchTintContextHostActivity(itemView.context)
        var vi = this.itemView.parent
        while ((vi != null) && (vi != activity!!.window.decorView)) {
            val nf = vi as View
            if (nf.getTag(R.id.secondNavTag) != null) {
                this.secondNav = nf.getTag(R.id.secondNavTag) as SecondNav
                secondNAvRootView = secondNav!!.view;

                if (this.secondNav != null) {
                    // Registers this holder for page changes. The attach listener in init removes
                    // and re-adds it on later attaches.
                    this.secondNav!!.viewPager?.addOnPageChangeListener(this)

                }
                if (this.secondNav != null) {
                    this.secondNav!!.containsShanshiping = true;
                }

            }
            if (nf.getTag(R.id.thirdNavTag) != null) {
                this.thirdNav = nf.getTag(R.id.thirdNavTag) as HammerNavigateSub
                thirdNavRootView = thirdNav!!.view;

            }
            if (nf.getTag(R.id.topLevelNav) != null && topLevelNav == null) {
                this.topLevelNav = nf.getTag(R.id.topLevelNav) as AppNavFragment

            }
            vi = (vi as View).parent
        }
        // Auto-start happens only on Wi-Fi: it replays onPageSelected with the pager's current
        // item, so a page that is already showing starts its video without a swipe.
        if (NetWorkUtil.isWifiAvailable(itemView.context)) {
            if (this.secondNav != null && secondNav!!.viewPager != null) {
                onPageSelected(secondNav!!.viewPager!!.currentItem)
            }
        }

    }

    var liveImgUrl = ""

    init {

        // Registered at construction. Detaching unregisters, and attaching registers again only
        // when the holder is not registered.
        EventBus.getDefault().register(this);

        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (!EventBus.getDefault().isRegistered(this@SspLiveComponent)) {
                    EventBus.getDefault().register(this@SspLiveComponent)
                }
                // Removing before adding keeps the ViewPager from holding this listener twice.
                secondNav?.viewPager?.removeOnPageChangeListener(this@SspLiveComponent)
                secondNav?.viewPager?.addOnPageChangeListener(this@SspLiveComponent)
            }

            override fun onViewDetachedFromWindow(v: View) {
                EventBus.getDefault().unregister(this@SspLiveComponent)
                secondNav?.viewPager?.removeOnPageChangeListener(this@SspLiveComponent)
            }
        })

        liveRecyclerView = itemView.findViewById(R.id.recycler_live)
        nameTv = itemView.findViewById(R.id.text_name)
        programListTv = itemView.findViewById(R.id.text_program_list)
        channelRecyclerView = itemView.findViewById(R.id.recycler_channel)
        channelAdapter = ChannelAdapter(R.layout.item_channel)
        liveAdapter = LiveAdapter(R.layout.item_live_ssp)
        // Ignored when there is no channel. Otherwise it records this holder as the opener and
        // sets openProgramList, so the next OnVideoPause skips its pause once.
        programListTv.setOnClickListener {
            if (selectPos == -1) {
                return@setOnClickListener
            }
            programListOpener = WeakReference(this@SspLiveComponent)
            openProgramList = true;
            openProgramList()
        }
    }

    /**
     * Example: an "element" array holding three objects and one string gives three ArticleItems,
     * and setChanelAdaapter then sets selectPos to 0.
     */
    fun bindViewHolder(componentItem: ComponentItem) {
        navigateId = componentItem.navigate_id
        mChannels.clear()
        // A JSON error is logged here. Both adapters are still set with whatever was parsed before
        // it.
        try {
            val jsonObject: JSONObject = componentItem.orginDataObject;
            val jsonArray = jsonObject.optJSONArray("element");
            if (jsonArray != null) {
                // Parsed items are appended to the emptied mChannels. Entries that are
                // not objects are skipped.
                for (i in 0..<jsonArray.length()) {
                    val json: JSONObject? = jsonArray.optJSONObject(i)
                    if (json != null) {
                        val item = ArticleItem.parse(json)
                        mChannels.add(item)
                    }
                }
            }

            val otherField = jsonObject.optJSONObject("other_field")
            if (otherField != null) {
                liveImgUrl = otherField.optString("live_bitmap")
                before_days = otherField.optInt("before_days")
                next_days = otherField.optInt("next_days")
            }


        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


        // Must run before setLiveAdapter: it sets selectPos and the first isPlayNow flag that the
        // player page callback later reads and clears.
        setChanelAdaapter()
        setLiveAdapter()
        // Deferred by 100 ms on itemView. runFind makes later binds return immediately.
        itemView.postDelayed(Runnable {
            findLayerWrapper()
        }, 100)

    }

    private fun setLiveAdapter() {
        // The listener registered on this layout manager reports whole-page selections, which
        // drive the swipe logic below.
        val pagerSnapHelper = PagesnapLayoutManager(context, RecyclerView.HORIZONTAL, false)
        liveRecyclerView.layoutManager = pagerSnapHelper
        liveAdapter.setLive_bitmap(liveImgUrl)
        liveAdapter.setNewData(mChannels as List<ArticleItem>?) //初始化list
        liveAdapter.navigateId = navigateId;
        liveRecyclerView.adapter = liveAdapter
        pagerSnapHelper.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {

            }

            override fun onPageRelease(i: Boolean, i1: Int) {

            }

            // Swipe handling: posts OnVideoPlayerPause, shows the new title, pauses the current
            // player and moves the isPlayNow flag. Example: from page 0 to 2, mChannels[0] becomes
            // false and mChannels[2] becomes true, selectPos becomes 2, the strip scrolls to 2,
            // and the new player starts unless its state is 5.
            override fun onPageSelected(i: Int, b: Boolean) {
                EventBus.getDefault().post(OnVideoPlayerPause())

                nameTv.text = (liveAdapter.getData().get(i) as ArticleItem).title
                Jzvd.goOnPlayOnPause();

                // Reads the old selectPos before it is overwritten on the next lines.
                mChannels.get(selectPos).isPlayNow = false
                mChannels.get(i).isPlayNow = true
                channelAdapter.notifyDataSetChanged()

                selectPos = i;
                channelRecyclerView.smoothScrollToPosition(selectPos)
                if (liveAdapter.videoList!!.get(selectPos)!!.state != 5) {
                    val mediaInterface =
                        liveAdapter.videoList!!.get(selectPos)!!.mediaInterface;
                    if (mediaInterface != null) {
                        if (mediaInterface!!.mMediaHandler == null) {
                            mediaInterface!!.prepare()
                        }
                    }
                    itemView.postDelayed(Runnable {
                        liveAdapter.videoList!!.get(selectPos)!!.startVideo()
                    }, 200)
                    KillMusicUtils.stopAuidoPlay(context)
                }
            }

        })

        // When a page whose player's data source contains the URL of the globally current Jzvd
        // attaches, all videos are released unless that current player is fullscreen.
        liveRecyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val jzvdStd: Jzvd = view.findViewById(R.id.videoPlayer)
                if (jzvdStd != null && Jzvd.CURRENT_JZVD != null && jzvdStd!!.jzDataSource!!.containsTheUrl(
                        Jzvd.CURRENT_JZVD!!.jzDataSource.getCurrentUrl()
                    )
                ) {
                    val state = Jzvd.CURRENT_JZVD!!.screen
                    if (state != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos()
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    /**
     * With an empty list it clears the selection (-1) and leaves the title unchanged. Otherwise it
     * selects item 0 and shows its title.
     */
    private fun setChanelAdaapter() {
        val layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        if (mChannels.size != 0) {
            nameTv.text = mChannels.get(0).title //默认展示直播标题
            selectPos = 0

        } else {
            selectPos = -1
        }
        if (selectPos != -1) {
            mChannels.get(selectPos).isPlayNow = true
        }
        channelAdapter.setNewData(mChannels as List<Any>?) //初始化频道列表
        channelRecyclerView.layoutManager = layoutManager
        channelRecyclerView.adapter = channelAdapter

        // Tapping the channel that is already selected does nothing. Any other tap updates the
        // title, scrolls both lists to i, pauses playback and moves the isPlayNow flag before
        // updating selectPos.
        channelAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            if (selectPos == i) {
                return@setOnItemClickListener
            }
            try {
                val item = baseQuickAdapter.getItem(i) as ArticleItem?
                nameTv.text = item!!.title
                liveRecyclerView.smoothScrollToPosition(i)
                // A fresh RecyclerView.State is passed because this call happens outside a layout
                // pass.
                layoutManager.smoothScrollToPosition(
                    channelRecyclerView,
                    RecyclerView.State(),
                    i
                )
                Jzvd.goOnPlayOnPause();
                // Must precede the selectPos assignment below, which it uses to clear the old
                // flag.
                mChannels.get(selectPos).isPlayNow = false
                mChannels.get(i).isPlayNow = true
                channelAdapter.notifyDataSetChanged()

                selectPos = i
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Only the holder stored in programListOpener reacts, so other live rows stay on their
     * channels. The current player gets the program URL and starts about 400 ms later: 200 ms
     * before preparing and 200 ms more before startVideo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun programChanged(programClick: ProgramClick) {
        if (selectPos == -1 || programListOpener?.get() !== this) {
            return
        }
        liveAdapter.videoList!!.get(selectPos)!!.setUp(programClick.url, "");
        itemView.postDelayed(Runnable {
            if (liveAdapter.videoList!!.get(selectPos)!!.state != 5) {
                val mediaInterface =
                    liveAdapter.videoList!!.get(selectPos)!!.mediaInterface;
                if (mediaInterface != null) {
                    if (mediaInterface!!.mMediaHandler == null) {
                        mediaInterface!!.prepare()
                    }
                }
                itemView.postDelayed(Runnable {
                    liveAdapter.videoList!!.get(selectPos)!!.startVideo()
                }, 200)
                KillMusicUtils.stopAuidoPlay(context)
            }
        }, 200);



    }

    /**
     * Set by the program-list click and cleared by the first OnVideoPause that follows it.
     */
    var openProgramList: Boolean = false;

    private companion object {
        /**
         * Shared by every instance. The weak reference lets the opening holder be collected, which
         * makes get() return null and blocks all ProgramClick handling.
         */
        var programListOpener: WeakReference<SspLiveComponent>? = null
    }


    /**
     * 视频暂停 调用暂停接口
     *
     * @param onPause
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoPause(onPause: OnVideoPause) {
        //若点击节目列表则不做任何操作
        if (openProgramList) {
            openProgramList = false;
            return;
        }
        if (selectPos != -1) {
            if ((liveAdapter.videoList!!.get(selectPos)!!.state == 5) || (liveAdapter.videoList!!.get(
                    selectPos
                )!!.state == 1) || (liveAdapter.videoList!!.get(selectPos)!!.state == 3)
            ) {
                Jzvd.goOnPlayOnPause();
            }
        }

    }

    /**
     * 视频继续播放 调用播放接口
     *
     * @param onPause
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoResume(onPause: OnVideoResume) {
        if (selectPos != -1) {
            if (liveAdapter.videoList!!.get(selectPos)!!.state != 5) {
                val mediaInterface =
                    liveAdapter.videoList!!.get(selectPos)!!.mediaInterface;
                if (mediaInterface != null) {
                    if (mediaInterface!!.mMediaHandler == null) {
                        mediaInterface!!.prepare()
                    }
                }
                itemView.postDelayed(Runnable {
                    liveAdapter.videoList!!.get(selectPos)!!.startVideo()
                }, 200)
                KillMusicUtils.stopAuidoPlay(context)
            }
        }

    }


    /**
     * 开启节目
     */
    private fun openProgramList() {
        val context = itemView.context
        val intent = Intent(context, PopActivity::class.java)
        intent.putExtra("vid", mChannels.get(selectPos).vid)
        intent.putExtra("before_days", before_days)
        intent.putExtra("next_days", next_days)
        intent.putExtra("articleItem", mChannels.get(selectPos))
        intent.putExtra("channelName", nameTv.text.toString())
        itemView.context.startActivity(intent)
    }



}
