/*
 * Builds a second-level tab page for one navigate entry: a tab strip over a ViewPager of content
 * fragments, one page per catalog. Catalogs come from the arguments or intent (getArgs) or from
 * NavigateDataInvoker (initOther), and both paths end in success, which moves the first-level
 * entry to the front and calls gogogo. gogogo then runs initTableView, which either loads the
 * column editor or calls setTabLayoutData to fill mShowMenuData and the slot list, and
 * setCatalogItemContentList builds the adapter, indicator and first selection from them.
 * mShowMenuData, list, mDataList and adapter positions share one index order, which every later
 * lookup relies on. Page changes, toolbar refresh and scroll-to-top, scroll dispatch and
 * chosen/hidden state are all forwarded to the page at the pager's current index.
 */
package com.fenralia.app.fbnavsk

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.app.dahelifang.AppFacRoute
import com.fenralia.app.centerStyle
import com.fenralia.app.assembly.adapter.CatalogContentFragmentAdapter
import com.fenralia.app.assembly.adapter.IAdapterTitle
import com.fenralia.app.assembly.util.Utility
import com.fenralia.app.assembly.views.EditColumnView
import com.fenralia.app.model.fragment.INaviateState
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.nav2.fragment.AppNavFragment
import com.fenralia.app.nav2.interfaces.ISecondFragment
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.NavigateActivity
import com.fenralia.app.newsmodule.fragment.navigate.IHammerNavigate4LBS
import com.fenralia.app.newsmodule.model.NavigateListReciver
import com.fenralia.app.newsmodule.utils.LBSChooseListener
import com.fenralia.app.newsmodule.utils.NavigateDataInvoker
import com.fenralia.app.newsmodule.utils.getIndicatorLineColor
import com.fenralia.app.newsmodule.utils.getTableIndicatorGap
import com.fenralia.app.newsmodule.utils.getTabLayoutStateColor
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.reslib.enums.haveSecondNavigate
import com.fenralia.app.reslib.enums.Navigate
import com.fenralia.app.reslib.enums.secondNavOnToolBar
import com.fenralia.app.reslib.enums.ToolBarActionF5OrTop
import com.fenralia.app.reslib.interfaces.ICatalogNav
import com.fenralia.app.reslib.model.NavBarBackground
import com.fenralia.app.scroller.IListItemScroller
import com.fenralia.app.scroller.IListItemScrollerParent
import com.fenralia.app.scroller.IScrollerRangeChangeListener
import com.fenralia.app.scroller.IScrollerRangeChangeObserver
import com.fenralia.app.style.ssp.bean.OnPauseBaoliaoViedeoList
import com.fenralia.app.style.ssp.bean.OnVideoPause
import com.fenralia.app.utils.AppModuleUtils
import com.fenralia.app.utils.ViewUtils
import com.fenralia.app.view.XSecondContainer
import com.fenralia.app.view.XViewPager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.EventBus

/**
 * Open so that subclasses can swap the indicator adapters and setCatalogItemContentList; it serves
 * as its own data callback, page listener, editor listener, click listener and back handler.
 */
open class SecondNav : AppNavFragment(), ISecondFragment,
    DataInvokeCallBack<NavigateListReciver>, ViewPager.OnPageChangeListener,
    EditColumnView.OnChangeListener,
    EditColumnView.OnChannelSelectLisener,
    View.OnClickListener, ToolBarActionF5OrTop, IListItemScrollerParent, IScrollerRangeChangeListener,
    NavigateActivity.BackListener {
    /**
     * Title objects in adapter order, replaced as a whole by onChange and setTabLayoutData;
     * updateChildItemFragment swaps a single entry in place by page index.
     */
    var mDataList: ArrayList<IAdapterTitle>? = null
    var mCatalogItemContainer: MagicIndicator? = null
    /**
     * Moved from this fragment's layout onto the window's decor view once there are two or more
     * tabs, so it can cover the whole screen.
     */
    var mEditColumnView: EditColumnView? = null
    /**
     * Its visibility picks the data source in setTabLayoutData: when GONE, tabs come from
     * navigateItems, otherwise from the editor's showData.
     */
    var mShowEdit: RelativeLayout? = null
    var expand_Btn: ImageView? = null
    var viewPager: XViewPager? = null
    var commonNavigator: CommonNavigator? = null
    var contentFragmentAdapter: CatalogContentFragmentAdapter? = null
    /**
     * Reports back through success or fault, which both end in building the tabs.
     */
    var navigateDatInvoker: NavigateDataInvoker? = null
    /**
     * first is the normal tab colour and second the selected one; updateEditColor, refreshColor
     * and setCatalogItemContentList dereference second with !!, so setTableColor must run before
     * them.
     */
    var secondTabColors: Pair<Int, Int>? = null
    /**
     * The catalogs actually shown, index-aligned with list and with adapter positions; for style 2
     * it can be shorter than navigateItems.
     */
    protected var mShowMenuData: ArrayList<CatalogItem>? = null
    /**
     * True only after gogogo has inflated the tab layout below the toolbar; it gates the strip
     * height, its top margin, its background and the edit icon tint.
     */
    var secondTabIsNotOnToolBar = false
        private set
    var lineColor = -1
    var isDefaultColor = true
    /**
     * Read by onPageSelected, where a missing entry for an index triggers resetDefaultStyle, and
     * by refreshColor, where a non-empty map enables the host bar recolouring.
     */
    var cpt26Map = HashMap<Int, Fragment>()
    var style = 1
    var isRectTabStyle = false
    var isContainsShanshiping = false
    /**
     * -1 means no home tab found yet; the first catalog with second_is_home > 0 sets it, and
     * setCatalogItemContentList falls back to 0.
     */
    var secondHomeIndex = -1
    protected var mNavigate: Navigate? = null
    /**
     * Last page picked in the editor; setCatalogItemContentList resets it to 0 and onChange clamps
     * it to the new tab count.
     */
    var lastSelectIndex = -1
    /**
     * Set by choosed and cleared by unChosoed; choosedIndexNavigate does nothing while it is
     * false.
     */
    protected var isChoosed = false

    /**
     * Inflated by gogogo only when the tabs do not sit on the toolbar.
     */
    private var tabLayoutStub: ViewStub? = null
    var hadChooseZero = false
    var fromNavigateActivity = false

    @JvmField
    var navigateItems: MutableList<CatalogItem>? = null // 没有数据就为null
    /**
     * One slot per shown catalog, null until the adapter's getItem creates that page's fragment.
     */
    internal var list = ArrayList<Fragment?>()
    var lastColor = 0

    /**
     * Receives scroll-range changes only from the page that choosedIndexNavigate registered it
     * with, and passes the flag to this fragment's own scroller state.
     */
    override fun onScrollRangeChange(scrollFlag: Int) {
        setScrollerFlag(scrollFlag)
    }

    /**
     * If onInterceptScroller claims the scroll, it is handled here; otherwise the current page
     * gets it when it is an IListItemScroller, and super handles it only when that page returns
     * false or is not a scroller.
     */
    public override fun dispatchScroller(): Boolean {
        if (onInterceptScroller()) {
            return handleScroller()
        }
        var ret = false
        if (contentFragmentAdapter != null) {
            // Guards the current index against the adapter count so getItem is never asked for a
            // missing position.
            if (viewPager != null && contentFragmentAdapter!!.count > 0) {
                if (viewPager!!.currentItem < contentFragmentAdapter!!.count) {
                    val fragment =
                        if (contentFragmentAdapter != null) contentFragmentAdapter!!.getItem(
                            viewPager!!.currentItem
                        ) else null
                    if (fragment != null) {
                        if (fragment is IListItemScroller) {
                            val scroller = fragment
                            ret = scroller.dispatchScroller()
                        }
                    }
                }
            }
        }
        return if (!ret) {
            super.dispatchScroller()
        } else ret
    }

    /**
     * Does nothing when there is no navigate. When a second navigate is configured and catalogs
     * were preloaded by getArgs, it builds directly from them; otherwise it asks for the child
     * catalogs of navigate.id. Without a second navigate it builds from whatever getArgs supplied.
     */
    override fun initOther() {
        super.initOther()
        navigateDatInvoker = NavigateDataInvoker(this)
        val navigate = navigate
        if (navigate != null) {
            if (navigate.haveSecondNavigate()) {
                if (navigateItems != null && navigateItems!!.size > 0) {
                    success(null)
                } else {
                    // The reply arrives later through success or fault, both of which build the
                    // tab page.
                    navigateDatInvoker?.invokeChildNavigate(navigate.id, activity)
                }
            } else {
                success(null)
            }
        }
    }


    /**
     * Back while the column editor is open closes the editor and consumes the key instead of
     * leaving the page.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (mEditColumnView != null && mEditColumnView!!.visibility == View.VISIBLE) {
            mEditColumnView?.closeProcess()
            mEditColumnView?.visibility = View.GONE
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Two paths. With fetched data, the first-level entry is put in front, so [A, B] becomes [P,
     * A, B]. With data null, an existing item whose catname equals P's is replaced by P and moved
     * to the front, so [A, P, B] becomes [P, A, B]. The list stays unchanged when no catname
     * matches or navigateArgs is null.
     */
    override fun success(data: NavigateListReciver?) { // 二级栏目
        val navigateArgs = AppModuleUtils.getNavigateArgs(navigate as ICatalogNav?)
        navigateArgs?.navigate = navigate
        if (data?.catalogs != null) {
            if (navigateArgs != null) { // 一级栏目作为第一栏目
                // The short name, when set, becomes the first tab's title, so the fetched and
                // preloaded paths show the same label.
                if (!TextUtils.isEmpty(navigateArgs.navigate.sname)) navigateArgs.catname =
                    navigateArgs.navigate.sname
                data.catalogs.add(0, navigateArgs)
            }
            navigateItems = data.catalogs
        } else if (navigateItems != null && navigateArgs != null) {
            if (!TextUtils.isEmpty(navigateArgs.navigate.sname)) navigateArgs.catname =
                navigateArgs.navigate.sname
            val size = navigateItems!!.size
            // 99999 marks "no match", so a list with no matching title is left in its own order.
            var index = 99999
            for (i in 0 until size) {
                if (navigateArgs.catname == navigateItems!![i].catname) {
                    index = i
                    break
                }
            }
            if (index != 99999) {
                navigateItems?.removeAt(index)
                navigateItems?.add(0, navigateArgs)
            }
        }
        // Runs on every path, including fault, so the page is always built from whatever catalogs
        // exist.
        gogogo()
    }

    /**
     * If the navigate puts its tabs on the toolbar, the tab views already exist and are used as
     * they are. Otherwise the stub is inflated, and the flag is set before initTableView so later
     * height, margin and colour code sees the inflated strip.
     */
    private fun gogogo() {
        if (navigate != null && navigate!!.secondNavOnToolBar()
        ) {
            initTableView()
        } else {
            secondTabIsNotOnToolBar = true
            tabLayoutStub?.inflate()
            initTableView()
        }
    }

    /**
     * Only a visible strip below the toolbar has height: it returns second_tablelayout_height in
     * that case and 0 otherwise, including when the tabs are on the toolbar.
     */
    val tableLayoutHeight: Int
        /**
         * 获取二级导航的高度
         */
        get() {
            var height = 0
            if (mRootView != null) {
                mRootView?.findViewById<View?>(R.id.table_layout)?.apply {
                    if (visibility != View.GONE) {
                        if (secondTabIsNotOnToolBar) {
                            height =
                                context.resources.getDimensionPixelOffset(R.dimen.second_tablelayout_height)
                        }
                    }
                }
            }
            return height
        }

    /**
     * Tints the add icon with the selected tab colour; rect-style tabs (style 2) and tabs on the
     * toolbar keep their icon untouched.
     */
    fun updateEditColor() {
        if (navigate?.second_navigate?.style != 2 && secondTabIsNotOnToolBar) {
            if (expand_Btn != null) expand_Btn?.setImageDrawable(
                Utility.tintDrawable(
                    secondTabColors!!.second!!, ContextCompat.getDrawable(
                        activity!!, R.drawable.more_add_chane
                    )
                )
            )
        }
    }

    /**
     * A failed request still builds the page, using the preloaded navigateItems through
     * success(null).
     */
    override fun fault(data: Any?) {
        Log.w("APPTAG", "get second navigate error")
        success(null)
    }

    /**
     * Only while this fragment is chosen: page i is marked chosen, every other created page is
     * marked unchosen, and the scroll-range listener moves from the other pages to page i. If page
     * i is not an INaviateState, none of this happens, including the listener move.
     */
    protected fun choosedIndexNavigate(i: Int) {
        if (isChoosed) {
            val fragment = contentFragmentAdapter?.getItem(i)
            if (fragment != null) {
                if (fragment is INaviateState) {
                    fragment.choosed()
                    for (f in contentFragmentAdapter!!.list) {
                        if (f != null && f is INaviateState && f !== fragment) {
                            f.unChosoed()
                        }
                        if (f is IScrollerRangeChangeObserver && f !== fragment) {
                            f.unregisterScrollerRangeChangeListener(this)
                        }
                    }
                    if (fragment is IScrollerRangeChangeObserver) {
                        fragment.registerScrollerRangeChangeListener(this)
                    }
                }
            }
        }
    }

    /**
     * Toggles the column editor. Opening it brings it to the front, scrolls it to the top, gives
     * it the shown catalogs and the current page, then animates it in; a second tap runs
     * closeProcess.
     */
    override fun onClick(view: View?) {
        val vid = view?.id ?: -1
        if (R.id.expand_container_taps == vid) {
            if (mEditColumnView != null) {
                if (!mEditColumnView!!.isShown) {
                    mEditColumnView?.bringToFront()
                    if (mEditColumnView?.scroll_view != null) {
                        mEditColumnView?.scroll_view?.scrollTo(0, 0)
                    }
                    mEditColumnView!!.visibility = View.VISIBLE
                    mEditColumnView!!.setCurrShowData(mShowMenuData)
                    mEditColumnView!!.currPage(if (viewPager != null) viewPager!!.currentItem else 0)
                    mEditColumnView!!.setTagView()
                    val animation =
                        AnimationUtils.loadAnimation(activity, R.anim.edit_nav_show)
                    mEditColumnView?.startAnimation(animation)
                    mEditColumnView?.show()
                } else {
                    mEditColumnView?.closeProcess()
                }
            }
        }
    }

    /**
     * A catalog picked in the editor becomes the current page with smooth scrolling, and playing
     * list videos are paused through the event bus; any exception is only printed.
     */
    override fun onSelect(ps: Int) {
        lastSelectIndex = ps
        try {
            viewPager?.setCurrentItem(ps, true)
            EventBus.getDefault().post(OnPauseBaoliaoViedeoList())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 将Fragment 跟它应该处在的Title缓存在一起，
     * 在很多地方要用，没有固定值的，防止数组越界
     */
    override fun onChange(datas: List<CatalogItem>?) {
        // Rebuilds the pager from the editor's new order. Unlike setTabLayoutData, it creates
        // every page fragment up front, then rebuilds the adapter and indicator titles.
        if (datas != null) {
            try {
                mShowMenuData?.clear()
                list.clear()
                mShowMenuData?.addAll(datas)
                val dataListNew = ArrayList<IAdapterTitle>()
                if (mShowMenuData != null) {
                    for (item in mShowMenuData!!) {
                        val fragment = getViewContentFragment(item)
                        if (fragment != null) {
                            list.add(fragment)
                        }
                    }
                    dataListNew.addAll(mShowMenuData!!)
                    // This also sets lastSelectIndex to 0 and selects secondHomeIndex and
                    // gotoIndex before the selection below runs.
                    setCatalogItemContentList(
                        childFragmentManager, list
                    )
                    contentFragmentAdapter?.titleList = dataListNew
                    // Keeps the selection inside the new tab count: with 5 tabs left and index 6,
                    // the pager goes back to page 0.
                    if (lastSelectIndex >= mShowMenuData!!.size) {
                        lastSelectIndex = 0
                        viewPager?.currentItem = 0
                    } else {
                        viewPager?.currentItem = lastSelectIndex
                    }
                    mCatalogItemContainer?.onPageSelected(lastSelectIndex)
                    mDataList = dataListNew
                    commonNavigator?.notifyDataSetChanged()
                    resetIndicatorPadding()
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                activity?.finish()
            }
        }
    }

    /**
     * The gap between titles is the configured gap minus twice dimen1, when the gap is larger: a
     * 30px gap with dimen1 = 2px gives a 26px wide, 1px high ALPHA_8 divider. Rect style keeps its
     * existing divider, and style_align 1 centres the titles.
     */
    fun resetIndicatorPadding() {
        // 标题之间的间隙由 titleContainer 的分隔线宽度决定
        commonNavigator?.titleContainer?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        var intdimen = getTableIndicatorGap(activity!!, navigate?.second_navigate)
        val newbie72 = (resources.getDimension(R.dimen.dimen1).toInt()) * 2
        if (intdimen > newbie72) intdimen -= newbie72
        if (navigate?.second_navigate?.style != 2) {
            commonNavigator?.titleContainer?.apply {
                dividerDrawable = BitmapDrawable(
                    activity!!.resources,
                    Bitmap.createBitmap(intdimen, 1, Bitmap.Config.ALPHA_8)
                )
            }
        }

        navigate?.apply {
            second_navigate?.apply {
                if (style_align == 1) {
                    commonNavigator?.let { centerStyle(it) }
                }
            }
        }
    }

    /**
     * Order matters: the navigator is created, its adapter is chosen by style, it is attached to
     * the container, the title spacing is set, and only then is the container bound to the pager.
     * style is read with !!, so navigate and second_navigate must be non-null here.
     */
    fun initIndicator() {
        val isRectTab = navigate?.second_navigate?.style == 2
        style = navigate?.second_navigate?.style!!
        commonNavigator = createIndicatorNavigator(this, isRectTab, activity!!)
        commonNavigator?.isSkimOver = true
        if (isRectTab) {
            (mCatalogItemContainer as XSecondContainer?)?.setNeedClip(true)
            initRectStyleIndicator()
        } else {
            initOldStyleIndicator()
        }
        mCatalogItemContainer?.navigator = commonNavigator
        resetIndicatorPadding()
        ViewPagerHelper.bind(mCatalogItemContainer, viewPager)
    }

    /**
     * Hook for subclasses; the rect-style adapter is used when second_navigate.style is 2.
     */
    open fun initRectStyleIndicator() {
        commonNavigator?.adapter = createRectStyleIndicatorAdapter(this)
    }

    /**
     * Hook for subclasses; used for every style other than 2.
     */
    open fun initOldStyleIndicator() {
        commonNavigator?.adapter = createOldStyleIndicatorAdapter(this)
    }

    /**
     * updateEditColor runs before setTableColor and so needs secondTabColors from an earlier
     * setTableColor, which setTabLayoutData provides; refreshColor runs last so it picks up the
     * colours just recomputed.
     */
    fun resetDefaultStyle() {
        setTableBottomDivideVisible(true)
        updateEditColor()
        resetTopBackGroundHeight()
        setTableColor()
        refreshColor()
    }

    fun setTableBottomDivideVisible(visible: Boolean) {}

    /**
     * 设置table 颜色
     */
    fun setTableColor() {
        isDefaultColor = true
        lineColor = getIndicatorLineColor(activity!!, navigate?.second_navigate)
        secondTabColors = getTabLayoutStateColor(activity!!, navigate?.second_navigate)
        val navigate = navigate
        if (navigate != null) {
            if (navigate.second_navigate?.style != 2) {
                if (secondTabIsNotOnToolBar) {
                    val bgObj = navigate.second_navigate?.navigate_show_backgroud
                    if (bgObj != null) {
                        var color =
                            AppFactoryGlobalConfig.getAppServerConfigInfo(activity)
                                .getMainColor()
                        if (bgObj.type == 2) { // 背景颜色
                            try {
                                color = Color.parseColor(bgObj.color)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        mRootView?.findViewById<View?>(R.id.table_layout)?.setBackgroundColor(color)
                    }
                } else {
                    mRootView?.findViewById<View?>(R.id.table_layout)?.setBackgroundColor(Color.TRANSPARENT)
                }
            } else {
                if (secondTabIsNotOnToolBar) {
                    mRootView?.findViewById<View?>(R.id.table_layout)?.setBackgroundColor(Color.WHITE)
                } else {
                    mRootView?.findViewById<View?>(R.id.table_layout)?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    /**
     * Catalogs come from navigateItems, which must then be non-null, when the edit button is
     * hidden, and from the editor otherwise. Rect style caps the count at navigate_num: with 8
     * catalogs, navigate_num 5 shows the first 5, while 0 or 10 shows all 8.
     */
    fun setTabLayoutData() {
        setTableColor()
        val catalogs: List<CatalogItem> =
            if (mShowEdit != null && mShowEdit!!.visibility == View.GONE) {
                navigateItems!!
            } else {
                mEditColumnView?.showData ?: ArrayList()
            }
        mShowMenuData = ArrayList()
        if (navigate != null && navigate!!.second_navigate != null && navigate!!.second_navigate.style == 2) {
            val maxNum = navigate?.second_navigate?.navigate_num ?: 0
            if (maxNum > 0 && maxNum <= catalogs.size) {
                mShowMenuData!!.addAll(catalogs.subList(0, maxNum))
                Log.w("APPTAG", "最大显示" + maxNum + " 个导航")
            } else {
                mShowMenuData!!.addAll(catalogs)
            }
        } else {
            mShowMenuData!!.addAll(catalogs)
        }
        // Unless opened from NavigateActivity, each shown item receives its own clone of the
        // parent navigate, overlaid with the item's name, style, tag, map position, politics
        // fields, special effect and third navigate. Each page fragment thus gets the parent's
        // settings plus its own; a blank tag or map string keeps the parent's value.
        for (i in mShowMenuData!!.indices) {
            val catalogItem = mShowMenuData!![i]
            if (navigate != null && !fromNavigateActivity) {
                val navigate = navigate!!.clone() as Navigate
                // Only the first flagged item wins: if items 2 and 4 both have second_is_home > 0,
                // the home index is 2.
                if (secondHomeIndex == -1) { //未配置
                    if (catalogItem.getSecond_is_home() > 0) {
                        secondHomeIndex = i
                    }
                }
                if (catalogItem.getNavigate() != null) { //修正名称
                    navigate.name = catalogItem.getNavigate().name
                    navigate.sname = catalogItem.getNavigate().sname
                    navigate.style = catalogItem.getNavigate().style
                }
                if (catalogItem.getNavigate() != null && catalogItem.getNavigate()
                        .getQuanguodangmei_tag() != null
                ) {
                    if (catalogItem.getNavigate()
                            .getQuanguodangmei_tag().length > 0
                    ) {
                        navigate.setQuanguodangmei_tag(catalogItem.getNavigate()
                            .getQuanguodangmei_tag())
                    }
                }
                if (catalogItem.getNavigate() != null && catalogItem.getNavigate()
                        .getMap_lng_lat() != null
                ) {
                    if (catalogItem.getNavigate()
                            .getMap_lng_lat().length > 0
                    ) {
                        navigate.setMap_lng_lat(catalogItem.getNavigate()
                            .getMap_lng_lat())
                    }
                }
                navigate.politics_type = catalogItem.getPolitics_type()
                navigate.politics_identification = catalogItem.getPolitics_identification()
                navigate.setPolitics_class_show(catalogItem.getPolitics_class_show())
                navigate.setSpecial_effect(if (catalogItem.getNavigate() == null) 0 else catalogItem.getNavigate()
                    .getSpecial_effect())
                if (catalogItem.getNavigate() != null) {
                    navigate.setThree_navigate(catalogItem.getNavigate().getThree_navigate())
                }
                catalogItem.setNavigate(navigate)
            }
        }

        ///////// 以下setAdapter处理
        val fragments = arrayOfNulls<Fragment>(mShowMenuData!!.size)
        list.clear()
        list.addAll(fragments.toList())
        try {
            // With no catalogs no adapter is built, so the pager keeps whatever adapter it had.
            if (list.size > 0) {
                val dataListNew = ArrayList<IAdapterTitle>()
                dataListNew.addAll(mShowMenuData!!)
                contentFragmentAdapter?.titleList = dataListNew
                mDataList = dataListNew
                setCatalogItemContentList(
                    childFragmentManager, list
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, e.message + "")
        }
        closeStateView()
        updateEditColor()
        if (mEditColumnView != null) {
            // secondTabColors was set by setTableColor at the top of this method, so the !! holds
            // here.
            mEditColumnView!!.updateCloseDrawableColor(secondTabColors!!.second!!)
        }
        Log.w("APPTAG", "initTabLayout end")
    }

    /**
     * 初始化Tab内容和垂直导航内容
     */
    protected fun initTableView() {
        Log.w("APPTAG", "initTabLayout start")
        mCatalogItemContainer = mRootView!!.findViewById(R.id.mCatalogItemContainer)
        mEditColumnView = findViewById(R.id.editcolumnview) as EditColumnView?
        mShowEdit = findViewById(R.id.expand_container_taps) as RelativeLayout?
        val isRectTab = navigate?.second_navigate?.style == 2
        var canEdit = false
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(activity).getOtherFunction() != null) {
            val enableEdit: Int = AppFactoryGlobalConfig.getAppServerConfigInfo(activity)
                .getOtherFunction().getNavigate_edit()
            canEdit = enableEdit > 0
        }
        if (canEdit && !isRectTab) { //是否可以编辑表格和是否是长方形tab
            if (mNavigate != null) {
                mEditColumnView?.cataLogId = mNavigate?.id
            }

            // the page's own scope: a page replaced before its editor is filled fills nothing (its list is cleared)
            lifecycleScope.launch(Dispatchers.Main) {
                loadColumnEditor(this@SecondNav)
            }

        } else {
            mShowEdit?.visibility = View.GONE
            setTabLayoutData()
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout._newfs2rdnavbk
    }


    /**
     * Tapping the loading view retries the child-catalog request unless a load is already running.
     * getArgs runs before setListener, and both run after the pager and stub views are found.
     */
    override fun initView() {
        loadingView = findViewById(R.id.loadingLayout)
        loadingView?.setBackgroundColor(Color.TRANSPARENT)
        initStateView()
        //设置loading view点击事件
        loadingView?.setOnClickListener(View.OnClickListener { if (currentState == TYPE_LOADING) return@OnClickListener else {
            val navigate = navigate
            if (navigate != null) {
                navigateDatInvoker?.invokeChildNavigate(navigate.id, activity)
            }
            showStateView(TYPE_LOADING, false)
        } })

        viewPager = Utility.findViewById(mRootView, R.id.mContentViewPager) as XViewPager?
        tabLayoutStub = mRootView!!.findViewById(R.id.tabLayoutStub)

        getArgs()
        setListener()
    }

    /**
     * With the toolbar shown and the strip below it, the strip's top margin becomes status bar
     * height plus toolbar height, for example 72 + 144 = 216px. Tabs on the toolbar leave the
     * margin as it is.
     */
    override fun setRelayContentViewPadding() {
        if (showToolBar && secondTabIsNotOnToolBar) {
            val view = mRootView?.findViewById<View?>(R.id.table_layout)
            if (view != null) {
                val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                val toolbarLayoutHeight = getToolbarLayoutHeight()
                if (params != null) {
                    params.topMargin =
                        ViewUtils.getStatusBarHeight(view.context.resources) + toolbarLayoutHeight
                }
                Log.d(
                    TAG,
                    "actionBarHeight :" + toolbarLayoutHeight + "  topMargin\uff1a " + params?.topMargin
                )
                view.requestLayout()
            }
        }
        Log.w(TAG, "\u4e0d\u91cd\u5199 \u4ea4\u7ed9\u771f\u5b9e\u7684\u53bb\u8bbe\u7f6e")
    }

    /**
     * Fragment arguments take precedence over the activity intent. When neither gives a list, a
     * single-item list is built from the "catalog" parcelable. If that is missing, the !! throws
     * and the catch logs it, leaving an empty list.
     */
    protected fun getArgs() {
        try {
            if (fragmentArguments != null) {
                // its own copy: the list handed in is the host's (NewsFrg), and onDestroy clears navigateItems
                navigateItems =
                    fragmentArguments!!.getParcelableArrayList<CatalogItem>(Catatlogs)?.let { ArrayList(it) }
                fromNavigateActivity = fragmentArguments!!.getBoolean(Intent.ACTION_INSERT, false)
            } else {
                if (activity != null) {
                    navigateItems = requireActivity().intent.getParcelableArrayListExtra(
                        Catatlogs
                    )
                    fromNavigateActivity = requireActivity().intent.getBooleanExtra(
                        Intent.ACTION_INSERT,
                        false
                    )
                }
            }
            if (navigateItems == null) {
                navigateItems = ArrayList()
                if (fragmentArguments != null) {
                    val catalogItem =
                        fragmentArguments!!.getParcelable<CatalogItem>("catalog")
                    navigateItems!!.add(catalogItem!!)
                } else {
                    if (activity != null) {
                        val catalogItem =
                            requireActivity().intent.getParcelableExtra<CatalogItem>("catalog")
                        navigateItems!!.add((catalogItem)!!)
                    }
                }
            }
            if (mNavigate == null) {
                mNavigate = fragmentArguments!!.getParcelable("navigate")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, e.message.toString())
        }
    }

    /**
     * 设置ViewPager 监听事件
     */
    protected fun setListener() {
        viewPager?.addOnPageChangeListener(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    /**
     * Restyles the tabs when cpt26Map has no entry for the index, then pauses list videos and
     * moves chosen state once an adapter exists, then records a switch statistic with the tab's
     * catname and "CL_" + catid. An index outside mShowMenuData gives a null item, and catid then
     * reads as null in the statistic.
     */
    override fun onPageSelected(index: Int) {
        if (cpt26Map[index] == null) {
            resetDefaultStyle()
        }
        if (contentFragmentAdapter != null) {
            EventBus.getDefault().post(OnPauseBaoliaoViedeoList())
            choosedIndexNavigate(index)
        }
        //做一次index切换的统计..
        val channelItem = mShowMenuData?.getOrNull(index)
        try {
            AppFacRoute.addAnswerCollect(
                "cut",
                "",
                "cut",
                channelItem?.catname,
                0,
                "CL_" + channelItem?.catid
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    /**
     * removeToolBar == 1 tells the factory that the created page has no toolbar.
     */
    fun getViewContentFragment(catalogItem: CatalogItem): Fragment? {
        return AppModuleUtils.getViewContentFragment(activity!!, catalogItem, removeToolBar == 1)
    }

    /**
     * One page hides the strip. With two or more, the strip is shown, the add icon tinted and the
     * editor moved onto the decor view. Padding is fixed now if the toolbar already has height,
     * otherwise once in a pre-draw listener that removes itself after the first draw. The adapter,
     * indicator and first selection are then rebuilt.
     */
    protected open fun setCatalogItemContentList(
        manager: FragmentManager,
        list: ArrayList<Fragment?>
    ) {
        if (list.size == 1) {
            mRootView?.findViewById<View?>(R.id.table_layout)
                ?.setVisibility(View.GONE)
        } else {
            mRootView?.findViewById<View?>(R.id.table_layout)?.apply {
                setVisibility(View.VISIBLE)
                setBackgroundColor(Color.TRANSPARENT)
                if (navigate?.second_navigate?.style != 2) {
                    expand_Btn?.setImageDrawable(
                        Utility.tintDrawable(
                            secondTabColors!!.second!!, ContextCompat.getDrawable(
                                activity!!, R.drawable.more_add_chane
                            )
                        )
                    )
                }
                // 把编辑栏目视图移到 DecorView 上
                val editParent = mEditColumnView?.parent as ViewGroup
                // The editor's current parent must be a ViewGroup; on a repeat call that parent is
                // already the decor view, so the editor is just moved to the top of it again.
                editParent.removeView(mEditColumnView)
                val decorView = requireActivity().window.decorView as ViewGroup
                decorView.addView(mEditColumnView)
                mEditColumnView?.requestLayout()
            }
            // 确保toolbar 有高度
            if (getToolbarLayoutHeight() != 0) {
                setRelayContentViewPadding()
                resetTopBackGroundHeight()
            } else {
                if (removeToolBar != 1) { //加入预绘制监听
                    toolbar?.viewTreeObserver?.addOnPreDrawListener(object :
                        ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            setRelayContentViewPadding()
                            resetTopBackGroundHeight()
                            toolbar?.viewTreeObserver?.removeOnPreDrawListener(this)
                            return true
                        }
                    })
                }
            }
        }
        contentFragmentAdapter = object :
            CatalogContentFragmentAdapter(manager, list) { // 重写此方法来,创建fragment
            // A page fragment is created on first request, told its index if it is an
            // AppNavFragment, and kept in its slot. If creation fails or throws, super.getItem
            // receives the still-empty slot.
            override fun getItem(position: Int): Fragment {
                try {
                    if (list[position] == null) {
                        val target: CatalogItem = mShowMenuData!![position]
                        val fragment = getViewContentFragment(target)
                        if (fragment != null) {
                            if (fragment is AppNavFragment) {
                                val baseFragment: AppNavFragment = fragment
                                baseFragment.navigateIndex = position
                            }
                            list[position] = fragment
                        }
                    }
                    return super.getItem(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return super.getItem(position)
            }
        }
        contentFragmentAdapter?.needDestory = false
        lastSelectIndex = 0
        viewPager?.adapter = contentFragmentAdapter
        // Keeps one page on each side of the current page alive, so getItem runs for at most the
        // current page and its two neighbours at a time.
        viewPager?.offscreenPageLimit = 1 // 缓存相邻Fragment数量
        initIndicator()
        if (secondHomeIndex == -1) {
            secondHomeIndex = 0
        }
        // onPageSelected is also called directly because ViewPager does not report a selection
        // when the index does not change, and chosen state and statistics must still run for the
        // first page.
        viewPager?.setCurrentItem(secondHomeIndex)
        onPageSelected(secondHomeIndex) //这里强制选择
        // A non-zero gotoIndex overrides the home tab and goes through the same forced selection.
        if (gotoIndex != 0) {
            viewPager?.setCurrentItem(gotoIndex)
            onPageSelected(gotoIndex)
        }
        resetDefaultStyle()
    }

    /**
     * Keeps the loading view below the toolbar and status bar whenever the top background changes.
     */
    override fun setTopBackground(background: NavBarBackground) {
        super.setTopBackground(background)
        val Logo_params: ViewGroup.MarginLayoutParams? =
            if (loadingView?.layoutParams is ViewGroup.MarginLayoutParams) loadingView?.layoutParams as ViewGroup.MarginLayoutParams? else null
        Logo_params?.apply {
            topMargin =
                getToolbarLayoutHeight() + ViewUtils.getStatusBarHeight(mRootView?.context!!.resources)
        }
        loadingView?.requestLayout()
    }


    /**
     * The editor lives on the decor view, outside this fragment's views, so it is removed from
     * that parent explicitly when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        (mEditColumnView?.parent as? ViewGroup)?.removeView(mEditColumnView)
        navigateItems?.clear()
    }

    /**
     * The items are copied into a fresh list under the Catatlogs key; when navigateItems is null,
     * nothing is saved for it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        var parcelCache = ArrayList<CatalogItem>()
        if (navigateItems != null) {
            parcelCache!!.addAll(navigateItems!!)
            outState.putParcelableArrayList(
                Catatlogs,
                parcelCache
            )
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * 在LBS选择关注区域后会调用，替换掉之前的Fragment
     */
    override fun updateChildItemFragment(
        selectedItem: CatalogItem,
        oldFragment: Fragment,
        sameId: Boolean
    ) {
        if (contentFragmentAdapter != null) {
            if (contentFragmentAdapter!!.list != null && contentFragmentAdapter!!.list
                    .contains(oldFragment)
            ) {
                val index =
                    contentFragmentAdapter?.list?.indexOf(oldFragment) ?: -1
                if (mDataList != null && index > -1 && index < mDataList!!
                        .size
                ) {
                    mDataList!![index] = selectedItem
                    if (mShowMenuData != null && index < mShowMenuData!!.size) {
                        if (mShowMenuData!![index] != null) {
                            mShowMenuData!![index].catname = selectedItem.catname
                            val titleView =
                                commonNavigator?.getPagerTitleView(index) as SimplePagerTitleView?
                            titleView?.text = selectedItem.catname
                            mEditColumnView?.updateChannelItem(selectedItem, index)
                            //刷新indicator,防止数据更新但是字体没有显示正确大小
                            mCatalogItemContainer?.onPageScrolled(index, 0f, 0)
                        }
                    }
                }
                //同一个id，不用处理
                if (!sameId && !LBSChooseListener.getInstance().hadHandle) {
                    //将旧的替换为新的
                    LBSChooseListener.getInstance().hadHandle = true
                    val newFragment = AppModuleUtils.getViewContentFragment(
                        activity!!,
                        selectedItem,
                        removeToolBar == 1
                    )
                    if (newFragment != null) {
                        if (newFragment is AppNavFragment) {
                            val baseFragment: AppNavFragment = newFragment
                            baseFragment.navigateIndex = index
                            baseFragment.hadChoosed = true
                        }
                        contentFragmentAdapter?.setItem(index, newFragment)
                        viewPager?.updateItemFragment(index, newFragment)
                    }
                }
                // A page found in this adapter never falls through to the parent-fragment path
                // below.
                return
            }
        }
        if (oldFragment.parentFragment is IHammerNavigate4LBS) {
            if (!sameId && !LBSChooseListener.getInstance().hadHandle) {
                LBSChooseListener.getInstance().hadHandle = true
                val newFragment = AppModuleUtils.getViewContentFragment(activity!!, selectedItem)
                if (newFragment != null) {
                    val parentFragment = oldFragment.parentFragment as IHammerNavigate4LBS?

                    //前面判断过了
                    (parentFragment as IHammerNavigate4LBS).replaceLBSFragment(
                        selectedItem,
                        oldFragment,
                        newFragment
                    )
                }
            }
        }
    }

    /**
     * Refresh goes only to the current page, and only when it implements ToolBarActionF5OrTop;
     * getItem may create that page if it does not exist yet.
     */
    override fun f5() {
        if (contentFragmentAdapter != null) {
            val viewPager = viewPager
            if (viewPager != null && contentFragmentAdapter!!.count > 0) {
                if (viewPager.currentItem < contentFragmentAdapter!!.count) {
                    val fragment =
                        if (contentFragmentAdapter != null) contentFragmentAdapter!!.getItem(
                            viewPager.currentItem
                        ) else null
                    if (fragment != null) {
                        if (fragment is ToolBarActionF5OrTop) {
                            fragment.f5()
                        }
                    }
                }
            }
        }
    }

    /**
     * Scroll-to-top follows the same path as f5 and reaches only the current page.
     */
    override fun gun() {
        if (contentFragmentAdapter != null) {
            val viewPager = viewPager
            if (viewPager != null && contentFragmentAdapter!!.count > 0) {
                if (viewPager.currentItem < contentFragmentAdapter!!.count) {
                    val fragment =
                        if (contentFragmentAdapter != null) contentFragmentAdapter!!.getItem(
                            viewPager.currentItem
                        ) else null
                    if (fragment != null) {
                        if (fragment is ToolBarActionF5OrTop) {
                            fragment.gun()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the current page is told it is chosen; scroll-listener registration happens later in
     * choosedIndexNavigate on page changes.
     */
    override fun choosed() {
        isChoosed = true
        if (contentFragmentAdapter != null) {
            val viewPager = viewPager
            if (viewPager != null && contentFragmentAdapter!!.count > 0) {
                if (viewPager.currentItem < contentFragmentAdapter!!.count) {
                    val fragment =
                        if (contentFragmentAdapter != null) contentFragmentAdapter!!.getItem(
                            viewPager.currentItem
                        ) else null
                    if (fragment != null) {
                        if (fragment is INaviateState) {
                            fragment.choosed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the flag first, so choosedIndexNavigate ignores page changes while this fragment is
     * not chosen.
     */
    override fun unChosoed() {
        isChoosed = false
        if (contentFragmentAdapter != null) {
            val viewPager = viewPager
            if (viewPager != null && contentFragmentAdapter!!.count > 0) {
                if (viewPager.currentItem < contentFragmentAdapter!!.count) {
                    val fragment =
                        if (contentFragmentAdapter != null) contentFragmentAdapter!!.getItem(
                            viewPager.currentItem
                        ) else null
                    if (fragment != null) {
                        if (fragment is INaviateState) {
                            fragment.unChosoed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Hiding this fragment hides every created page. Showing it tells only the current page that
     * it is shown and keeps the others hidden, so only one page acts as visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isContainsShanshiping) {
            if (hidden) {
                EventBus.getDefault().post(OnVideoPause())
            }
        }
        if (contentFragmentAdapter != null) {
            val fragments = contentFragmentAdapter!!.list
            if (fragments != null) {
                var i = 0
                val len = fragments.size
                while (i < len) {
                    val fragment = fragments[i]
                    if (fragment != null) {
                        if (hidden) {
                            fragment.onHiddenChanged(hidden)
                        } else {
                            if (viewPager != null && (i == viewPager!!.currentItem)) {
                                fragment.onHiddenChanged(hidden)
                            } else {
                                fragment.onHiddenChanged(!hidden)
                            }
                        }
                    }
                    i++
                }
            }
        }
    }

    /**
     * 0 before the pager is found.
     */
    val currentItemIndex: Int
        get() = viewPager?.currentItem ?: 0

    /**
     * Rect tabs colour the indicator with the normal tab colour, and other styles use lineColor.
     * Each title gets its normal and selected colours, and the current one is painted selected.
     * The indicator is re-placed at its present offset, and inside NavigateActivity with a
     * non-empty cpt26Map the host bar takes the selected colour.
     */
    open fun refreshColor() {
        if (commonNavigator == null) {
            return
        }
        // The navigator's indicator must be a LinePagerIndicatorX, otherwise this cast throws.
        val x = commonNavigator?.pagerIndicator as LinePagerIndicatorX
        val isRectTab = navigate?.second_navigate?.style == 2
        if (isRectTab) {
            x.setColors(secondTabColors?.first)
        } else {
            x.setColors(lineColor) // 设置指示器颜色
        }
        val adapter: CommonNavigatorAdapter = commonNavigator?.adapter!!
        val count: Int = adapter.count
        for (i in 0 until count) {
            val simpleTitleView = commonNavigator?.getPagerTitleView(i) as SimplePagerTitleView?
            if (simpleTitleView != null) {
                simpleTitleView.normalColor = secondTabColors?.first!! // 每次都会初始化为默认字体颜色
                simpleTitleView.selectedColor = secondTabColors?.second!! //初始化字体选中颜色
                if (viewPager != null && viewPager!!.currentItem == i) {
                    simpleTitleView.setTextColor(simpleTitleView.selectedColor)
                    x.onPageScrolled(i, x.positionOffset, x.positionOffsetPixels)
                    val isHostNavigate =
                        ViewUtils.searchTintContextHostActivity(context) is NavigateActivity
                } else {
                    simpleTitleView.setTextColor(simpleTitleView.normalColor) //初始化字体默认颜色
                    val atx = ViewUtils.searchTintContextHostActivity(context)
                    if (atx is NavigateActivity) {
                        // 设置颜色
                        if (cpt26Map.size != 0) {
                            atx.refreshNavBarColor(simpleTitleView.selectedColor)
                        }
                    }
                }
            }
        }
    }

    /**
     * setWhen_toolbar_noshow must run before super so the base view setup sees it. The root view
     * is tagged with this fragment, and inside NavigateActivity this fragment becomes the back
     * listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (removeToolBar == 1) {
            setWhen_toolbar_noshow(false)
        }
        super.onViewCreated(view, savedInstanceState)
        view.setTag(R.id.secondNavTag, this)
        if (requireActivity() is NavigateActivity) {
            (requireActivity() as NavigateActivity).listener = this
        }
    }

    /**
     * Same as onKeyDown: an open editor is closed and the back press is consumed; otherwise the
     * host handles it.
     */
    override fun handleBack(): Boolean {
        if (mEditColumnView != null && mEditColumnView!!.visibility == View.VISIBLE) {
            mEditColumnView?.closeProcess()
            mEditColumnView?.visibility = View.GONE
            return true
        }
        return false
    }

    /**
     * Returning false sends every scroll to the current page first in dispatchScroller.
     */
    override fun onInterceptScroller(): Boolean {
        return false
    }

    companion object {
        /**
         * Key for the catalog list in fragment arguments, in intent extras and in the saved state.
         */
        @JvmField
        var Catatlogs: String = "catalogs"
    }
}
