/*
 * Shows the recommend feed for one channel and handles its refresh, paging, location, item clicks
 * and ad logging. Each refresh first writes the channel id into the shared `currentSort`, which
 * later click and ad-load events read as `pTypeId`. Paging only passes the channel id to the view
 * model. `initView` starts a location request whose result is stored on the view model, and
 * `onDestroy` releases that helper. An item click logs either an item event or an ad event and
 * then opens the detail page.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_base.ext.RecyclerViewDivider
import com.ralnenor.module_main.MainActivity
import com.ralnenor.module_main.fragment.basefeed.HomeFeedFragment
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.isAdType
import com.ralnenor.module_main.utils.currentSort
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.utils.parseManuscriptBuryingItemId
import com.ralnenor.module_main.utils.location.LocationActivityUtil
import com.ralnenor.module_main.vm.RecommendFeedVM

class RecommendFeedFragment(
    private val channel: ChannelItem = ChannelItem(-2, "推荐"),
    private val withPrompt: Boolean = true
) : HomeFeedFragment<RecommendFeedVM>(channel) {

    /**
     * Stays null until `initView` runs, so the `?.` call in `onDestroy` is skipped if the view was
     * never set up.
     */
    private var locationActivityUtil: LocationActivityUtil<MainActivity>? = null

    override fun tryToRefresh() {
        // Set before the view model call, so events sent while this load runs carry this channel's
        // id.
        currentSort = channel.id.toString()
        mViewModel.tryToRefresh(channel.id)
    }

    override fun tryToLoadMore() {
        mViewModel.tryToNextPage(channel.id)
    }

    override fun initView(view: View) {
        super.initView(view)
        // The callback overwrites `mViewModel.location` with each result it receives.
        val locationUtil = LocationActivityUtil(requireActivity() as MainActivity) { tencentLocation ->
            mViewModel.location = tencentLocation
        }
        locationActivityUtil = locationUtil
        locationUtil.requestLocationWithoutPermissionRequest()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mAdapter.setOnItemClickListener { _, _, position ->
            onItemClicked = true
            val item = mAdapter.data[position]
            // Non-ad items are logged with ids parsed from the item and a title built from
            // `t_title` and `n_title`. Ads fill the shared `channelAdClick` model instead.
            if (!item.isAdType()) {
                itemClickPoint(
                    parseManuscriptBuryingBizId(item),
                    parseManuscriptBuryingItemId(item),
                    itemClickPointTitle(
                        item.t_title,
                        item.n_title
                    )
                )
            } else {
                // If no tracking model is available, `apply` is skipped and `dingNewLog` receives
                // null.
                val channelAdClick = getBuryingPointModel(requireContext())?.channelAdClick
                channelAdClick?.apply {
                    pTypeId = currentSort
                    // A missing ad or missing ad info gives an empty `bizId` and `typeName`, not a
                    // null.
                    bizId = "${item.ad?.adInfo?.id ?: ""}"
                    typeName = item.ad?.adInfo?.title ?: ""
                }
                dingNewLog(channelAdClick)
            }
            // Runs after either branch, so every click opens the detail page once it has been
            // logged.
            jumpToDetail(position)
        }
    }

    /**
     * Joins the ids and titles of every ad in the view model into two comma-separated strings. For
     * example, ids 5 and 7 with titles "a" and "b" give "5,7" and "a,b". An empty list gives two
     * empty strings, and the event is still sent.
     */
    fun logAd() {
        val bizId = StringBuffer()
        val typeName = StringBuffer()
        mViewModel.adList.forEachIndexed { i, it ->
            bizId.append(it.adInfo?.id)
            typeName.append(it.adInfo?.title ?: "")
            // The comma goes only between entries, never after the last one.
            if (i < mViewModel.adList.size - 1) {
                bizId.append(",")
                typeName.append(",")
            }
        }
        // Uses the application context instead of `requireContext()`, so this call does not need
        // the fragment to be attached.
        val channelAdLoad = getBuryingPointModel(BaseApplication.instance)?.channelAdLoad
        channelAdLoad?.apply {
            pTypeId = currentSort
            this.bizId = bizId.toString()
            this.typeName = typeName.toString()
        }
        dingNewLog(channelAdLoad)
    }

    override fun onListItemInserted(
        totalData: ObservableList<HomeNewsBean>,
        nowData: ArrayList<HomeNewsBean>,
        isRefresh: Boolean
    ) {
        // Only on a refresh, and only when the first decoration is a `RecyclerViewDivider` and the
        // view model has positions to skip. These positions reach the divider before the base
        // class handles the new items.
        if (isRefresh && viewRv.itemDecorationCount > 0 && viewRv.getItemDecorationAt(0) is RecyclerViewDivider && mViewModel.noDividerPos.isNotEmpty()) {
            (viewRv.getItemDecorationAt(0) as RecyclerViewDivider).setNoDividerPos(mViewModel.noDividerPos)
        }
        super.onListItemInserted(totalData, nowData, isRefresh)
    }

    override fun onDestroy() {
        super.onDestroy()
        locationActivityUtil?.destroy()
    }
}
