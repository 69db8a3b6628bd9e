/*
 * Drives the message-board home screen. loadAllData runs on the first lazy load, on
 * pull-to-refresh and on reloads after the view was rebuilt. It asks LeaderBoardVM for banner,
 * share, overview, hot-report and recommended-tag data, and each callback fills and shows or hides
 * only its own section. Loading state is not tracked here: a map-change callback on the view
 * model's observableResult decides when to drop the shimmer placeholder and whether to show the
 * empty view. Most click handlers log a burying-point event through dingNewLog before starting
 * their target screen, and the share model and home data are kept in fields for later clicks.
 */
package com.ralnenor.module_main.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.databinding.ObservableArrayMap
import androidx.databinding.ObservableMap
import cn.sharesdk.framework.Platform
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.HotReportActivity
import com.ralnenor.module_main.activity.LeaderBoardSearchActivity
import com.ralnenor.module_main.activity.startLeaderDataActivity
import com.ralnenor.module_main.activity.startLeaderMessageDetail
import com.ralnenor.module_main.activity.LeaderMessageListActivity
import com.ralnenor.module_main.activity.LeaderMessageWriteActivity
import com.ralnenor.module_main.adapter.HotMessageBoardAdapter
import com.ralnenor.module_main.adapter.MessageReportNewsAdapter
import com.ralnenor.module_main.adapter.NewsBannerAdapter
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.FragmentLeaderBoardHomeBinding
import com.ralnenor.module_main.manager.checkIDIdentify
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.model.BannerOne
import com.ralnenor.module_main.model.HotMessageBoardModel
import com.ralnenor.module_main.model.LeaderMessageModel
import com.ralnenor.module_main.model.LeaderShareModel
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.utils.setCurrentSort
import com.ralnenor.module_main.utils.handleBannerClick
import com.ralnenor.module_main.utils.handleHotReportClick
import com.ralnenor.module_main.utils.point.BuryingPointModel
import com.ralnenor.module_main.utils.share.leaderMessageShare
import com.ralnenor.module_main.vm.LeaderBoardVM
import com.gyf.immersionbar.ImmersionBar
import com.lxj.androidktx.core.dividerInset
import com.youth.banner.indicator.DrawableIndicator
import com.youth.banner.listener.OnBannerListener
import me.shouheng.utils.ktx.onDebouncedClick

class LeaderBoardHomeFragment : BaseFragment<LeaderBoardVM, FragmentLeaderBoardHomeBinding>() {

    /**
     * Last result of getLeaderBoardHomeData, stored even when null; the overview "more" click
     * reads addNum and replyNum from it and falls back to empty strings.
     */
    var leaderData: HotMessageBoardModel? = null
    /**
     * Cached share content, refreshed by every loadAllData and fetched by the more button if still
     * null when clicked.
     */
    var shareModel: LeaderShareModel? = null
    /**
     * Becomes true only after the view has been destroyed once, so reloadData refetches only for a
     * rebuilt view and never duplicates the first load done by lazyLoadData.
     */
    private var tryLoadData = false
    /**
     * Both tag pages are single instances reused on every load; setData replaces their content and
     * they are handed to a fresh NormalFragmentAdapter each time.
     */
    private var fragmentOne = LeaderTagFragment()
    private var fragmentTwo = LeaderTagFragment()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_leader_board_home)
    }

    override fun initView(view: View) {
        //状态栏字体设置为深色
        ImmersionBar.with(this).statusBarDarkFont(true)
            .statusBarView(mBinding.viewStatus)
            .init()
    }

    override fun initViewObservable() {

        // The spinner closes after a fixed 500 ms, whether or not the requests started by
        // loadAllData have answered yet.
        mBinding.smartRefreshLayout.setOnRefreshListener {
            loadAllData()
            mBinding.smartRefreshLayout.postDelayed({
                mBinding.smartRefreshLayout.finishRefresh()
            }, 500.toLong())
        }

        mBinding.ivSearch.onDebouncedClick {
            val buryingPointModel: BuryingPointModel? =
                requireContext().getBuryingPointModel()
            // The search event is tagged with pTypeId "200" before it is logged; the same string
            // is passed to setCurrentSort in lazyLoadData.
            buryingPointModel?.clickHomeSearch?.pTypeId = "200"
            dingNewLog(buryingPointModel?.clickHomeSearch)
            startActivity(Intent(activity, LeaderBoardSearchActivity::class.java))
        }

        mBinding.ivMore.onDebouncedClick {
            // If the share model has not arrived yet, fetch it and share from its callback;
            // otherwise share at once with the cached one.
            if (shareModel == null) {
                mViewModel.loadShareData(1) {
                    shareModel = it
                    shareData()
                }
            } else {
                shareData()
            }
        }

        mBinding.tvMessage.onDebouncedClick {
            // A failed login or ID check ends the click here, with no log event and no navigation.
            if (!requireContext().checkLogin()) return@onDebouncedClick
            if (!requireContext().checkIDIdentify()) return@onDebouncedClick

            var buryingPointModel = requireContext().getBuryingPointModel()
            dingNewLog(buryingPointModel?.clickWriteMessageBoard)

            startActivity(Intent(activity, LeaderMessageWriteActivity::class.java))
        }

        mBinding.tvHotMessageMore.onDebouncedClick {
            var buryingPointModel = requireContext().getBuryingPointModel()
            dingNewLog(buryingPointModel?.clickMoreHotMessageBoard)
            startActivity(Intent(activity, LeaderMessageListActivity::class.java))
        }

        // Same log event and target screen as tvHotMessageMore, so the top and bottom links behave
        // alike.
        mBinding.tvMoreMessage.onDebouncedClick {
            var buryingPointModel = requireContext().getBuryingPointModel()
            dingNewLog(buryingPointModel?.clickMoreHotMessageBoard)
            startActivity(Intent(activity, LeaderMessageListActivity::class.java))
        }

        mBinding.tvMessageOverviewMore.onDebouncedClick {
            requireActivity().startLeaderDataActivity(
                leaderData?.addNum ?: "",
                leaderData?.replyNum ?: ""
            )
        }

        mBinding.tvHotReportsMore.onDebouncedClick {
            var buryingPointModel = requireContext().getBuryingPointModel()
            dingNewLog(buryingPointModel?.clickMoreHotNews)

            startActivity(Intent(activity, HotReportActivity::class.java))
        }

        //监听数据变化
        mViewModel.observableResult.addOnMapChangedCallback(object :
            ObservableMap.OnMapChangedCallback<ObservableArrayMap<Int, Boolean>?, Int?, Boolean>() {
            override fun onMapChanged(
                sender: ObservableArrayMap<Int, Boolean>?,
                key: Int?
            ) {

                // Nothing changes until key 1, 2, 3 or 7 holds true; from then on the shimmer is
                // stopped and hidden.
                if (sender != null && (sender.get(1) == true ||
                    sender.get(2) == true ||
                    sender.get(3) == true ||
                    sender.get(7) == true)
                ) {
                    mBinding.shimmerLeaderBoard.stopAnim()
                    mBinding.shimmerLeaderBoard.gone()

                    // Each key must be present and false here, since a missing key reads as null
                    // and null == false is false. Example: 4, 5 and 6 false with 8 absent keeps
                    // the content visible; the empty view appears only once all four are set
                    // false.
                    if (sender.get(4) == false &&
                        sender.get(5) == false &&
                        sender.get(6) == false &&
                        sender.get(8) == false
                    ) {
                        mBinding.smartRefreshLayout.gone()
                        mBinding.emptyView.visible()
                    } else {
                        mBinding.smartRefreshLayout.visible()
                        mBinding.emptyView.gone()
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Posting to a Handler bound to the main looper runs loadUserInfo after the current
        // message finishes, not inside onResume itself.
        Handler().post {
            mViewModel.loadUserInfo()
        }
    }

    /**
     * Null share fields pass through as null; pBizId "230" is sent with every share from this
     * screen.
     */
    private fun shareData() {
        val params = Platform.ShareParams()
        params.title = shareModel?.title
        params.text = shareModel?.describe
        params.imageUrl = shareModel?.icon
        params.url = shareModel?.h5_url
        requireActivity().leaderMessageShare(params, true, pBizId = "230")
    }

    @SuppressLint("MissingSuperCall")
    override fun lazyLoadData() {
        // This first load also starts the shimmer, which only the observableResult callback stops
        // later.
        setCurrentSort("200")
        mBinding.shimmerLeaderBoard.startAnim()
        loadAllData()
    }

    /**
     * super runs first; the flag keeps this from reloading before the view has ever been
     * destroyed.
     */
    override fun reloadData() {
        super.reloadData()
        if (tryLoadData) {
            loadAllData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tryLoadData = true
    }

    private fun loadAllData() {
        loadBanner()
        // 分享数据
        mViewModel.loadShareData(1) {
            shareModel = it
        }
        // 数据总览
        mViewModel.getLeaderBoardHomeData {
            leaderData = it
            // A null result returns here, leaving every section's visibility and content as the
            // previous load left them.
            if (it == null) return@getLeaderBoardHomeData
            // A new adapter with its own item listener is built and attached on each successful
            // load.
            var adapter = HotMessageBoardAdapter()
            adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                var info = (baseQuickAdapter.data[position] as LeaderMessageModel)
                var id = info.id.toString()
                val buryingPointModel: BuryingPointModel? =
                    requireContext().getBuryingPointModel()
                // The clicked message id, as a string, is written into the detail event and also
                // opens the detail screen.
                buryingPointModel?.clickMessageBoardDetail?.bizId = id
                dingNewLog(buryingPointModel?.clickMessageBoardDetail)
                requireActivity().startLeaderMessageDetail(id)
            }
            mBinding.rvMessage.adapter = adapter

            // Title, top more link, list, bottom more link and line2 are shown or hidden together,
            // depending on whether hotList has any items.
            if (it.hotList.isNullOrEmpty()) {
                mBinding.tvHotMessage.gone()
                mBinding.tvHotMessageMore.gone()
                mBinding.rvMessage.gone()
                mBinding.tvMoreMessage.gone()
                mBinding.line2.gone()
            } else {
                mBinding.tvHotMessage.visible()
                mBinding.tvHotMessageMore.visible()
                mBinding.rvMessage.visible()
                mBinding.tvMoreMessage.visible()
                mBinding.line2.visible()
            }

            adapter.setNewInstance(it.hotList)

            // The overview group shows only when open is exactly 1; null or any other value hides
            // it and leaves the counters with their old text.
            if (it.open == null || it.open != 1) {
                mBinding.messageOverviewGroup.gone()
            } else {
                mBinding.messageOverviewGroup.visible()
                mBinding.tvMessageNum.text = it.addNum
                mBinding.tvReplyNum.text = it.replyNum
            }
        }
        /// 热报
        mViewModel.getLeaderBoardHomeNewsData {
            // A null or empty list hides the whole section and keeps whatever adapter was
            // attached; only a non-empty list gets a new MessageReportNewsAdapter.
            if (it.isNullOrEmpty()) {
                mBinding.tvHotReports.gone()
                mBinding.tvHotReportsMore.gone()
                mBinding.rvHotReports.gone()
                mBinding.line3.gone()
            } else {
                mBinding.tvHotReports.visible()
                mBinding.tvHotReportsMore.visible()
                mBinding.rvHotReports.visible()
                mBinding.rvHotReports.dividerInset(
                    size = 16.dp
                )
                mBinding.line3.visible()
                val mAdapter = MessageReportNewsAdapter()
                mBinding.rvHotReports.adapter = mAdapter
                mAdapter.setOnItemClickListener { _, _, position ->
                    requireActivity().handleHotReportClick(mAdapter.data[position])
                }
                mAdapter.setNewInstance(it.toMutableList())
            }
        }
        /// 版块推荐
        mViewModel.getMessageBoardRecommendTag { list ->
            mBinding.viewPager.removeAllViews()
            // Tabs are cleared first because one tab per page is added below.
            mBinding.tabLayout.removeAllTabs()

            if (list.size == 0) {
                mBinding.viewPager.gone()
            } else {
                mBinding.viewPager.visible()
            }

            // The card cv shows only when a second page exists, that is, with more than five tags.
            if (list.size > 5) {
                mBinding.cv.visible()
            } else {
                mBinding.cv.gone()
            }

            var datas = if (list.size <= 5) {
                arrayListOf(fragmentOne)
            } else {
                arrayListOf(fragmentOne, fragmentTwo)
            }
            // Tags are split into pages of five, with at most two pages. Example: 7 tags give
            // fragmentOne indices 0 to 4 and fragmentTwo 5 to 6; 13 tags give 0 to 4 and 5 to 9,
            // so the last three are not shown. An empty list still gives fragmentOne an empty
            // sublist.
            if (list.size <= 5) {
                fragmentOne.setData(list.subList(0, list.size))
            } else if (list.size in 6..10) {
                fragmentOne.setData(list.subList(0, 5))
                fragmentTwo.setData(list.subList(5, list.size))
            } else {
                fragmentOne.setData(list.subList(0, 5))
                fragmentTwo.setData(list.subList(5, 10))
            }

            for (index in datas.indices) {
                mBinding.tabLayout.addTab(mBinding.tabLayout.newTab())
            }
            mBinding.viewPager.adapter = NormalFragmentAdapter(childFragmentManager, datas)
            // Linking the tab layout to the pager keeps tab selection and page swipes in step, and
            // the true flag makes the tabs follow later adapter changes.
            mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, true)
        }
    }

    private fun loadBanner() {
        // Banner slot "2" is requested; a null or empty answer hides the banner and skips adapter,
        // indicator and listener setup.
        mViewModel.loadBannerData("2") {
            if (it.isNullOrEmpty()) {
                mBinding.banner.visibility = View.GONE
                return@loadBannerData
            }
            mBinding.banner.visible()
            val adapter = NewsBannerAdapter(it)
            mBinding.banner.setAdapter(adapter)
            mBinding.banner.setIndicator(
                DrawableIndicator(
                    context,
                    R.drawable.banner_unselect_indicator_icon,
                    R.drawable.banner_select_indicator_icon
                )
            )

            mBinding.banner.setOnBannerListener(object : OnBannerListener<Any> {
                override fun OnBannerClick(data: Any?, position: Int) {
                    // Each click's data is cast to BannerOne. Its b_use_id becomes the event
                    // bizId, pBizId comes from parseManuscriptBuryingBizId, and handleBannerClick
                    // then acts on the same item.
                    val one = data as BannerOne
                    val buryingPointModel: BuryingPointModel? =
                        requireContext().getBuryingPointModel()
                    buryingPointModel?.clickMainBanner?.pBizId = parseManuscriptBuryingBizId(one)
                    buryingPointModel?.clickMainBanner?.bizId = one.b_use_id
                    dingNewLog(buryingPointModel?.clickMainBanner)
                    requireActivity().handleBannerClick(one)
                }
            })
            // Autoplay starts only after the adapter, indicator and listener are in place.
            mBinding.banner.start()
        }
    }
}
