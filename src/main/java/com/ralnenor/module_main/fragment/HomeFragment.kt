/*
 * Builds the home tab: a TabLayout and ViewPager whose pages are created from the user's channel
 * list, plus a rotating hot-search box, a publish button and a floating widget ad for each
 * channel. getChannelData picks the channel source (stored local list or
 * HomeViewModel.loadChannelInfo), then setTitle or updateTitle rebuilds pages through setTabView.
 * setTabView must keep channelList, titles and fragments index-aligned with the tabs, because the
 * listeners index all three by position. A location-based city channel is tracked in
 * cityChannelItem and renamed after location fixes through updateLocateChannel. EventBus events
 * rerun the city update and the gray-mode coloring.
 */
package com.ralnenor.module_main.fragment

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.config.FragmentConfiguration
import com.ralnenor.lib_base.event.SetHomeFragmentGrayColorEvent
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.invisible
import com.ralnenor.lib_base.ext.setDrawableLeft
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.utils.getPreferencesBoolean
import com.ralnenor.lib_base.utils.logError
import com.ralnenor.lib_base.utils.putPreferencesBoolean
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.MainActivity
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.ChannelManageActivity
import com.ralnenor.module_main.activity.SearchActivity
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.FragmentHomeBinding
import com.ralnenor.module_main.event.RequestLocationPermissionEvent
import com.ralnenor.module_main.manager.checkIDIdentify
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.getMyChannelList
import com.ralnenor.module_main.manager.updateMyChannelList
import com.ralnenor.module_main.model.AdvertModel
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.setCurrentSort
import com.ralnenor.module_main.utils.location.requestSingleLocation
import com.ralnenor.module_main.view.HomeWebFragment
import com.ralnenor.module_main.vm.HomeViewModel
import com.ralnenor.module_main.widget.PublishDialogHelper
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.tencent.map.geolocation.TencentLocation
import me.shouheng.utils.ktx.onDebouncedClick
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 频道管理页请求码
 */
private const val CODE_CHANNEL_MANAGER = 1
/**
 * 关注频道ID
 */
const val FOCUS_CHANNEL_ID = -100

/**
 * One shared instance is placed at index 0 of channelList, so page 0 is the follow page whenever
 * the list is built. getChannelData compares channelList[0].id with FOCUS_CHANNEL_ID so it does
 * not add it twice.
 */
val focusChannel = ChannelItem(FOCUS_CHANNEL_ID, "关注")

@FragmentConfiguration(
    useEventBus = true,
)
class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * 定位到的频道
     */
    private var cityChannelItem: ChannelItem? = null

    /**
     * 保存腾讯的定位信息
     */
    var tencentLocation: TencentLocation? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_home)
    }

    // After setTabView, entry i matches tab i, titles[i] and fragments[i]. getChannelData may also
    // replace the whole list with the stored one.
    private var channelList: ArrayList<ChannelItem> = arrayListOf()

    /**
     * tab对应的标题
     */
    private val titles: ArrayList<String> = arrayListOf()

    /**
     * tab对应的fragment
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()

    // Created on first use; it needs the host activity to be an AppCompatActivity, or the cast
    // throws.
    private val publishDialogHelper: PublishDialogHelper by lazy {
        PublishDialogHelper(requireActivity() as AppCompatActivity)
    }

    /**
     * 上一次选中的是第几页
     */
    private var lastSelectPosition: Int = -1

    override fun onResume() {
        super.onResume()
        // When the update flag is set, the channel load runs here instead of in initView. The flag
        // is cleared before loading, so the reload happens once.
        if (getPreferencesBoolean("home_need_update_channel", false)) {
            putPreferencesBoolean("home_need_update_channel", false)
            getChannelData()
        }
        changeHomeColor()

        // Handler() binds to the current thread's Looper, so user info loads on a later main-loop
        // pass, after onResume returns.
        Handler().post {
            mViewModel.loadUserInfo()
        }
    }

    override fun lazyLoadData() {
        // Deferred the same way, so the search box setup and the topic preload start after
        // lazyLoadData returns.
        Handler().post {
            setSearchInfo()
            //缓存发表话题的参数
            publishDialogHelper.preloadTopicInfo()
        }
    }

    override fun initView(view: View) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarView(mBinding.viewStatus).init()
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Index 0 is logged as the follow channel; any other index is logged with that
            // channel's id and name.
            override fun onPageSelected(position: Int) {
                if (position == 0) {//关注
                    dingNewLog(getBuryingPointModel(requireContext())?.clickHomeFocusOn)
                } else {
                    dingNewLog(
                        getBuryingPointModel(requireContext())?.clickChannel?.apply {
                            typeId = channelList[position].id.toString()
                            typeName = channelList[position].name
                        })
                }

                //获取当前选中的fragment
                val fragment = fragments[position]

                // lastSelectPosition starts at -1, so the very first selection never logs. After
                // that, an ad impression is logged only when moving to a different recommend page.
                if (lastSelectPosition >= 0 && lastSelectPosition != position) {
                    if (fragment is RecommendFeedFragment) {
                        fragment.logAd()
                    }
                }
                lastSelectPosition = position

                // Every page change re-evaluates the floating widget for the new channel.
                handleWidgetAd(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // When the flag is set, onResume loads instead, so exactly one of the two paths loads on
        // first show.
        if (!getPreferencesBoolean("home_need_update_channel", false)) {
            getChannelData()
        }

        // A closed widget is remembered per channel id, so later shows of that channel's widget
        // pass closed = true.
        mBinding.viewAdFloat.onClosed = {
            val pos = mBinding.viewPager.currentItem
            if (pos >= 0 && channelList.size > pos) {
                val channelId = channelList[pos].id.toString()
                widgetClosed[channelId] = true
            }
        }
    }

    // Ignores the cache and asks the server again for the current page's widget.
    fun forceRefreshWidget() {
        handleWidgetAd(mBinding.viewPager.currentItem, true)
    }

    // Cached widget ads keyed by channel id string; only responses with a non-empty image are
    // stored.
    private val widgetMap = hashMapOf<String, AdvertModel>()
    private val widgetClosed = hashMapOf<String, Boolean>()

    // The float view is hidden first, and it stays hidden for an out-of-range position, or when
    // the server returns null or an empty image. A cached widget with an image is shown without a
    // request unless forceRefresh is true.
    private fun handleWidgetAd(pos: Int, forceRefresh: Boolean = false) {
        mBinding.viewAdFloat.invisible()
        if (pos >= 0 && channelList.size > pos) {
            val channelId = channelList[pos].id.toString()

            var localWidget: AdvertModel? = null
            if (widgetMap.containsKey(channelId)) {
                localWidget = widgetMap[channelId]
            }
            if (!forceRefresh &&
                localWidget != null &&
                !localWidget.img.isNullOrEmpty()
            ) {
                mBinding.viewAdFloat.show(localWidget,
                    widgetClosed.containsKey(channelId) && widgetClosed[channelId] == true)
            } else {
                // The callback uses the channelId captured here, so a late response is cached and
                // shown under the channel that asked for it.
                mViewModel.loadChannelWidget(channelId) {
                    if (it != null && !it.img.isNullOrEmpty()) {
                        widgetMap[channelId] = it
                        mBinding.viewAdFloat.show(it,
                            widgetClosed.containsKey(channelId) && widgetClosed[channelId] == true)
                    }
                }
            }
        }
    }

    /**
     * 获取我的的频道列表
     * update 是否是频道编辑后更新
     */
    private fun getChannelData(update: Boolean = false, updatePos: Int = 0) {
        // Path 1: a stored list exists, the user is logged out and has picked a city, so the
        // stored list plus the follow channel is used with no network call and no city check. Path
        // 2 asks the server. With update = true or a picked city, sort is 1, otherwise null.
        // Coordinates are null until tencentLocation has been set.
        channelList = getMyChannelList()
        if (channelList.isNotEmpty() && !isLogin && getPreferencesBoolean("has_select_city",
                false)
        ) {
            channelList.add(0, focusChannel)
            setTitle(false)
        } else {
            var hasSelectCity = update
            if (!hasSelectCity) {
                hasSelectCity = getPreferencesBoolean("has_select_city", false)
            }
            //影响定位频道的排序值
            val sort: Int? = if (hasSelectCity) 1 else null
            //根据中心点获取定位城市名、北京等
            val longitude = tencentLocation?.longitude?.toString()
            // Both coordinates are null when no location has been received yet, and they are still
            // passed to loadChannelInfo.
            val latitude = tencentLocation?.latitude?.toString()
            mViewModel.loadChannelInfo(sort, longitude, latitude) {
                // Results that arrive after the fragment is detached are dropped, so no tabs are
                // built on a detached fragment.
                if (isDetached) {
                    return@loadChannelInfo
                }
                // Logged out with a stored list: channelList here is still the stored list without
                // the follow channel. Each local city channel whose name differs from a server
                // city channel takes that channel's name and id.
                if (!isLogin && getMyChannelList().isNotEmpty()) {
                    var needUpdateToDb = false
                    it?.forEach { localChannel ->
                        if (localChannel.isCityChannel()) {
                            channelList.forEach { towerChannel ->
                                if (towerChannel.isCityChannel() && towerChannel.name != localChannel.name) {
                                    needUpdateToDb = true
                                    towerChannel.name = localChannel.name
                                    towerChannel.id = localChannel.id
                                }
                            }
                        }
                    }
                    if (needUpdateToDb) {
                        // Saved before the follow channel is added below, so the stored list never
                        // contains it.
                        updateMyChannelList(channelList)
                    }

                    // Prepends the follow channel only if the list is non-empty and it is not
                    // already first.
                    if (channelList.isNotEmpty() && channelList[0].id != FOCUS_CHANNEL_ID) {
                        channelList.add(0, focusChannel) //头部添加关注
                    }

                    setTitle()
                } else {
                    // Returning from channel management with a new order rebuilds through
                    // updateTitle at the requested page and skips the rest.
                    if (update && !it.isNullOrEmpty()) {
                        updateTitle(it, updatePos)
                        return@loadChannelInfo
                    }
                    if (!it.isNullOrEmpty()) {
                        channelList.clear()
                        channelList.add(focusChannel) //头部添加关注
                        channelList.addAll(it)
                        // The city check runs only when the user has not picked a city; after a
                        // rebuild from the server the new order is synced to the server when
                        // logged in.
                        setTitle(!hasSelectCity)
                        //当前登录时更新频道信息
                        updateChannelInfo()
                    } else if (channelList.isEmpty()) {
                        // Nothing came back and nothing is stored, so a fixed default set is used.
                        // If the server list is empty but channelList is not, the tabs are left as
                        // they were. The negative ids map to fixed page types in setTabView and
                        // are skipped by updateChannelInfo.
                        channelList.add(focusChannel) //头部添加关注
                        channelList.add(ChannelItem(-2, "推荐", 1, 0, 0))
                        channelList.add(ChannelItem(-1, "时政", 1, 0, 0))
                        channelList.add(ChannelItem(-3, "视频", 1, 0, 0))
                        channelList.add(ChannelItem(-4, "直播", 1, 0, 0))
                        setTitle()
                    }
                }
            }
        }
    }

    private fun setSearchInfo() {
        // Text size 16 with color common_333; each hot word then stays 3000 ms before rolling on.
        mBinding.switcherSearch.setText(16f, 0, resources.getColor(R.color.common_333))
        mBinding.switcherSearch.setTextStillTime(3000L)
        // A null success result leaves the box untouched; a failure shows the placeholder text.
        mViewModel.loadSearchHot({
            if (it != null) {
                val list = arrayListOf<String>()
                it.forEach {
                    list.add(it.rs_content)
                }

                when {
                    // Zero words show the placeholder, one word stays static, and two or more roll
                    // with a 400 ms animation.
                    list.isEmpty() -> {
                        mBinding.switcherSearch.setCurrentText("请输入关键字")
                    }
                    list.size == 1 -> {
                        mBinding.switcherSearch.setCurrentText(list[0])
                    }
                    else -> {
                        mBinding.switcherSearch.setAnimTime(400L)
                        mBinding.switcherSearch.setTextList(list)
                        mBinding.switcherSearch.startAutoScroll()
                    }
                }
            }
        }, {
            mBinding.switcherSearch.setCurrentText("请输入关键字")
        })
    }

    override fun initViewObservable() {
        mBinding.switcherSearch.setOnItemClickListener {
            dingNewLog(getBuryingPointModel(requireContext())?.clickHomeSearch)
            setCurrentSort("100")
            startActivity(Intent(activity, SearchActivity::class.java))
        }

        mBinding.ivChannelManage.setOnClickListener {
            dingNewLog(getBuryingPointModel(requireContext())?.clickChannelManagement)
            // The selected channel's name is sent, or an empty string when the pager position is
            // out of range, along with the current city channel's id and name for the manager
            // screen.
            val position = mBinding.viewPager.currentItem
            val channelName = if (position >= 0 && channelList.size > position) {
                channelList[position].name
            } else {
                ""
            }
            val intent = Intent(activity, ChannelManageActivity::class.java)
            // toBundle() is asserted non-null, so a null result would throw here.
            intent.putExtras(arrayOf<Pair<String, Any?>>("selectName" to channelName,
                "cityId" to cityChannelItem?.id,
                "cityName" to cityChannelItem?.name).toBundle()!!)
            // The result comes back in onActivityResult under CODE_CHANNEL_MANAGER.
            startActivityForResult(intent, CODE_CHANNEL_MANAGER)
        }
        //发表
        mBinding.tvPublish.onDebouncedClick {
            // The click is logged before the checks, so taps by logged-out or unverified users are
            // counted too. The dialog opens only when both checks pass.
            dingNewLog(getBuryingPointModel(requireContext())?.clickHomeRelease)
            if (!checkLogin(requireContext())) {
                return@onDebouncedClick
            }
            if (!checkIDIdentify(requireContext())) {
                return@onDebouncedClick
            }
            publishDialogHelper.showAddNewsDialog()
        }
    }

    /**
     * @param needCheckCity 是否需要定位更新城市频道
     */
    private fun setTitle(needCheckCity: Boolean = true) {
        // The loop does not break, so the last channel with id -2 is selected. With no recommend
        // channel, page 2 is selected. For example, [follow, -2, -1, ...] opens on page 1.
        setTabView(channelList)
        var hasFocus = false
        //是否有推荐频道
        channelList.forEachIndexed { index, channelItem ->
            if (channelItem.id == -2) {
                mBinding.viewPager.currentItem = index
                hasFocus = true
            }
        }
        if (!hasFocus) {
            mBinding.viewPager.currentItem = 2
        }
        // Only callers that pass true trigger a fresh location request for the city channel.
        if (needCheckCity) {
            checkToUpdateCity()
        }
    }

    /**
     * 更新城市频道信息
     */
    private fun checkToUpdateCity() {
        // Runs only when a city channel is known and the host is MainActivity; otherwise nothing
        // happens.
        val channelItem = cityChannelItem
        if (channelItem != null && channelItem.isCityChannel()) {
            (activity as MainActivity?)?.let {
                // The fix is stored in tencentLocation, so later getChannelData calls send these
                // coordinates.
                it.requestSingleLocation { tencentLocation ->
                    this.tencentLocation = tencentLocation
                    logError("it.latitude:${tencentLocation.latitude},it.longitude:${tencentLocation.longitude}")
                    // Both coordinates are truncated to Int, so a value between -1 and 1 (say
                    // latitude 0.6) counts as no fix and is ignored.
                    if (tencentLocation.latitude.toInt() != 0 && tencentLocation.longitude.toInt() != 0) {
                        //根据中心点获取定位城市名、北京等
                        mViewModel.loadChannelInfo(null,
                            tencentLocation.longitude.toString(),
                            tencentLocation.latitude.toString()) {
                            if (isDetached) {
                                return@loadChannelInfo
                            }
                            it?.forEach {
                                // Each returned city channel that is not equal to the current one
                                // renames the local city tab through updateLocateChannel.
                                if (it.isCityChannel() && it != channelItem) {
                                    updateLocateChannel(it.name, it.id)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新标题
     */
    private fun updateTitle(newChannelList: List<ChannelItem>, selectPosition: Int) {
        (mBinding.viewPager.adapter as? NormalFragmentAdapter)?.also {
            it.clear(mBinding.viewPager)
        }
        // The follow channel is put back at index 0, because selectPosition from onActivityResult
        // already includes that +1 offset.
        channelList.clear()
        channelList.add(0, focusChannel) //头部添加关注
        channelList.addAll(newChannelList)
        setTabView(channelList)
        mBinding.viewPager.currentItem = selectPosition
        checkToUpdateCity()
    }


    // Order matters: old adapter pages are cleared before the lists and tabs are emptied. The
    // listener is removed before being added, so rebuilding never stacks duplicate listeners.
    private fun setTabView(list: List<ChannelItem>) {
        (mBinding.viewPager.adapter as? NormalFragmentAdapter)?.also {
            it.clear(mBinding.viewPager)
        }
        titles.clear()
        fragments.clear()
        mBinding.tabLayout.removeAllTabs()
        mBinding.tabLayout.removeOnTabSelectedListener(onTabSelect)
        mBinding.tabLayout.addOnTabSelectedListener(onTabSelect)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, true)
        // After the loop this holds the index of the last city channel, or -1 if there is none.
        var cityIndex = -1
        for (i in list.indices) {
            val title = list[i].name
            titles.add(title)
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().apply {
                text = title
            })
            //如果有城市频道，修改数据
            if (list[i].isCityChannel()) {
                // The city check comes before the id switch, so a city channel always gets a
                // LocateWeatherFragment whatever its id. cityChannelItem points at the same object
                // held in channelList.
                cityIndex = i
                fragments.add(LocateWeatherFragment(list[i]))
                cityChannelItem = list[i]
                continue
            }
            // The fixed negative ids and the ids 8, 10000 and 10001 get dedicated pages; any other
            // id gets the generic feed.
            when (list[i].id) {
                FOCUS_CHANNEL_ID -> {//关注
                    fragments.add(FollowFragment())
                }
                -2 -> {//推荐
                    fragments.add(RecommendFeedFragment(list[i]))
                }
                -1 -> {//时政
                    fragments.add(NewsFeedFragment(list[i]))
                }
                -3 -> {//视频
                    fragments.add(ShortVideoFragment(list[i]))
                }
                -4 -> {//直播
                    fragments.add(LiveVideoFragment())
                }
                8 -> {
                    fragments.add(TopicFeedFragment())
                }
                10000 -> {
                    fragments.add(HomeWebFragment().build("https://m.publisher.example/newlist.html?channelId=90"))
                }
                10001 -> {
                    fragments.add(HomeWebFragment().build("https://news.publisher.example/home.html"))
                }
                else -> {//正常频道
                    fragments.add(NormalFeedFragment(list[i]))
                }
            }
        }

        // The adapter is built from the freshly filled fragments and titles, so both must be
        // complete before this line.
        mBinding.viewPager.adapter = NormalFragmentAdapter(childFragmentManager,
            fragments,
            titles)
        //修改 tab 宽度
        modifyTabWidth()
        // Posted so it runs after the tabs are laid out. It gives the city tab its unselected icon
        // style; index 0 is the follow tab, so only later indexes qualify.
        if (cityIndex > 0) {
            mBinding.tabLayout.post {
                onTabSelect.onTabUnselected(mBinding.tabLayout.getTabAt(cityIndex))
            }
        }
    }

    // Selected tabs get a custom TextView from item_tab_home_title, and only the city tab adds an
    // icon. The position comes from selectedTabPosition, not from the tab argument.
    private val onTabSelect = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView = null
            val innerCustomView =
                LayoutInflater.from(requireContext()).inflate(R.layout.item_tab_home_title, mBinding.tabLayout, false)
            // The inflated root must be a TextView, or this cast throws.
            val tabItemTitle = innerCustomView as TextView
            tabItemTitle.text = titles[mBinding.tabLayout.selectedTabPosition]

            if (channelList[mBinding.tabLayout.selectedTabPosition].isCityChannel()) { //定位频道
                tabItemTitle.setDrawableLeft(R.drawable.icon_home_city_select)
            }
            tab?.text = titles[mBinding.tabLayout.selectedTabPosition]
            tab?.customView = tabItemTitle
        }

        // Unselecting clears the custom view; only the city tab gets an unselected custom view
        // with its icon, and the others fall back to plain tab text.
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            if (tab != null) {
                tab.customView = null
                val position = tab.position
                if (channelList[position].isCityChannel()) { //定位频道
                    val innerCustomView = LayoutInflater.from(requireContext()).inflate(R.layout.item_tab_home_title_unselect,
                        mBinding.tabLayout,
                        false)
                    val tabItemTitle = innerCustomView as TextView
                    tabItemTitle.text = tab.text.toString()
                    tabItemTitle.setDrawableLeft(R.drawable.icon_home_city_unselect)
                    tab.customView = tabItemTitle
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }


    /**
     * 刷新当前频道
     */
    fun topToRefreshRecommend() {
        val position = mBinding.viewPager.currentItem
        (mBinding.viewPager.adapter as? NormalFragmentAdapter)?.also {
            // Uses the adapter's fragment tag for the current page, so only a page that has
            // already been added is found; other page types, such as web pages, are not refreshed.
            val tagName = it.makeFragmentName(mBinding.viewPager.id, position.toLong())
            val fragment = childFragmentManager.findFragmentByTag(tagName)
            if (fragment is RecommendFeedFragment) {//推荐
                fragment.topToRefresh()
            } else if (fragment is LocateWeatherFragment) {//定位频道
                fragment.topToRefresh()
            } else if (fragment is NewsFeedFragment) {//时政
                fragment.topToRefresh()
            } else if (fragment is TopicFeedFragment) {
                fragment.topToRefresh()
            } else if (fragment is NormalFeedFragment) {//正常频道
                fragment.topToRefresh()
            } else if (fragment is FollowFragment) {//关注
                fragment.topToRefresh()
            } else if (fragment is LiveVideoFragment) {//直播
                fragment.topToRefresh()
            } else if (fragment is ShortVideoFragment) {//视频
                fragment.topToRefresh()
            }
        }
    }

    /**
     * 更新标题栏
     *
     * @param locate 定位城市
     * @param isManual 是否是手动定位
     */
    fun updateLocateChannel(locate: String, locateId: Int, isManual: Boolean = false) {
        // Every city channel is renamed, and pos ends at the last one. With no city channel pos
        // stays -1, getTabAt returns null and the tab text updates are skipped.
        var pos = -1
        channelList.forEachIndexed { index, channelItem ->
            if (channelItem.isCityChannel()) {
                channelItem.name = locate
                channelItem.id = locateId
                cityChannelItem = channelItem
                titles[index] = locate
                pos = index
            }
        }
        mBinding.tabLayout.getTabAt(pos)?.text = locate
        val tab = mBinding.tabLayout.getTabAt(pos)
        val view = tab?.customView
        if (view != null && view is TextView) {
            view.text = locate
        }
        //更新频道信息
        updateChannelInfo()
        //本地频道情况下更新保存的频道列表
        if (!isLogin && getMyChannelList().isNotEmpty()) {
            // subList(1, …) drops the follow channel at index 0 so it is not stored, matching the
            // save in getChannelData.
            updateMyChannelList(channelList.subList(1, channelList.size))
        }
        if (isManual) {
            // Only a manual pick sets has_select_city, which makes getChannelData use the stored
            // list, or send sort 1.
            putPreferencesBoolean("has_select_city", true)
        }
    }

    /**
     * 频道排序
     */
    private fun updateChannelInfo() {
        // Sent only when logged in. tempChannelList is the same list as channelList, not a copy.
        if (isLogin) {
            val sb = StringBuilder()
            val tempChannelList = channelList
            for (i in tempChannelList.indices) {
                // Negative ids are skipped. For example, [-100, -2, 5, 12] yields "5,12".
                if (tempChannelList[i].id < 0) { //关注频道、推荐等，排除
                    continue
                }
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(tempChannelList[i].id)
            }
            val channelIds = sb.toString()
            mViewModel.updateChannelInfo(channelIds)
        }
    }

    /**
     * 修改TabLayout宽度
     */
    private fun modifyTabWidth() {
        for (position in titles.indices) {
            val tabTitle = titles[position]
            // The minimum width grows with character count: "推荐" (2 chars) gives 34 dp.
            this.mBinding.tabLayout.getTabAt(position)?.view?.minimumWidth = 17.dp * tabTitle.length
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Anything other than RESULT_OK, or a missing intent, is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data == null) {
            return
        }
        when (requestCode) {
            CODE_CHANNEL_MANAGER -> {
                // When the extra is missing, the current page is the default, and it is still
                // shifted by 1.
                var pos = data.getIntExtra("selectPosition", mBinding.viewPager.currentItem)
                // The manager's positions do not include the follow tab, so 1 is added; position 0
                // there is page 1 here.
                pos += 1
                // A changed order reloads with update = true, which reaches updateTitle at pos
                // when the server returns channels.
                if (data.getBooleanExtra("isChannelChanged", false)) {
                    //更新title
                    getChannelData(true, pos)
                } else {
                    //只修改current item
                    this.mBinding.viewPager.currentItem = pos
                }

            }
        }
    }

    /**
     * 获取权限后更新城市频道
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetPermissionMessage(event: RequestLocationPermissionEvent) {
        // Once location permission is granted, the city channel update is tried again.
        checkToUpdateCity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the search box's auto-scroll when the fragment is destroyed.
        mBinding.switcherSearch.stopAutoScroll()
    }

    /**
     * 设置灰色模式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setHomeGrayColor(event: SetHomeFragmentGrayColorEvent) {
        changeHomeColor()
    }

    // Runs on every resume and on each gray-mode event, so the top area follows the current gray
    // setting.
    private fun changeHomeColor() {
        setViewColorIsGray(mBinding.tabLayout)
        setViewColorIsGray(mBinding.llTop)
        setViewColorIsGray(mBinding.viewStatus)
    }
}
