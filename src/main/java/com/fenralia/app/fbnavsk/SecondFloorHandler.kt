/*
 * Sets up a two-level ("second floor") pull-down effect on an AppNavFragment and adjusts its
 * content's top padding. initFStyle is the entry point: it always runs navPaddingTopMatch, then
 * picks the Sohu style (special_effect 1) or the Sina style (special_effect 2). Each style
 * inflates a lower layout from secondFloorStub and puts a TwoLevelHeader on the upper refresh
 * layout. It turns the lower layout into a pull-up footer gesture that closes the floor again.
 * Dragging the header fades the toolbar and table_layout, which belong to the enclosing SecondNav
 * when there is one. Opening the floor locks the SecondNav viewPager's sideways swipes and hides
 * the float window; closing it restores both.
 */
package com.fenralia.app.fbnavsk

import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenralia.app.nav2.fragment.AppNavFragment
import com.fenralia.app.nav2.toolbar.HqySbToolBar
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.NavigateActivity
import com.fenralia.app.newsmodule.fragment.NoPaddingTopFragment
import com.fenralia.app.newsmodule.fragment.navigate.IHammerNavigate4LBS
import com.fenralia.app.reslib.enums.secondNavOnToolBar
import com.fenralia.app.utils.ViewUtils
import com.fenralia.app.view.XSmartRefreshLayout
import com.fenralia.app.view.basicstyle.BasicStyleHeader
import com.fenralia.app.view.twolevel.XTrans2Footer
import com.fenralia.app.view.twolevel.XTwoLevelFooter
import com.fenralia.app.view.twolevel.XTwoLevelHeader
import com.scwang.smartrefresh.layout.api.OnTwoLevelListener
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.header.TwoLevelHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

/**
 * Log tag used by most log calls below.
 */
const val SecondTag = "SecondTag"

//二楼下拉监听
var floorPullListener: AppStyle21SecondFloorPullListener? = null

//二级样式初始化
fun AppNavFragment.initFStyle(topLayerRefreshLayout: XSmartRefreshLayout?, header: View?) {
    // Runs before any early return, so padding and background are adjusted even when no floor
    // effect is configured.
    navPaddingTopMatch()
    //不替换界面
    if (parentFragment is IHammerNavigate4LBS) return
    // A missing navigate or special_effect becomes 0, which the next check rejects.
    val special_effect = navigate?.special_effect?:0
    //不显示二级界面
    if (special_effect != 1 && special_effect != 2) return
    //去掉虚线
    if (rootFragment is SecondNav) {
        (rootFragment as SecondNav).setTableBottomDivideVisible(false)
    }
    //设置上层下拉刷新背景
    topLayerRefreshLayout?.refreshContent?.view?.setBackgroundColor(Color.WHITE)

    // Labels the upper layout; both style set-ups give the lower layout the name "下层刷新".
    topLayerRefreshLayout?.name = "上层刷新"
    // Only 1 and 2 reach here. A null topLayerRefreshLayout skips both set-ups, but the divider
    // and background changes above have already been applied.
    when(special_effect){
        1->{//搜狐样式
            topLayerRefreshLayout?.let {
                initSouHuStyle(it, header)
            }
            return
        }
        2->{//新浪样式
            topLayerRefreshLayout?.let {
                initSecondFloor(it)
            }
            return
        }
    }
}

//新浪二级刷新
fun AppNavFragment.initSecondFloor(topLayerRefreshLayout: XSmartRefreshLayout) {
    // After inflation the stub leaves the view tree, so a second lookup finds nothing and the safe
    // calls skip a repeated inflate.
    val secondFloorStub: ViewStub? = mRootView?.findViewById(R.id.secondFloorStub)
    secondFloorStub?.layoutResource = R.layout._fhssecondfloorlevel
    secondFloorStub?.inflate()

    // The lower floor starts hidden; onHeaderMoving fades it in as the header is pulled.
    val secondFloorRefresh: XSmartRefreshLayout? = mRootView.findViewById(R.id.secondFloorRefresh)
    secondFloorRefresh?.visibility = View.GONE
    secondFloorRefresh?.name = "下层刷新"

    val secondFloorRecyclerView: RecyclerView? =
        mRootView.findViewById(R.id.secondFloorRecyclerView)
    // Top padding equal to the status bar height keeps the first list item below the status bar.
    secondFloorRecyclerView?.apply {
        setPaddingRelative(
            paddingStart,
            ViewUtils.getStatusBarHeight(topLayerRefreshLayout.context.resources),
            paddingEnd,
            paddingBottom
        )
    }

    // Views faded during the pull: the SecondNav's toolbar and root when nested in one, otherwise
    // this fragment's own.
    var fgToolBar: HqySbToolBar?
    var fgRootView: View? = null
    if (rootFragment is SecondNav) {
        val secondNav = rootFragment as SecondNav
        fgToolBar = secondNav.toolbar
        fgRootView = secondNav.mRootView
    } else {
        fgToolBar = toolbar
        fgRootView = this.mRootView
    }

    // Holds the lower list and nid; its data is reloaded on every RefreshFinish of the upper
    // layout.
    val specialEffectDataUtils = SpecialEffectDataUtils(
        secondFloorRecyclerView,
        nid
    )
    // Passes the "catalog" Parcelable from the fragment arguments; null when absent.
    specialEffectDataUtils.catalog = fragmentArguments?.getParcelable("catalog")
    val twoLevelHeader = XTwoLevelHeader(topLayerRefreshLayout.context)
    // Releasing after pulling past 1.25 header heights opens the second level instead of doing a
    // normal refresh.
    twoLevelHeader.setFloorRate(1.25f)
    // Called when the floor opens; returning true lets the header finish expanding.
    twoLevelHeader.setOnTwoLevelListener(object : OnTwoLevelListener {
        override fun onTwoLevel(it: RefreshLayout): Boolean {
            Log.w(SecondTag, "onTwoLevel")
            // The click listener is set again on every opening. Tapping the icon closes the floor
            // and returns the lower layout's spinner to rest.
            twoLevelHeader.view.findViewById<View>(R.id.secondFloorIconLayer)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        twoLevelHeader.finishTwoLevel()
                        secondFloorRefresh?.moveSpinnerInfinitely(0f)
                    }
                })
            if (rootFragment is SecondNav) {
                val viewPager = (rootFragment as SecondNav).viewPager
                viewPager?.allowLeftRightTouch = false
            }
            // The lower floor takes touches only while open; onStateChanged turns this off when
            // the floor closes.
            secondFloorRefresh?.touchEnable = true
            floorPullListener?.startTwoLevel(topLayerRefreshLayout)
            if (haveFloat()) {
                setFloatWinVisible(View.GONE)
            }
            return true
        }
    })
    // The inner header is what the user sees during an ordinary pull-to-refresh.
    twoLevelHeader.setRefreshHeader(XTwoLevelHeader.SecondFloorHeader(topLayerRefreshLayout.context))
    topLayerRefreshLayout.setRefreshHeader(twoLevelHeader)
    topLayerRefreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
        override fun onHeaderMoving(
            header: RefreshHeader?,
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            headerHeight: Int,
            maxDragHeight: Int
        ) {
            super.onHeaderMoving(
                header,
                isDragging,
                percent,
                offset,
                headerHeight,
                maxDragHeight
            )
            // External hook; floorPullListener is the shared top-level variable and may be null.
            floorPullListener?.onHeaderMove(
                topLayerRefreshLayout,
                header,
                isDragging,
                percent,
                offset,
                headerHeight,
                maxDragHeight
            )
            Log.w(
                SecondTag,
                "headerMoving isDragging:$isDragging  percent:$percent offset:$offset headerHeight:$headerHeight maxDragHeight:$maxDragHeight"
            )
            // Example: percent 0.4 gives the toolbar alpha 0.6 and the lower floor alpha 0.4. With
            // percent at or above 1 the toolbar is GONE and the floor is fully visible.
            val intPercent = 1 - Math.min(percent, 1f)
            fgToolBar?.let {
                it.alpha = intPercent
                it.visibility =
                    if (intPercent <= 0) View.GONE else View.VISIBLE
            }
            // Complementary fade, so the toolbar and floor alphas always add up to 1.
            secondFloorRefresh?.let {
                val tPercent = 1 - intPercent
                it.alpha = tPercent
                it.visibility =
                    if (tPercent <= 0) View.GONE else View.VISIBLE
            }
            // The tab strip (table_layout) fades together with the toolbar.
            fgRootView?.let {
                it.findViewById<View>(R.id.table_layout)?.let {
                    it.alpha = intPercent
                    it.visibility =
                        if (intPercent <= 0) View.GONE else View.VISIBLE
                }
            }
        }

        override fun onStateChanged(
            refreshLayout: RefreshLayout,
            oldState: RefreshState,
            newState: RefreshState
        ) {
            super.onStateChanged(refreshLayout, oldState, newState)
            // Each finished normal refresh also reloads the second-floor data for the same nid.
            if (newState == RefreshState.RefreshFinish) {
                specialEffectDataUtils.refresh(nid)
            }
            // TwoLevelFinish to None means the floor has fully closed. This undoes what onTwoLevel
            // set: the list goes back to the top, and swipes are restored unless isRectTabStyle.
            // Touch on the lower floor is disabled and the float window shown again.
            if (oldState == RefreshState.TwoLevelFinish && newState == RefreshState.None) {
                secondFloorRecyclerView?.scrollToPosition(0)
                if (rootFragment is SecondNav) {
                    val secondNav = rootFragment as SecondNav
                    if (!secondNav.isRectTabStyle) {
                        secondNav.viewPager?.allowLeftRightTouch = true
                    }
                }
                secondFloorRefresh?.touchEnable = false
                if (haveFloat()) {
                    setFloatWinVisible(View.VISIBLE)
                }
            }
        }
    })

    // The lower layout is used only as a pull-up gesture. Refresh and bounce are off, and
    // load-more is on solely so the footer can be dragged.
    if (secondFloorRefresh != null) {
        secondFloorRefresh.setEnableRefresh(false)
        secondFloorRefresh.setEnableOverScrollBounce(false)
        secondFloorRefresh.setEnableAutoLoadMore(false)
        secondFloorRefresh.setEnableOverScrollDrag(false)
        secondFloorRefresh.setEnableLoadMore(true)
        val footer = XTwoLevelFooter(topLayerRefreshLayout.context)
        // The footer fills the width and is dimen80 pixels tall.
        secondFloorRefresh.setRefreshFooter(
            footer,
            RecyclerView.LayoutParams.MATCH_PARENT,
            topLayerRefreshLayout.context.resources.getDimensionPixelOffset(R.dimen.dimen80)
        )
        // Runs after 2000 ms so the measured sizes are available. The header drag rate uses
        // integer division before toFloat. Example: height 1800 and header 400 give 4, not 4.5.
        // The footer rate is only set when the footer has a non-zero height.
        secondFloorRefresh.postDelayed(Runnable {
            secondFloorRefresh.finishLoadMoreWithNoMoreData()
            topLayerRefreshLayout.setHeaderMaxDragRate((topLayerRefreshLayout.measuredHeight / topLayerRefreshLayout.headerHeight).toFloat());
            if (footer.measuredHeight > 0) secondFloorRefresh.setFooterMaxDragRate((secondFloorRefresh.measuredHeight / footer.measuredHeight).toFloat());
        }, 2000)
        secondFloorRefresh.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            // Last drag percent; finish reads it to decide between closing and staying open.
            var percent = 0f
            // Load-more never loads anything; it is immediately marked as having no more data.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                secondFloorRefresh.finishLoadMoreWithNoMoreData()
            }

            override fun onFooterMoving(
                footer: RefreshFooter?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
                super.onFooterMoving(
                    footer,
                    isDragging,
                    percent,
                    offset,
                    footerHeight,
                    maxDragHeight
                )
                Log.w(
                    SecondTag,
                    "footer moving " + " isDragging:" + isDragging + "  percent:" + percent + " offset:" + offset + " footerHeight:" + footerHeight + " maxDragHeight:" + maxDragHeight
                )
                // Only live drags are recorded, not release animation frames. Past the footer
                // height the upper page is moved to (footerHeight + measuredHeight - offset).
                // Example: 80 + 1800 - 280 = 1600, so the page slides in from the top as the drag
                // grows.
                if (isDragging) {
                    this.percent = percent
                    if (offset > footerHeight) {
                        topLayerRefreshLayout.moveSpinnerInfinitely((footerHeight + topLayerRefreshLayout.measuredHeight) - offset.toFloat())
                    }
                }
            }

            // Both release and the PullUpToLoad to None transition end the gesture through finish.
            override fun onFooterReleased(
                footer: RefreshFooter?,
                footerHeight: Int,
                maxDragHeight: Int
            ) {
                super.onFooterReleased(footer, footerHeight, maxDragHeight)
                finish()
            }

            override fun onStateChanged(
                refreshLayout: RefreshLayout,
                oldState: RefreshState,
                newState: RefreshState
            ) {
                super.onStateChanged(refreshLayout, oldState, newState)
                if (oldState == RefreshState.PullUpToLoad && newState == RefreshState.None) {
                    finish()
                }
            }

            fun finish() {
                secondFloorRefresh.finishLoadMoreWithNoMoreData()
                // A drag beyond 1.5 footer heights closes the floor and resets the lower spinner.
                // A shorter drag moves the upper page back to its full measured height, so the
                // floor stays open. The percent is cleared afterwards.
                if (percent > 1.5f) {
                    twoLevelHeader.finishTwoLevel()
                    secondFloorRefresh.moveSpinnerInfinitely(0f)
                }else{
                    topLayerRefreshLayout.moveSpinnerInfinitely(topLayerRefreshLayout.measuredHeight.toFloat())
                }
                percent = 0f;
            }
        })
    }
}

/**
 * 搜狐二级刷新
 */
fun AppNavFragment.initSouHuStyle(topLayerRefreshLayout: XSmartRefreshLayout, header: View?) {
    topLayerRefreshLayout.appfac = true
    val secondFloorStub: ViewStub? = mRootView?.findViewById(R.id.secondFloorStub)
    // Same stub as the Sina style, but with the Sohu layout, which holds secondFloorImage.
    secondFloorStub?.layoutResource = R.layout._fhnaveffect_souhu
    secondFloorStub?.inflate()
    val secondFloorRefresh: XSmartRefreshLayout? = mRootView.findViewById(R.id.secondFloorRefresh)
    secondFloorRefresh?.name = "下层刷新"
    val secondFloorIconUrl = navigate?.special_effect_icon

    // Holds the lower layout, header view, icon URL and nid; refreshSpecialData runs on every
    // RefreshFinish of the upper layout.
    val utils = SoHuSpecialDataUtils(secondFloorRefresh,header,secondFloorIconUrl,nid)
    utils.catalog = fragmentArguments?.getParcelable("catalog")
    val secondFloorImage: ImageView? = mRootView?.findViewById(R.id.secondFloorImage)
    var isSecondRefresh = false
    var pullOffset = 0
    //原始高度
    var defaultSecondFloorImageHeight = activity?.resources?.getDimensionPixelOffset(R.dimen.top_action_bar_height)?:0
    //透明父界面背景toolBar
    var fgToolBar: HqySbToolBar? = null
    //二级viewpager那一片
    var fgRootView: View? = null
    // Same choice of faded views as the Sina style. Their backgrounds are made transparent below
    // so the image behind shows through.
    if (rootFragment is SecondNav) {
        val secondNav = rootFragment as SecondNav
        fgToolBar = secondNav.toolbar
        fgRootView = secondNav.mRootView
        secondNav.currentItemIndex
    }else{
        fgToolBar = toolbar
        fgRootView = mRootView
    }
    //设置父背景toolbar透明
    fgToolBar?.setBackgroundColor(Color.TRANSPARENT)
    //设置父背景回收处透明
    fgRootView?.findViewById<View>(R.id.table_layout)?.setBackgroundColor(Color.TRANSPARENT)
    //下层刷新完全显示
    secondFloorRefresh?.setAlpha(1f)
    // The gradient background lies over the floor image. The scroll listeners allow overscroll
    // drag on the lower layout only while the upper list is at its top.
    val contentView: View = topLayerRefreshLayout.refreshContent.view
    contentView.setBackgroundResource(R.drawable.listview_gradient)
    if (contentView is AbsListView) {
        contentView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(
                view: AbsListView?,
                scrollState: Int
            ) {
            }

            override fun onScroll(
                view: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                try {
                    // Uses the first visible position, so a list whose first item is partly
                    // scrolled still counts as at the top; exceptions are ignored.
                    if (firstVisibleItem == 0) {
                        secondFloorRefresh?.setEnableOverScrollDrag(true)
                    }else{
                        secondFloorRefresh?.setEnableOverScrollDrag(false)
                    }
                }catch (ex:Exception){}
            }
        })
    } else if (contentView is RecyclerView) {
        contentView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    // A scroll offset of 0 or less means the list is at its top.
                    secondFloorRefresh?.setEnableOverScrollDrag(recyclerView.computeVerticalScrollOffset() <= 0)
                } catch (ex: Exception){}
            }
        })
    }

    //顶部图片高度
    val setSecondFloorImageHeight:(height:Int)->Unit = { height: Int ->
        //外部透明界面的顶部高度

        val outTopActionBarHeight = activity?.resources?.getDimensionPixelOffset(R.dimen.out_top_action_bar_)?:0
        val currentHeight = outTopActionBarHeight + height
        secondFloorImage?.layoutParams?.height = currentHeight
        secondFloorImage?.requestLayout()
    }
    //设置初始高度
    val setSecondFloorImageDefaultHeight:()->Unit = {
        //界面顶部的toolbar高度[在不显示时，背景其实是本界面]
        var topActionBarHeight = activity?.resources?.getDimensionPixelOffset(R.dimen.top_action_bar_height)?:0
        //父界面tableLayout的高度
        val childCount = fgRootView?.findViewById<View>(R.id.table_layout)?.measuredHeight?:topActionBarHeight
        //显示父底部导航的高度
        var margin = if(rootFragment is SecondNav) childCount else 0
        if(rootFragment is SecondNav && parentFragment is AppNavFragment){
            // The default image height is toolbar + tab strip + status bar. The toolbar part is
            // dropped when the parent hides its toolbar, and the tab strip part when the second
            // nav sits on the toolbar. Example: 48 + 40 + 24 = 112 px; out_top_action_bar_height
            // and out_top_action_bar_ are then added on top.
            val p = parentFragment as AppNavFragment
            //父界面不显示toolbar时不计其高度
            if(!p.showToolBar) topActionBarHeight = 0
            //二级导航在toolbar上时不计tableLayout高度
            p.navigate?.let { if(it.secondNavOnToolBar()) margin = 0 }
        }
        //状态栏高度
        val statusBarHeight:Int = ViewUtils.getStatusBarHeight(topLayerRefreshLayout.context.resources)
        defaultSecondFloorImageHeight = topActionBarHeight + margin + statusBarHeight
        val outTopActionBarHeight = activity?.resources?.getDimensionPixelOffset(R.dimen.out_top_action_bar_height)?:0
        //去掉外部界面原有背景
        realyContentView?.setBackgroundColor(Color.TRANSPARENT)
        setSecondFloorImageHeight(outTopActionBarHeight+defaultSecondFloorImageHeight)
    }
    // One-shot listener: it removes itself first, then computes the default height once layout has
    // measured table_layout.
    secondFloorImage?.viewTreeObserver?.let {
        it.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                secondFloorImage.viewTreeObserver.removeOnPreDrawListener(this)
                //初始布局完成时，初始化工作
                setSecondFloorImageDefaultHeight()
                return true
            }

        })
    }
    // The library's plain TwoLevelHeader, with the same 1.25 floor rate as the Sina style.
    val twoLevelHeader = TwoLevelHeader(topLayerRefreshLayout.context)
    twoLevelHeader.setFloorRate(1.25f)
    twoLevelHeader.setOnTwoLevelListener(object : OnTwoLevelListener {

        // Unlike the Sina style, this style does not notify floorPullListener when the floor
        // opens.
        override fun onTwoLevel(it: RefreshLayout): Boolean {
            Log.w(SecondTag, "onTwoLevel")
            if (rootFragment is SecondNav) {
                val viewPager = (rootFragment as SecondNav).viewPager
                viewPager?.allowLeftRightTouch = false
            }
            if (haveFloat()) {
                setFloatWinVisible(View.GONE)
            }
            secondFloorRefresh?.touchEnable = true
            return true
        }
    })

    // A transparent inner header keeps the floor image visible during the pull.
    val dragHeader = BasicStyleHeader(topLayerRefreshLayout.context)
    dragHeader.setBackgroundColor(Color.TRANSPARENT)
    twoLevelHeader.setRefreshHeader(dragHeader)
    topLayerRefreshLayout.setRefreshHeader(twoLevelHeader)
    val activity = activity
    // Read once here and reused on every header move.
    val outTopActionBarHeight = activity?.resources?.getDimensionPixelOffset(R.dimen.out_top_action_bar_height)?:0
    topLayerRefreshLayout.setOnMultiPurposeListener(object :SimpleMultiPurposeListener() {

        override fun onHeaderMoving(
            header: RefreshHeader?,
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            headerHeight: Int,
            maxDragHeight: Int
        ) {
            super.onHeaderMoving(
                header,
                isDragging,
                percent,
                offset,
                headerHeight,
                maxDragHeight
            )
            Log.w(SecondTag, "-----headerMoving refreshLayoutHeight:${topLayerRefreshLayout.height} isDragging:$isDragging  percent:$percent offset:$offset headerHeight:$headerHeight maxDragHeight:$maxDragHeight")
            // The image grows pixel for pixel with the pull. Example: default 112 + offset 200 +
            // out_top_action_bar_height, with out_top_action_bar_ added inside the lambda.
            setSecondFloorImageHeight(defaultSecondFloorImageHeight + offset + outTopActionBarHeight)
            //顶部changeAlpha
            val intPercent = 1 - Math.min(percent, 1f)
            fgToolBar?.let {
                it.alpha = intPercent
                it.visibility = if (intPercent <= 0) View.GONE else View.VISIBLE
            }
            fgRootView?.let {
                it.findViewById<View>(R.id.table_layout)?.let {
                    it.alpha = intPercent
                    it.visibility = if (intPercent <= 0) View.GONE else View.VISIBLE
                }
            }
        }

        override fun onStateChanged(
            refreshLayout: RefreshLayout,
            oldState: RefreshState,
            newState: RefreshState
        ) {
            super.onStateChanged(refreshLayout, oldState, newState)
            Log.e("onStateChanged","==$oldState  $newState")
            if (newState == RefreshState.RefreshFinish) {
                utils.refreshSpecialData()
            }
            // Floor fully closed: restore swipes unless isRectTabStyle, disable lower touch, show
            // the float window.
            if(oldState == RefreshState.TwoLevelFinish && newState == RefreshState.None){
                if (rootFragment is SecondNav && !(rootFragment as SecondNav).isRectTabStyle) {
                        (rootFragment as SecondNav)?.viewPager?.allowLeftRightTouch = true
                    }
                isSecondRefresh = false
                secondFloorRefresh?.touchEnable = false
                if (haveFloat()) {
                    setFloatWinVisible(View.VISIBLE)
                }
            }
        }
    })

    if (secondFloorRefresh != null) {
        secondFloorRefresh.setEnableRefresh(false)
        secondFloorRefresh.setEnableOverScrollBounce(false)
        secondFloorRefresh.setEnableAutoLoadMore(false)
        secondFloorRefresh.setEnableOverScrollDrag(false)
        secondFloorRefresh.setEnableLoadMore(true)
        // The footer does not push the content up while it is dragged.
        secondFloorRefresh.setEnableFooterTranslationContent(false)
        secondFloorRefresh.setRefreshFooter(XTrans2Footer(topLayerRefreshLayout.context))
        // This division happens in floating point, unlike the Sina style. Footer height, trigger
        // rate 0.9 and max drag rate 4 apply only when the XTrans2Footer reports a height.
        secondFloorRefresh.postDelayed(Runnable {
            topLayerRefreshLayout.setHeaderMaxDragRate(topLayerRefreshLayout.measuredHeight / topLayerRefreshLayout.headerHeight.toFloat())
            if(secondFloorRefresh.footer is XTrans2Footer){
                (secondFloorRefresh.footer as XTrans2Footer).getFooterHeight()?.let {
                    secondFloorRefresh.setFooterHeight(it.toFloat());
                    secondFloorRefresh.setFooterTriggerRate(0.9f)
                    secondFloorRefresh.setFooterMaxDragRate(4f)
                }
            }
        }, 2000)
        secondFloorRefresh.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                return true
            }
        })

        secondFloorRefresh.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            var percent = 0f
            override fun onLoadMore(refreshLayout: RefreshLayout?) {
                super.onLoadMore(refreshLayout)
                secondFloorRefresh.finishLoadMoreWithNoMoreData()
            }

            override fun onFooterStartAnimator(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
                super.onFooterStartAnimator(footer, footerHeight, maxDragHeight)
                Log.w(SecondTag, "footer onFooterStartAnimator  footerHeight:" + footerHeight + " maxDragHeight:" + maxDragHeight)
            }

            override fun onFooterReleasing(footer: RefreshFooter?, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {
                super.onFooterReleasing(footer, percent, offset, footerHeight, maxDragHeight)
                Log.w(SecondTag, "footer onFooterReleasing percent:$percent  footerHeight:$footerHeight  maxDragHeight:$maxDragHeight offset:$offset")
            }

            // Forwards the movement to the footer itself and records the percent only while the
            // finger drags.
            override fun onFooterMoving(footer: RefreshFooter?, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {
                super.onFooterMoving(footer, isDragging, percent, offset, footerHeight, maxDragHeight)
                (secondFloorRefresh.footer as? XTrans2Footer)?.onFooterMoving(footer, isDragging, percent, offset, footerHeight, maxDragHeight)
                Log.w(SecondTag, "footer moving isDragging:$isDragging  percent:$percent offset:$offset footerHeight:$footerHeight maxDragHeight:$maxDragHeight")
                if (isDragging) this.percent = percent
            }

            override fun onFooterReleased(footer: RefreshFooter?, footerHeight: Int, maxDragHeight: Int) {
                super.onFooterReleased(footer, footerHeight, maxDragHeight)
                finish()
            }

            override fun onStateChanged(refreshLayout: RefreshLayout?, oldState: RefreshState?, newState: RefreshState?) {
                super.onStateChanged(refreshLayout, oldState, newState)
                if (oldState == RefreshState.PullUpToLoad && newState == RefreshState.None) {
                    finish()
                }
            }

            // Same threshold as the Sina style: above 1.5 footer heights the floor closes,
            // otherwise the upper page returns to full height.
            private fun finish() {
                secondFloorRefresh.finishLoadMoreWithNoMoreData()
                if (percent > 1.5f) {
                    twoLevelHeader.finishTwoLevel()
                    secondFloorRefresh.moveSpinnerInfinitely(0f)
                }else{
                    topLayerRefreshLayout.moveSpinnerInfinitely(topLayerRefreshLayout.measuredHeight.toFloat())
                }
                percent = 0f
            }
        })
    }
}

/**
 * 向上找NoPadding的parent，如果找到，则不调整
 */
fun AppNavFragment.navPaddingTopMatch() {
    // No padding change under an IHammerNavigate4LBS parent or under any NoPaddingTopFragment
    // ancestor.
    if(parentFragment is IHammerNavigate4LBS) return
    if(hasNoPaddingParent()) return
    if(rootFragment is SecondNav){
        //二级父状态栏偏移
        val nav: SecondNav = rootFragment as SecondNav
        // The padding starts from the SecondNav tab strip height.
        var margin = nav.tableLayoutHeight
        // Without a content view nothing is changed.
        val realContent = realyContentView ?: return
        /**
         * 背景透明处理
         */
        realContent.setBackgroundColor(Color.TRANSPARENT)
        var topToolBarMargin = nav.getToolbarLayoutHeight()
        // A zero toolbar height means it has not been measured. A one-shot pre-draw listener
        // reruns this whole method, and the method returns without padding for now. If the height
        // is still 0 on the rerun, another listener is added.
        if(nav.toolbar != null && topToolBarMargin == 0){
            //toolbar尚未测量，绘制前再调整一次
            nav.toolbar?.let {
                val vto = it.viewTreeObserver
                if (vto != null) vto.addOnPreDrawListener(object :ViewTreeObserver.OnPreDrawListener{
                    override fun onPreDraw(): Boolean {
                        navPaddingTopMatch()
                        val vto = (rootFragment as SecondNav).toolbar?.viewTreeObserver
                        if (vto != null) vto.removeOnPreDrawListener(this)
                        return true
                    }
                })
            }
            return
        }
        // Example: tabs 40 + toolbar 48 + status bar 24 = 112. The Sohu effect adds
        // out_top_action_bar_height, for example 50, giving 162.
        margin += topToolBarMargin
        val special_effect = navigate?.special_effect?:0
        val outTopActionBarHeight = activity?.resources?.getDimensionPixelOffset(R.dimen.out_top_action_bar_height)?:0
        // The status bar is counted only from KitKat on.
        val statusBarHeight: Int = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            ViewUtils.getStatusBarHeight(mRootView.context.resources)
        }else{
            0
        }
        realContent.let {
            // Content hosted in a NavigateActivity gets no status bar padding.
            var statusHeight = if(requireActivity() is NavigateActivity) 0 else statusBarHeight
            margin += statusHeight
            if(special_effect == 1){
                margin += outTopActionBarHeight
            }
            it.setPaddingRelative(it.paddingStart,margin, it.paddingEnd, it.paddingBottom)
        }
    }else if(!when_toolbar_noshow){
        //一级界面背景透明
        realyContentView?.setBackgroundColor(Color.TRANSPARENT)
    }
}

/**
 * Walks up the parentFragment chain and returns true at the first NoPaddingTopFragment. It returns
 * false when the chain ends, including for a fragment without a parent.
 */
fun AppNavFragment.hasNoPaddingParent():Boolean{
    var f:Fragment? = parentFragment
    while (f!=null){
        if(f is NoPaddingTopFragment){
            return true
        }
        f = f.parentFragment
    }
    return false
}
