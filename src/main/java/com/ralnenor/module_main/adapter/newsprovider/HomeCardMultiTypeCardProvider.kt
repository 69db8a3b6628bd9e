/*
 * Shows a multi-card item as a TabLayout of icon tabs linked to a ViewPager2 of cards, and
 * advances the pager on a timer. Each convert call first removes the mediator, page callback and
 * tab listener that an earlier bind stored in view tags. It then installs a new adapter, listeners
 * and mediator, and stores them back in the tags. Every page selection reposts message 0 on the
 * handler, which moves to the next page after 3100 ms or wraps to the first. The pager, activity
 * reference and autoScroll flag are fields shared by whichever holder was bound last, and
 * attaching or detaching the view restarts or stops the loop.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.DrawableRes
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

class HomeCardMultiTypeCardProvider(
    private val onClickListener: (OnMultiItemClick) -> Unit
) : BaseItemProvider<HomeNewsBean>() {

    /**
     * Set at the end of convert; the handler does nothing once this activity is gone or finishing.
     */
    private var activity: WeakReference<Activity>? = null
    /**
     * The pager from the most recent convert; the handler always moves this one.
     */
    private var viewPager2: ViewPager2? = null
    /**
     * Cleared by a tab tap or by detaching the view, and set again by convert or by attaching it;
     * while false, pending messages are ignored.
     */
    var autoScroll = true

    // Advances to the next card, wrapping back to the first one.
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (!autoScroll) return
            val activity: Activity? = activity?.get()
            if (activity == null || activity.isFinishing) return
            val currentItem = viewPager2?.currentItem ?: 0
            val itemCount = viewPager2?.adapter?.itemCount ?: 0
            // With 3 pages, positions go 0 to 1 to 2, then jump back to 0 without animation. With
            // no adapter, itemCount is 0, so the pager is set to 0.
            if (currentItem < itemCount - 1) {
                viewPager2?.currentItem = currentItem + 1
            } else {
                viewPager2?.setCurrentItem(0, false)
            }
        }
    }

    override val itemViewType: Int get() {
        return HomeNewsType.MultiTypeCard.value
    }

    override val layoutId: Int get() {
        return R.layout.item_card_multi_type_card
    }

    /**
     * Maps the type codes 5, 6, 7, 10 and 11 to tab icon selectors; null or any other value gets
     * the same icon as 5.
     */
    @DrawableRes
    fun findIcon(type: Int?): Int {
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

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        val items = item.multiCardList
        // With no cards, the views keep whatever an earlier bind left in them.
        if (items.isNullOrEmpty()) return
        val tabLayout = helper.getView<TabLayout>(R.id.tabLayout)
        viewPager2 = helper.getView(R.id.viewPager2)
        // Recycled views are bound again, so the old mediator and listeners are removed first;
        // otherwise callbacks would stack up. On the pager, tag R.id.viewPager2 holds the mediator
        // and tag R.id.tabLayout holds the page callback. On the tab layout, tag R.id.tabLayout
        // holds the tab listener.
        viewPager2?.let { vp2 ->
            (vp2.getTag(R.id.viewPager2) as? TabLayoutMediator)?.detach()
            (vp2.getTag(R.id.tabLayout) as? ViewPager2.OnPageChangeCallback)?.let { vp2.unregisterOnPageChangeCallback(it) }
            (tabLayout.getTag(R.id.tabLayout) as? TabLayout.OnTabSelectedListener)?.let { tabLayout.removeOnTabSelectedListener(it) }
            vp2.adapter = HomeMultiCardVPAdapter(items, onClickListener)
            // Keeps every card page alive off screen, so paging does not rebuild them.
            vp2.offscreenPageLimit = items.size
            vp2.setCurrentItem(0)
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Keeps the pager in step with the selected tab and bolds the title of the
                    // chosen tab.
                    vp2.currentItem = tabLayout.selectedTabPosition
                    tab?.customView?.findViewById<TextView>(R.id.tvTitle)?.typeface =
                        Typeface.DEFAULT_BOLD
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.tvTitle)?.typeface = Typeface.DEFAULT
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            }.also { tabLayout.setTag(R.id.tabLayout, it) })
            // Any selection, whether automatic, tapped or swiped, clears the pending message and
            // posts a new one. The next advance is therefore always 3100 ms after the latest page
            // change.
            vp2.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    handler.removeMessages(0)
                    handler.sendEmptyMessageDelayed(0, 3100L)
                }
            }.also { vp2.setTag(R.id.tabLayout, it) })

            // Arguments false and true turn off auto-refresh and turn on smooth scrolling. The
            // strategy builds one custom tab view per card, in card order.
            TabLayoutMediator(
                tabLayout,
                vp2,
                false,
                true,
                object : TabLayoutMediator.TabConfigurationStrategy {
                    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
                        val model = items[i]
                        val icon = findIcon(model.model)
                        val tabView = LayoutInflater.from(tabLayout.context)
                            .inflate(R.layout.item_tab_multi_card, tabLayout, false) as TextView
                        // A card without a nickname gets a fixed fallback label.
                        tabView.text = model.u_nickname ?: "热门"
                        tabView.setDrawableTop(icon)
                        // A tap stops auto-advancing until the view is attached again or rebound.
                        tabView.onDebouncedClick {
                            autoScroll = false
                            vp2.currentItem = i
                        }
                        tab.customView = tabView
                    }
                }).also { vp2.setTag(R.id.viewPager2, it) }.attach()
            autoScroll = true
            activity = WeakReference(AppManager.currentActivity())
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Removes every pending message, so no advance fires while the view is off screen.
        autoScroll = false
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        autoScroll = true
        // Clears any pending message before posting, so only one timer runs.
        handler.removeMessages(0)
        handler.sendEmptyMessageDelayed(0, 3100L)
    }
}
