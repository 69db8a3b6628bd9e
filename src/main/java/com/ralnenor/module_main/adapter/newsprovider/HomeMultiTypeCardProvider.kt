/*
 * Binds a carousel card in which a ViewPager2 of sub-cards is linked to a TabLayout and advances
 * by itself. On each bind, convert first undoes the tab listener, page callback and mediator it
 * stored as view tags last time. It then installs new ones and tags them again so the next bind
 * can remove them. Each page selection re-arms one delayed Handler message, and that message moves
 * the pager, which selects a page and re-arms it again. autoScroll, viewPager2 and activity live
 * on the provider and are shared by every card it binds. Attach and detach switch the loop on and
 * off.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.application.AppManager
import com.ralnenor.lib_base.ext.setDrawableTop
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.HomeMultiCardVPAdapter
import com.ralnenor.module_main.adapter.OnMultiItemClick
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.lang.ref.WeakReference

import me.shouheng.utils.ktx.onDebouncedClick

class HomeMultiTypeCardProvider(private val onClickListener: (OnMultiItemClick) -> Unit) :
    BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() {
        return HomeNewsType.MultiTypeCard.value
    }

    override val layoutId: Int get() {
        return R.layout.item_card_multi_type_card
    }

    /**
     * Maps a card's model code to its tab icon selector. null and unknown codes fall back to the
     * same icon as 5.
     */
    private fun findIcon(type: Int?): Int {
        return when (type) {
            5 -> {
                R.drawable.selector_icon_home_card_focus
            }
            6 -> {
                R.drawable.selector_icon_home_card_hot
            }
            7 -> {
                R.drawable.selector_icon_home_card_leader
            }
            10 -> {
                R.drawable.selector_icon_home_card_topic
            }
            11 -> {
                R.drawable.selector_icon_home_card_covid
            }
            else -> {
                R.drawable.selector_icon_home_card_focus
            }
        }
    }
    /**
     * Cleared by a tap on a tab or by detach, and set again by each bind and attach. While false,
     * ticks do nothing.
     */
    var autoScroll = true
    private var viewPager2: ViewPager2? = null
    // Advances the pager by one page, wrapping back to the first page at the end
    private val handler: Handler = object : Handler() {
        // The handler never re-posts itself, so the loop goes on only because setCurrentItem fires
        // onPageSelected, which queues the next message.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (!autoScroll) return
            val wd: WeakReference<Activity>? = activity
            val activity = wd?.get()
            // With no live, unfinished activity, nothing moves and the loop stops. This happens,
            // for example, before the first bind or after the activity is collected. With
            // itemCount 4, currentItem 1 animates to 2, while currentItem 3 fails 3 < 3 and jumps
            // to 0 without animation.
            if (activity != null && !activity.isFinishing) {
                if ((viewPager2?.currentItem ?: 0) < (viewPager2?.adapter?.itemCount ?: 0) - 1) {
                    viewPager2?.setCurrentItem((viewPager2?.currentItem ?: 0) + 1)
                } else {
                    viewPager2?.setCurrentItem(0, false)
                }
            }

        }
    }
    /**
     * Filled at the end of each bind. The weak reference lets the handler check the activity
     * without keeping it alive.
     */
    private var activity: WeakReference<Activity>? = null
    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        val list = item.multiCardList
        // An empty or null list returns before the pager is touched, so the previous bind's pager
        // state and listeners stay.
        if (list.isNullOrEmpty()) return
        val tabLayout = helper.getView<TabLayout>(R.id.tabLayout)
        viewPager2 = helper.getView(R.id.viewPager2)
        // Tag keys: the pager's viewPager2 tag holds the mediator, the pager's tabLayout tag holds
        // the page callback, and the TabLayout's tabLayout tag holds the tab listener. Removing
        // them first keeps listeners from piling up when a holder is rebound.
        viewPager2?.let {
            (it.getTag(R.id.viewPager2) as? TabLayoutMediator)?.detach()
            (it.getTag(R.id.tabLayout) as? ViewPager2.OnPageChangeCallback)?.let { callback -> it.unregisterOnPageChangeCallback(callback) }
            (tabLayout.getTag(R.id.tabLayout) as? TabLayout.OnTabSelectedListener)?.let { listener -> tabLayout.removeOnTabSelectedListener(listener) }
            it.adapter = HomeMultiCardVPAdapter(list, onClickListener)
            // The list is non-empty here, so the limit is at least 1, as ViewPager2 requires, and
            // every page stays built.
            it.offscreenPageLimit = list.size
            it.setCurrentItem(0)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tab selection drives the pager, and the chosen tab's title turns bold while
                    // the unselected one goes back to normal.
                    it.setCurrentItem(tabLayout.selectedTabPosition)
                    tab?.customView?.findViewById<TextView>(R.id.tvTitle)?.typeface =
                        Typeface.DEFAULT_BOLD
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.tvTitle)?.typeface =
                        Typeface.DEFAULT
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }.also { listener -> tabLayout.setTag(R.id.tabLayout, listener) })
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Clearing before sending keeps at most one pending tick, so a manual swipe
                    // restarts the full 3100 ms wait.
                    handler.removeMessages(0)
                    handler.sendEmptyMessageDelayed(0, 3100)
                }
            }.also { callback -> it.setTag(R.id.tabLayout, callback) })
            // autoRefresh is false and smoothScroll is true. The mediator is detached and rebuilt
            // on every bind rather than refreshed.
            TabLayoutMediator(tabLayout, it, false, true) { tab, position ->
                val multiCardModel = list[position]
                val icon = findIcon(multiCardModel.model)
                val inflate: View =
                    LayoutInflater.from(tabLayout.context)
                        .inflate(R.layout.item_tab_multi_card, tabLayout, false)
                val tvTitle = inflate as TextView
                // A null nickname falls back to a fixed default title.
                tvTitle.text = multiCardModel.u_nickname ?: "热门"
                tvTitle.setDrawableTop(icon)
                // A tap on a tab turns auto-scroll off until the next bind or reattach.
                tvTitle.onDebouncedClick { _ ->
                    autoScroll = false
                    it.setCurrentItem(position)
                }
                tab.customView = tvTitle
            }.also { mediator -> it.setTag(R.id.viewPager2, mediator) }.attach()
            autoScroll = true
            activity = WeakReference(AppManager.currentActivity())
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Setting the flag makes any tick that still arrives return without moving the pager.
        autoScroll = false
        handler.removeCallbacksAndMessages(0)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        autoScroll = true
        // Re-arms the countdown on attach, so the carousel starts moving even when no page
        // selection event fires.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 3100)
    }
}
