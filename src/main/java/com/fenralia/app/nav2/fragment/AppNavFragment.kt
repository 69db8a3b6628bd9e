/*
 * Base class for navigation tab fragments: builds a root layout with an optional toolbar and a
 * subclass content area, then offsets that content below the status bar and toolbar. onCreateView
 * reads the navigate object, index and removeToolBar flag from the saved state or the arguments,
 * inflates the layouts, and registers a one-shot pre-draw hook that reapplies padding once the
 * toolbar has a real height. onViewCreated then configures the toolbar, backgrounds and margins.
 * Separately, a bit set of scroller flags is pushed to registered list listeners, and EventBus
 * events drive the catalog ad dialog and the points display in the toolbar.
 */
package com.fenralia.app.nav2.fragment

import android.annotation.SuppressLint
import android.database.Observable
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout

import com.fenralia.app.model.component.ComponentItem
import com.fenralia.app.model.component.ComponentType
import com.fenralia.app.model.eventbus.event.AfpCatalogEventResult
import com.fenralia.app.model.eventbus.event.LoginEvent
import com.fenralia.app.model.eventbus.utils.NavigateAdUtils
import com.fenralia.app.model.fragment.BaseFragment
import com.fenralia.app.model.fragment.INaviateState
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.nav2.interfaces.ISecondFragment
import com.fenralia.app.nav2.toolbar.HqySbToolBar
import com.fenralia.app.reslib.R
import com.fenralia.app.reslib.enums.Navigate
import com.fenralia.app.reslib.model.NavBarBackground
import com.fenralia.app.scroller.IListItemScroller
import com.fenralia.app.scroller.IScrollerRangeChangeListener
import com.fenralia.app.scroller.IScrollerRangeChangeObserver
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.utils.ViewUtils
import com.fenralia.app.view.XSmartRefreshLayout
import com.fenralia.app.view.floatwin.FloatButtonGroup

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

abstract class AppNavFragment : BaseFragment(), INaviateState, Handler.Callback,
    IListItemScroller, IScrollerRangeChangeObserver {
    @JvmField var navigate: Navigate? = null
    @JvmField var gotoIndex = 0
    @JvmField var nid: String? = null
    /**
     * Bound to the main looper with this fragment as callback; assigned in the init block, and
     * used to delay the ad dialog when no activity is attached.
     */
    protected var handler: Handler
    @JvmField var showToolBar = false
    /**
     * Set from the inflated content stub in onCreateView; stays null if the subclass layout root
     * is not a ViewGroup.
     */
    @JvmField var realyContentView //子类的内容布局动态载入该view
            : ViewGroup? = null
    @JvmField var toolbar: HqySbToolBar? = null
    /**
     * Read from the creation bundle key "removeToolBar"; a value of 1 suppresses the toolbar
     * regardless of the navigate settings.
     */
    @JvmField var removeToolBar = 0
    /**
     * True when the toolbar is hidden; onViewCreated then pushes the content down by the status
     * bar height instead of padding it under a toolbar.
     */
    @JvmField var when_toolbar_noshow = false

    @JvmField
    var hadChoosed = false
    @JvmField
    var saveInstanceArguments: Bundle? = null
    @JvmField
    val SaveArgs = "SaveArgs"

    @JvmField
    var navigateIndex = 0

    @JvmField
    var floatButtonGroup: FloatButtonGroup? = null

    // region function_scroll
    private var scrollerFlags = 0
    /**
     * Replaces the whole flag set with flag, because old is masked with 0; bits set earlier by
     * addScrollerFlag are dropped. Listeners are notified only when the value actually changes.
     */
    protected fun setScrollerFlag(flag: Int) {
        if (scrollerFlags == flag) return
        val old = scrollerFlags and 0
        scrollerFlags = old or flag
        scrollRangeChangeObservable!!.notifyScrollRangeChange()
    }

    /**
     * Returns early if any bit of flag is already set, so a multi-bit flag is only added when none
     * of its bits are present.
     */
    protected fun addScrollerFlag(flag: Int) {
        if (hasScrollerFlag(flag)) {
            return
        }
        scrollerFlags = scrollerFlags or flag
        scrollRangeChangeObservable!!.notifyScrollRangeChange()
    }

    /**
     * Clears only the bits in flag and notifies listeners only when that changed the set, e.g.
     * flags 0b110 minus 0b010 gives 0b100 and one notification.
     */
    protected fun removeScrollerFlag(flag: Int) {
        val old = scrollerFlags
        val new = scrollerFlags and flag.inv()
        if (new == old) {
            return
        }
        scrollerFlags = new
        scrollRangeChangeObservable!!.notifyScrollRangeChange()
    }

    protected fun hasScrollerFlag(flag: Int): Boolean {
        // In Kotlin, infix and binds tighter than !=, so this tests whether any bit of flag is
        // set; flag 0 always gives false.
        return scrollerFlags and flag != 0
    }

    override fun dispatchScroller(): Boolean {
        return handleScroller()
    }

    @JvmField
    val scrollRangeChangeObservable = ScrollRangeChangeObservable()
    override fun registerScrollerRangeChangeListener(listener: IScrollerRangeChangeListener?) {
        // Pushes the current flags right after registering so a new listener starts in sync
        // instead of waiting for the next change.
        if (listener == null) throw RuntimeException("not allow register a null object into ScrollRangeChangeObservable")
        scrollRangeChangeObservable!!.registerObserver(listener)
        listener.onScrollRangeChange(scrollerFlags) // 将当前值反馈给列表
    }

    override fun unregisterScrollerRangeChangeListener(listener: IScrollerRangeChangeListener?) {
        scrollRangeChangeObservable!!.unregisterObserver(listener)
    }

    /**
     * Default for subclasses: this fragment does not consume the scroll itself.
     */
    override fun handleScroller(): Boolean {
        return false
    }

    protected fun needRemoveSelfBanner(componentItems: List<ComponentItem?>?): Boolean {
        // True only for a non-empty list whose first item is non-null and has widget Type26; null,
        // empty or a null first item all give false.
        return !(componentItems == null || componentItems.isEmpty()) &&
                componentItems[0] != null &&   //导航模板不需要addSelfBanner
                componentItems[0]!!.widget == ComponentType.Type26
    }

    fun needAddComponent31(componentItems: List<ComponentItem?>?): Boolean {
        return !(componentItems == null || componentItems.isEmpty()) &&
                componentItems[0] != null &&
                componentItems[0]!!.widget == ComponentType.Type31
    }

    open fun getNavigate(): Navigate? {
        return navigate
    }

    open fun setNavigate(navigate: Navigate?) {
        this.navigate = navigate
    }

    open fun getNid(): String? {
        return nid
    }

    open fun setNid(nid: String?) {
        this.nid = nid
    }

    open fun getGotoIndex(): Int {
        return gotoIndex
    }

    open fun setGotoIndex(gotoIndex: Int) {
        this.gotoIndex = gotoIndex
    }

// endregion
    init {
        // Runs before onCreate; the handler only receives delayed runnables, since handleMessage
        // never consumes messages.
        handler = Handler(Looper.getMainLooper(), this)
        Log.w(
            TAG, javaClass.simpleName + "init"
        )
    }
    fun getShowToolBar(): Boolean {
        return showToolBar
    }

    fun setShowToolBar(showToolBar: Boolean) {
        this.showToolBar = showToolBar
    }

    fun getRealyContentView(): ViewGroup? {
        return realyContentView
    }

    fun setRealyContentView(realyContentView: ViewGroup?) {
        this.realyContentView = realyContentView
    }

    fun getToolbar(): HqySbToolBar? {
        return toolbar
    }

    fun setToolbar(toolbar: HqySbToolBar?) {
        this.toolbar = toolbar
    }

    val top_back_ground: ImageView?
        get() = if (toolbar != null) toolbar!!.top_back_ground else null

    fun getRemoveToolBar(): Int {
        return removeToolBar
    }

    fun setRemoveToolBar(removeToolBar: Int) {
        this.removeToolBar = removeToolBar
    }

    fun getWhen_toolbar_noshow(): Boolean {
        return when_toolbar_noshow
    }

    fun setWhen_toolbar_noshow(when_toolbar_noshow: Boolean) {
        this.when_toolbar_noshow = when_toolbar_noshow
    }

    fun getToolbarLayoutHeight(): Int {
        // Returns 0 when there is no toolbar, no container, or the container is not laid out yet;
        // callers treat 0 as "measure again later".
        if (toolbar == null) {
            Log.d(
                TAG,
                "toolbar is null "
            )
            return 0
        }
        if (toolbar!!.container == null) {
            Log.d(
                TAG,
                "toolbar container is null "
            )
            return 0
        }
        return if (toolbar != null && toolbar!!.container != null) toolbar!!.container!!.height else 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Only the nested SaveArgs bundle is restored here; the navigate and index values are
            // read from the state again in onCreateView.
            saveInstanceArguments = savedInstanceState.getBundle(SaveArgs)
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last argument to update is false when the toolbar is in its hidden mode.
        if(showToolBar || when_toolbar_noshow) {
            val navigate = getNavigate()
            if (navigate != null) {
                toolbar?.update(navigate, this, !when_toolbar_noshow)
                Log.d(
                    TAG,
                    "toolbarLayoutHeight " + getToolbarLayoutHeight()
                )
            }
        }
        // Tags the view with this fragment so code walking the view tree can find the owning
        // top-level nav.
        view.setTag(R.id.topLevelNav, this)
        if (this.view != null) {
            this.view!!.contentDescription = "index:" + navigateIndex + "+  " + this.javaClass.simpleName + Calendar.getInstance().time
        }
        // Second-level hosts get a transparent root so their own background shows through; every
        // other host gets white.
        if (rootFragment is ISecondFragment) {
            if (mRootView != null) {
                mRootView!!.setBackgroundColor(Color.TRANSPARENT)
            }
        } else {
            if (mRootView != null) {
                mRootView!!.setBackgroundColor(Color.WHITE)
            }
        }
        resetTopBackGroundHeight()
        // Subclasses opt out through needSetRealContentMargin; the margin is set only if the
        // content view's layout params support margins.
        if (when_toolbar_noshow && needSetRealContentMargin() && realyContentView != null) {
            realyContentView!!.setBackgroundColor(Color.WHITE)
            if (Build.VERSION.SDK_INT >= 19) {
                // On API 19 and above the content sits under the status bar, so its top margin
                // equals the status bar height, e.g. 72 px pushes the content down 72 px.
                val topMargin = ViewUtils.getStatusBarHeight(view.context.resources)
            if(realyContentView?.layoutParams is ViewGroup.MarginLayoutParams) {
                val marginLayoutParams = realyContentView!!.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.topMargin = topMargin
                realyContentView!!.requestLayout()
            }
            }
        }
    }

    /**
     * Open hook that forwards to the toolbar; does nothing while the toolbar is null.
     */
    open fun setTopBackground(navBarBackground: NavBarBackground) {
        if (toolbar != null) {
            toolbar!!.setTopBackground(navBarBackground)
        }
    }

    fun resetTopBackGroundHeight() {
        // Applies navigate.top_background only when both the navigate object and its background
        // are non-null.
        val navigate = getNavigate()
        if (navigate != null) {
            val top_background = navigate.top_background
            if (top_background != null) {
                setTopBackground(top_background)
            }
        }
    }

    @SuppressLint("ServiceCast")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Guarded because the view can be recreated while the fragment stays registered;
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Saved state wins over the fragment arguments, so a restored fragment reads the navigate
        // and index it saved rather than the original arguments.
        if (savedInstanceState != null) {
            createBundle = savedInstanceState
        } else if (fragmentArguments != null) {
            createBundle = fragmentArguments
        }
        val bundle = createBundle
        if (bundle != null) {
            setNavigate(bundle.getParcelable("navigate"))
            setGotoIndex(bundle.getInt(
                "index",
                0
            ))
        }
        // Without a navigate object the second-level layout is used and the toolbar stays off.
        var layoutId = R.layout._newnavbasefragment_secondlevel
        val navigate = getNavigate()
        if (navigate != null) {
            // A positive is_top_bar turns the toolbar on; category "13" always turns it off, and
            // when_toolbar_noshow is then the opposite of showToolBar.
            showToolBar = navigate.is_top_bar > 0
            //画报的导航栏没有顶部
            if ("13" == getNavigate()?.category) {
                showToolBar = false
            }
            when_toolbar_noshow =  !showToolBar
            layoutId = R.layout._newnavbasefragment_toplevel
        }
        removeToolBar = if (createBundle != null) createBundle!!.getInt("removeToolBar", 0) else 0
        if (removeToolBar == 1) {
            showToolBar = false
            // With removeToolBar set, the hidden-toolbar margin handling stays on only under the
            // SecondNav root fragment class.
            when_toolbar_noshow =
                "com.fenralia.app.fbnavsk.SecondNav" == rootFragment.javaClass.name
        }
        // Inflated without a parent, so the layout is not attached here; the caller attaches the
        // returned view.
        mRootView = inflater.inflate(layoutId, null) as ViewGroup
        if (showToolBar || when_toolbar_noshow) {
            val viewStub = mRootView?.findViewById<ViewStub>(R.id.toolbarStub)
            // Only the visible-toolbar case inflates the stub and sets toolbar; in the hidden case
            // the stub is gone and toolbar keeps its earlier value.
            if (showToolBar) {
                viewStub?.inflate()
                toolbar =
                    if (mRootView != null) mRootView?.findViewById(R.id.mediacloudappsb_toolbar) else null
            } else {
                viewStub?.visibility = View.GONE
            }
            // The toolbar has no height before its first layout, so a one-shot pre-draw listener
            // redoes the padding and top background once it is measured, then removes itself.
            if (getToolbarLayoutHeight() == 0 && showToolBar) {
                toolbar?.let {
                    it.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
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
        //画报的导航栏没有顶部
        if ("13" == getNavigate()?.category) {
            toolbar?.visibility = View.GONE
        }
        val realyContentViewStub: ViewStub = mRootView!!.findViewById(R.id.navigateContentView)
        // The content layout comes from the subclass through layoutResID; a non-ViewGroup root
        // leaves realyContentView null.
        realyContentViewStub.setLayoutResource(layoutResID)
        val view = realyContentViewStub.inflate()
        realyContentView = view as? ViewGroup
        realyContentView?.contentDescription = "基于子类getLayoutResID方法获取的"
        realyContentView?.setBackgroundColor(Color.TRANSPARENT)
        if (showToolBar) {
            setRelayContentViewPadding()
        }
        return mRootView!!
    }
    /**
     * Top padding is the status bar height plus the toolbar height on API 19 and above, otherwise
     * the toolbar height alone, e.g. 72 + 144 = 216 px.
     */
    protected open fun setRelayContentViewPadding() {
        if (realyContentView != null) {
            realyContentView!!.setBackgroundColor(Color.TRANSPARENT)
        }
        // While the toolbar height is still 0 this applies a provisional padding and schedules
        // itself once more for the next pre-draw.
        if (realyContentView != null && getToolbarLayoutHeight() == 0 && showToolBar) {
            toolbar?.let {
                it.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
                    override fun onPreDraw(): Boolean {
                        setRelayContentViewPadding()
                        toolbar?.viewTreeObserver?.removeOnPreDrawListener(this)
                        return true
                    }
                })
            }
        }
        if (showToolBar && realyContentView != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                val topMargin = ViewUtils.getStatusBarHeight(realyContentView!!.context.resources)
                realyContentView!!.setPaddingRelative(
                    realyContentView!!.paddingStart,
                    topMargin + getToolbarLayoutHeight(),
                    realyContentView!!.paddingEnd,
                    realyContentView!!.paddingBottom
                )
                Log.d(
                    TAG,
                    "SecondNav 2" + "左：" + realyContentView!!.paddingStart + " 上:" + realyContentView!!.paddingTop + " 右:" + realyContentView!!.paddingEnd + " 下" + realyContentView!!.paddingBottom + "  toolbarLayoutHeight: " + getToolbarLayoutHeight()
                )
            } else {
                realyContentView!!.setPaddingRelative(
                    realyContentView!!.paddingStart,
                    getToolbarLayoutHeight(),
                    realyContentView!!.paddingEnd,
                    realyContentView!!.paddingBottom
                )
                Log.d(
                    TAG,
                    "SecondNav 1" + "左：" + realyContentView!!.paddingStart + " 上:" + realyContentView!!.paddingTop + " 右:" + realyContentView!!.paddingEnd + " 下" + realyContentView!!.paddingBottom
                )
            }
        }
    }

    /**
     * Subclasses return false to skip the status bar margin onViewCreated applies in
     * hidden-toolbar mode.
     */
    open fun needSetRealContentMargin(): Boolean {
        return true
    }
    // 初始化悬浮窗
    protected fun initFloatWin(data: JSONObject?) {
        // Returns without doing anything if no activity is attached or it is already destroyed.
        if (activity == null || activity != null && requireActivity().isDestroyed) return
        if (floatButtonGroup == null) {
            floatButtonGroup = FloatButtonGroup(activity)
        }
        // 已经添加 就没必要在添加
        if (floatButtonGroup?.parent == null) {
            val margin20 = requireActivity().resources.getDimensionPixelSize(R.dimen.dime_twenty)
            val margin60 = requireActivity().resources.getDimensionPixelSize(R.dimen.dime_60)
            val size50 = requireActivity().resources.getDimensionPixelSize(R.dimen.dimen50)
            // Wrap-content width and dime_60 height, aligned to the parent's end and bottom; the
            // bottom margin is dimen50 plus dime_twenty, e.g. 50 + 20 = 70 units.
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                margin60
            )
            layoutParams.alignWithParent = true
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            layoutParams.marginEnd = margin20
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.bottomMargin = size50 + margin20
            mRootView!!.addView(floatButtonGroup)
            floatButtonGroup?.setLayoutParams(layoutParams)
        }
        floatButtonGroup?.setData(data)
    }

    fun hideFloatWin() {
        // Does nothing unless the group is attached; after detaching, the instance is cleared and
        // dropped so the next initFloatWin builds a fresh one.
        if (floatButtonGroup?.parent != null) {
            (floatButtonGroup!!.parent as ViewGroup).removeView(floatButtonGroup)
            floatButtonGroup?.clear()
            floatButtonGroup = null
        }
    }

    fun setFloatWinVisible(visible: Int) {
        floatButtonGroup?.visibility = visible
    }

    fun haveFloat(): Boolean {
        // True once the float group holds a component item, even if it is hidden or detached.
        return floatButtonGroup?.componentItem != null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the guarded register in onCreateView; the subscription lasts for the whole
        // fragment lifetime, not per view.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        if (mRootView != null) {
            // Detaches the root view from its parent before the base teardown runs.
            if (mRootView!!.parent != null) {
                (mRootView!!.parent as ViewGroup).removeView(mRootView)
            }
        }
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (saveInstanceArguments != null) {
            outState.putBundle(SaveArgs, saveInstanceArguments)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Requires non-null fragment arguments. The ad key is catid followed by position_id as text,
     * e.g. catid "12" and position 5 give "125", and it is stored as the current nav before ad
     * data is requested.
     */
    override fun choosed() {
        hadChoosed = true
        val catalogItem = fragmentArguments!!.getParcelable<CatalogItem>("catalog")
        if (catalogItem != null) {
            if (catalogItem.afpAdCatalog != null && catalogItem.afpAdCatalog.position_id > 0) {
                val current = catalogItem.catid + catalogItem.afpAdCatalog.position_id
                NavigateAdUtils.getInstance().setCurrentNav(current)
                NavigateAdUtils.getInstance().getAfpData(catalogItem, current)
                Log.w(TAG, "choosed:$catalogItem")
            }
        }
    }

    /**
     * Runs on the main thread; after logout the toolbar's points display is cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultOrResumeHandlea(loginEvent: LoginEvent) {
        if (activity == null) {
            return
        }
        // 退出登录后清空积分显示
        if (!UserInfo.isLogin(activity)) {
            toolbar?.clearnIntegral()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the toolbar points on every resume, which covers a login that happened
        // elsewhere.
        toolbar?.getIntegral()
    }

    override fun unChosoed() {
        Log.w(TAG, "unChosoed")
        hadChoosed = false
    }

    /**
     * Sticky, so a result posted before this fragment registered is still delivered when it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun showAdDialog(result: AfpCatalogEventResult) {
        if (fragmentArguments != null) {
            val catalogItem = fragmentArguments!!.getParcelable<CatalogItem>("catalog")
            // Built the same way as the key in choosed, so only the fragment whose catalog made
            // the request matches it.
            val catalogKey = catalogItem?.catid + catalogItem?.afpAdCatalog?.position_id
            val current: String = NavigateAdUtils.getInstance().current
            val needShowPanel = result.data != null && result.data!!.adResults != null && result.data!!.adResults
                .size > 0
            // Shows only when this fragment's key, the current nav and the result type all match,
            // the nav has not shown an ad yet, and there is at least one ad result.
            if (catalogKey == current && current == result.type &&
                !NavigateAdUtils.getInstance().hasShowed(current) && needShowPanel
            ) { //已经弹出过广告的导航不再弹出
                val showDia: Runnable = object :
                    Runnable {
                    override fun run() {
                        NavigateAdUtils
                            .getInstance().showAdDialog(activity, result)
                        NavigateAdUtils.getInstance().addShowedNav(current)
                    }
                }
                // Shown immediately with an attached activity; otherwise retried once after 500 ms
                // on the main handler. The nav is marked as shown only when the dialog code runs.
                if (activity != null) {
                    showDia.run()
                } else {
                    if (handler != null) {
                        handler.postDelayed(showDia, 500)
                    }
                }
            }
        }
    }

    /**
     * Same offset as setRelayContentViewPadding, but uses the fixed top_action_bar_height
     * dimension instead of the measured toolbar height.
     */
    fun appfacFit(it: View) {
        val dimensionPixelOffset =
            it.context.resources.getDimensionPixelOffset(R.dimen.top_action_bar_height)
        if (Build.VERSION.SDK_INT >= 19) {
            val topMargin = ViewUtils.getStatusBarHeight(it.context.resources)
            it.setPaddingRelative(
                it.paddingStart, topMargin + dimensionPixelOffset, it.paddingEnd, it.paddingBottom
            )
        } else {
            it.setPaddingRelative(it.paddingStart, dimensionPixelOffset, it.paddingEnd, it.paddingBottom)
        }
    }

    /**
     * Returning false lets the Handler fall back to its own message handling; this class only
     * posts runnables.
     */
    override fun handleMessage(msg: Message): Boolean {
        return false
    }

    fun setRefreshLayoutColor(refreshLayout: XSmartRefreshLayout?, navigate: Navigate?) {
    }

    /**
     * Listeners are told the whole current flag set, not just the bits that changed.
     */
    inner class ScrollRangeChangeObservable : Observable<IScrollerRangeChangeListener?>() {
        fun notifyScrollRangeChange() {
            for (item in mObservers) {
                item?.onScrollRangeChange(scrollerFlags)
            }
        }

        /**
         * Ignores null and unknown listeners instead of throwing like the base Observable, so
         * unregistering twice does nothing.
         */
        override fun unregisterObserver(observer: IScrollerRangeChangeListener?) {
            if (observer == null || !mObservers.contains(observer)) return
            super.unregisterObserver(observer)
        }

        /**
         * Ignores null and duplicate listeners, so each listener is notified at most once per
         * change.
         */
        override fun registerObserver(observer: IScrollerRangeChangeListener?) {
            if (observer == null || mObservers.contains(observer)) return
            super.registerObserver(observer)
        }
    }
}
