/*
 * Builds a status-bar-aware toolbar whose left, right, middle and bottom controls come from a
 * Navigate's top_bar description, all placed inside one inflated RelativeLayout container.
 * update() sets the height and background, then either keeps the current children when the bar is
 * unchanged or rebuilds them, collecting each item and its view in a map so click behaviour can be
 * bound in a second pass by control type. Views for points-type controls are kept in integralMod
 * so getIntegral() and clearnIntegral() can later fill or reset their text. A bottom search box
 * makes the toolbar taller, and that extra height is remembered so later update() calls that skip
 * the rebuild can add it back.
 */
package com.fenralia.app.nav2.toolbar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.fenralia.app.assembly.interfaces.IJsonParsable
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.model.news.BaseMessageReciver
import com.fenralia.app.nav2.generateBottomSearchBox
import com.fenralia.app.nav2.generateLp
import com.fenralia.app.nav2.generateView
import com.fenralia.app.nav2.isImageIcon
import com.fenralia.app.nav2.isSearchBox
import com.fenralia.app.nav2.startActivity
import com.fenralia.app.reslib.R
import com.fenralia.app.reslib.enums.App22MenuInfo
import com.fenralia.app.reslib.enums.Navigate
import com.fenralia.app.reslib.enums.NavigateHomeEvent
import com.fenralia.app.reslib.enums.ToolBarActionF5OrTop
import com.fenralia.app.reslib.enums.TopBarControlClickType
import com.fenralia.app.reslib.enums.TopBarControlType
import com.fenralia.app.reslib.model.NavBarBackground
import com.fenralia.app.reslib.model.TopBarItem
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.util.DataInvokeUtil
import com.fenralia.app.utils.LoginUtils
import com.fenralia.app.utils.ViewUtils

/**
 * The title is blanked and all content insets are zeroed so the inflated container can use the
 * full toolbar width.
 */
class HqySbToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle) : Toolbar(context, attrs, defStyleAttr) {
    /**
     * The Navigate from the last full rebuild; update() compares its top_bar with the new one to
     * decide whether to skip rebuilding.
     */
    private var lastNavigate: Navigate? = null
    /**
     * Extra pixels added for the bottom search box during the last rebuild, or 0 when there was
     * none.
     */
    private var bottomSearchBoxGrowth = 0
    /**
     * The view and item of each points-type control, in the order they were built; update() clears
     * this list on every rebuild.
     */
    var integralMod = mutableListOf<IntegralMod>()
    var container: RelativeLayout? = null
    var top_back_ground: ImageView? = null

    init {
        super.setTitle("")
        id = R.id.mediacloudappsb_toolbar
        setContentInsetsAbsolute(0, 0)
        setContentInsetsRelative(0, 0)
        contentInsetStartWithNavigation = 0
        // The layout is inflated with this toolbar as its parent, so the two lookups below find
        // views inside it.
        LayoutInflater.from(context).inflate(R.layout._newnavtoolbarcontainer, this)
        container = findViewById(R.id.toolbarContainer)
        top_back_ground = findViewById(R.id.top_back_ground)

    }
    /**
     * Must run after the toolbar has layout params, because it writes layoutParams.height
     * directly. When addChildView is false, only the height and background are updated, and
     * lastNavigate is left as it was.
     */
    fun update(navigate: Navigate, fragment: Any? = null,addChildView:Boolean = true) {
        // The height is set from scratch on every call. Example: a 24px status bar plus a 48px
        // top_action_bar_height gives 72px, and any search box growth is added later on top of
        // that.
        if (Build.VERSION.SDK_INT >= 19) {
            // push the content below the status bar and grow the toolbar by its height
            val kitkatStatusbarHeight = ViewUtils.getStatusBarHeight(context.resources)
            (container?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin = kitkatStatusbarHeight
            }
            container?.requestLayout()
            val h = (kitkatStatusbarHeight + context.resources.getDimension(R.dimen.top_action_bar_height)).toInt()
            this.layoutParams.height = h
            requestLayout()
        }
        var navBarBackground: NavBarBackground? = navigate.top_background
        if (navBarBackground != null) {
            setTopBackground(navBarBackground)
        }
        // An unchanged bar keeps its children. The height was just reset above, so the stored
        // bottom search box growth must be added again here or the box would be squeezed.
        if (lastNavigate?.top_bar != null && lastNavigate?.top_bar?.equals(navigate.top_bar) == true) {
            if (Build.VERSION.SDK_INT >= 19 && bottomSearchBoxGrowth > 0) {
                layoutParams.height += bottomSearchBoxGrowth
                requestLayout()
            }
            return
        }
        // Returning here, before lastNavigate is set, means the next call with the same bar will
        // still rebuild.
        if (addChildView==false){
            return
        }
        // The rebuild order is: forget the old children and points views, zero the growth, then
        // add left, right, middle and bottom items.
        lastNavigate = navigate
        container?.removeAllViews()
        integralMod.clear()
        bottomSearchBoxGrowth = 0
        // These hold the id of the most recently placed left or right view; a value of 0 or less
        // means nothing has been chained yet on that side.
        var lastLeftId = 0
        var lastRightId = 0
        val map = HashMap<TopBarItem, View>()
        // Left items go from the start edge toward the middle. Each one sits END_OF the one before
        // it, so chaining relies on generateView giving each view a positive id.
        navigate.top_bar?.left?.forEach { bar ->
            var reFirst = generateView(bar, context)
            var first = reFirst?.first
            if (first != null) {
                first.setContentDescription(bar.content)
                val lp = generateLp(context)
                if (lastLeftId > 0) {
                    lp.addRule(RelativeLayout.END_OF, lastLeftId)
                } else {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_START)
                }
                lp.addRule(RelativeLayout.CENTER_VERTICAL)
                // Icon items get a square width equal to the action bar height.
                if (isImageIcon(bar)) {
                    lp.width = context.resources.getDimensionPixelOffset(R.dimen.top_action_bar_height)
                }
                lastLeftId = first.id
                map[bar] = first
                // A points control is centred with dimen20 margins on both sides and is also
                // recorded for getIntegral().
                if (TopBarControlType.integral == TopBarControlType.valueOf(reFirst?.second?.type ?: "")) {
                    integralMod.add(IntegralMod(first, reFirst?.second!!))
                    val a = context.resources.getDimensionPixelSize(R.dimen.dimen20)
                    lp.setMargins(a, 0, a, 0)
                }
                container?.addView(first, lp)
            }
        }

        // Right items are anchored from the end edge. Each later item sits START_OF the previous
        // one, so list order runs from the end edge toward the middle.
        navigate.top_bar?.right?.forEach { bar ->
            var reFirst = generateView(bar, context)
            var first = reFirst?.first
            if (first != null) {
                first.setContentDescription(bar.content)
                val lp = generateLp(context)
                if (lastRightId > 0) {
                    lp.addRule(RelativeLayout.START_OF, lastRightId)
                } else {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_END)
                }
                lp.addRule(RelativeLayout.CENTER_VERTICAL)
                if (isImageIcon(bar)) {
                    lp.width = context.resources.getDimensionPixelOffset(R.dimen.top_action_bar_height)
                }

                lastRightId = first.id
                map[bar] = first
                if (TopBarControlType.integral == TopBarControlType.valueOf(reFirst?.second?.type ?: "")) {
                    integralMod.add(IntegralMod(first, reFirst?.second!!))
                    val a = context.resources.getDimensionPixelSize(R.dimen.dimen20)
                    lp.setMargins(a, 0, a, 0)
                }
                container?.addView(first, lp)
            }

        }


        // Only the first middle item is used. Its wrapper spans the gap between the innermost left
        // view and the innermost right view, or runs to the parent edge on a side that has no
        // items.
        navigate.top_bar?.middle?.forEachIndexed { index, bar ->
            if (index == 0) {
                val layout = RelativeLayout(context)
                layout.gravity = Gravity.CENTER
                val lp = generateLp(context,false)
                if (lastLeftId > 0) {
                    lp.addRule(RelativeLayout.END_OF, lastLeftId)
                } else {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_START)
                }

                if (lastRightId > 0) {
                    lp.addRule(RelativeLayout.START_OF, lastRightId)
                } else {
                    lp.addRule(RelativeLayout.ALIGN_PARENT_END)
                }
                container?.addView(layout, lp)
                // The true flag marks this generateView call as the middle slot. The child fills
                // the wrapper's width unless it is an icon, and a search box is given the fixed
                // dimen28 height.
                var reFirst = generateView(bar, context, true)
                var first = reFirst?.first
                if (first != null) {
                    first.setContentDescription(bar.content)
                    val lp = generateLp(context,false)
                    lp.width = LayoutParams.MATCH_PARENT
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT)
                    map[bar] = first
                    if (isImageIcon(bar)) {
                        lp.width = context.resources.getDimensionPixelOffset(R.dimen.top_action_bar_height)
                    } else if (isSearchBox(bar)) {
                        lp.height = context.resources.getDimensionPixelOffset(R.dimen.dimen28)

                    }
                    if (TopBarControlType.integral == TopBarControlType.valueOf(reFirst?.second?.type ?: "")) {
                        integralMod.add(IntegralMod(first, reFirst?.second!!))
                        val a = context.resources.getDimensionPixelSize(R.dimen.dimen20)
                        lp.setMargins(a, 0, a, 0)
                    }
                    layout.addView(first, lp)
                }

            }
        }

        // Only the first bottom item is used. It is forced to the searchBox type so the binding
        // loop below gives it a SearchClickListener.
        navigate.top_bar?.bottom?.forEachIndexed { index, bar ->
            if (index == 0) {
                bar.type = TopBarControlType.searchBox.name
                // If no search box view can be built, this item is skipped and the toolbar height
                // is not changed.
                val view = generateBottomSearchBox(bar, context) ?: return@forEachIndexed
                view.contentDescription = bar.content
                val lp = RelativeLayout.LayoutParams(-1, -2)
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                lp.marginStart = view.resources.getDimension(R.dimen.dimen10).toInt()
                lp.marginEnd = view.resources.getDimension(R.dimen.dimen10).toInt()
                lp.bottomMargin = view.resources.getDimension(R.dimen.dimen8).toInt()
                map[bar] = view
                container?.addView(view, lp)
                Log.d("HqySbToolBar", "HqySbToolBar height =" + layoutParams.height + " searchbox H:" + view.height)
                // The growth is dimen30 plus dimen8, which is the box height plus its bottom
                // margin. It is stored so the early-return path above can add it again.
                var h = view.resources.getDimension(R.dimen.dimen30) + view.resources.getDimension(R.dimen.dimen8)
                layoutParams.height += h.toInt()
                bottomSearchBoxGrowth = h.toInt()
                requestLayout()
                Log.d("HqySbToolBar", "HqySbToolBar reset height =" + layoutParams.height + "  searchbox H:" + view.height)
            }

        }


        // Click listeners are bound only after every view exists. Each built view appears in the
        // map paired with its item.
        for ((bar, view) in map) {
            // valueOf needs bar.type to match a TopBarControlType constant name exactly.
            when (TopBarControlType.valueOf(bar.type)) {
                TopBarControlType.member -> {
                    view.setOnClickListener(object : OnClickListener {
                        override fun onClick(view: View?) {
                            // The action starts as SYNC, becomes OpenLeftMenu if a left member
                            // menu exists, and becomes OpenRightMenu if a right one exists. When
                            // both exist, the right menu wins.
                            if (context is App22MenuInfo) {
                                var intent = Intent()
                                intent.action = "android.intent.action.SYNC"
                                if ((context as App22MenuInfo).containLeftMember != null) {
                                    intent.action = "OpenLeftMenu"
                                }
                                if ((context as App22MenuInfo).containRightMember != null) {
                                    intent.action = "OpenRightMenu"
                                }
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                            } else {
                                var intent = Intent()
                                val userInfo=UserInfo.getUserInfo(context)
                                // A user who is not logged in is sent to the login flow, and the
                                // user centre is opened only for a logged-in user.
                                if(!userInfo.isLogin){
                                    LoginUtils.invokeLogin(context)
                                    return
                                }
                                intent.setClassName(context, "com.fenralia.app.appfactory.activity.UserCeneterHomeActivity")
                                context.startActivity(intent)
                            }

                        }
                    })
                }

                TopBarControlType.qrCode -> {
                    view.setOnClickListener(object : OnClickListener {
                        override fun onClick(view: View?) {
                            context.startActivity("com.fenralia.app.cloud.qrcodescan.MipcaActivityCapture")
                        }
                    })
                }

                TopBarControlType.searchBox, TopBarControlType.searchBtn -> {
                    // Search boxes and search buttons share one listener, which receives the item,
                    // this toolbar and the fragment.
                    view.setOnClickListener(SearchClickListener(bar, this, fragment))
                }

                TopBarControlType.voiceHelper -> {
                    view.setOnClickListener(VoiceClickListener(bar, this, fragment))
                }

                TopBarControlType.navigate -> {
                    // Navigate controls get a handler only when they are images and the context
                    // implements App22MenuInfo; in every other case they stay inert.
                    if (view is ImageView && context is App22MenuInfo) {
                        view.setOnClickListener(object : OnClickListener {
                            override fun onClick(view: View?) {
                                var intent = Intent()
                                intent.action = "android.intent.action.SYNC"
                                if ((context as App22MenuInfo).containLeftNavigate != null) {
                                    intent.action = "OpenLeftMenu"
                                }
                                if ((context as App22MenuInfo).containRightNavigate != null) {
                                    intent.action = "OpenRightMenu"
                                }
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                            }
                        })
                    }

                }

                else -> {

                    try {
                        // The click type is resolved once, at bind time. If bar.click names no
                        // constant, valueOf throws, the exception is swallowed, and the view gets
                        // no listener.
                        var type = TopBarControlClickType.valueOf(bar.click)

                        view.setOnClickListener(object : OnClickListener {
                            override fun onClick(v: View?) {
                                // The host activity is looked up at click time; the home action is
                                // taken only if that activity implements NavigateHomeEvent.
                                var act = ViewUtils.searchTintContextHostActivity(context) as Activity?
                                when (type) {
                                    TopBarControlClickType.home -> {
                                        if (act is NavigateHomeEvent) {
                                            act.chooseHomePage()
                                        }
                                    }

                                    TopBarControlClickType.top -> {
                                        // Top and refresh act only when the fragment passed to
                                        // update() implements ToolBarActionF5OrTop.
                                        if (fragment != null && fragment is ToolBarActionF5OrTop) {
                                            fragment.gun()
                                        }
                                    }
                                    TopBarControlClickType.refresh -> {
                                        if (fragment != null && fragment is ToolBarActionF5OrTop) {
                                            fragment.f5()
                                        }
                                    }
                                    // The target page receives only query parameters, an empty
                                    // title and the item's url, with no scheme or path. turn_link
                                    // below builds exactly the same intent.
                                    TopBarControlClickType.third_link -> {
                                        var intent = Intent()
                                        var mReturnData = Uri.Builder()
                                        mReturnData.appendQueryParameter("title", "")
                                        mReturnData.appendQueryParameter("url", bar.url)
                                        intent.data = mReturnData.build()
                                        intent.setClassName(view.context, "com.fenralia.app.newsmodule.activity.WebViewPageActivity")
                                        view.context.startActivity(intent)

                                    }
                                    TopBarControlClickType.turn_link->{
                                        var intent = Intent()
                                        var mReturnData = Uri.Builder()
                                        mReturnData.appendQueryParameter("title", "")
                                        mReturnData.appendQueryParameter("url", bar.url)
                                        intent.data = mReturnData.build()
                                        intent.setClassName(view.context, "com.fenralia.app.newsmodule.activity.WebViewPageActivity")
                                        view.context.startActivity(intent)
                                    }
                                }
                            }
                        })
                    } catch (e: Exception) {
                    }
                }
            }

        }
    }
 /**
  * Each points view is filled by its own request when the user is logged in; otherwise every
  * points view shows the dash placeholder.
  */
 fun getIntegral(){
     if(UserInfo.isLogin(context)){
         val userInfo=UserInfo.getUserInfo(context)
         for(item in integralMod){
             // The click value picks the request type: study_integral gives 2, normal_integral
             // gives 1, and any other value, including null, gives 3.
             val type=when(item.bar?.click){
                 "study_integral"->{2}
                 "normal_integral"->{1}
                 else->{3}
             }
             getPoint(userInfo,type,item.view as TextView)
         }
     }else{
         for(item in integralMod){
             (item.view as TextView).text="积分:—"
         }
     }


 }

 /**
  * Resets every recorded points view to the dash placeholder without making a request.
  */
 fun clearnIntegral(){
     for(item in integralMod){
         (item.view as TextView).text="积分:—"
     }
 }
    /**
     * Asynchronously fetches the member's points for the given type and writes them into the view.
     * On error the view keeps whatever text it had.
     */
    private fun getPoint(userInfo: UserInfo, type: Int, view: TextView) {
        DataInvokeUtil.member_integral(
                userInfo.token, userInfo.userid, type,
                object : JsonResObjectBack(object : IJsonParsable {
                    override fun getModelObject(jstr: String?): Any {
                        // The response JSON is parsed through the logged-in userInfo's own
                        // jsonToOBj.
                        return userInfo.jsonToOBj(jstr)
                    }

                }) {
                    override fun loadError(code: Int, msg: String) {

                    }

                    override fun deliverResult(obj: Any?) {
                        // The text is updated only when the parsed result is a UserInfo, showing
                        // its total_point.
                        if (obj is UserInfo) {
                            view.text="积分:"+obj.total_point
                        }
                    }
                }
                , BaseMessageReciver())
    }

    /**
     * This override and the relative-padding one below only forward to the superclass.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
    }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        super.setPaddingRelative(start, top, end, bottom)
    }

    /**
     * 设置toolbar背景
     */
    fun setTopBackground(navBarBackground: NavBarBackground) {

        // A type of "1" means a solid colour; any other type is treated as an image URL.
        if(navBarBackground.type=="1"){//颜色
            try {
                // A colour string that Color.parseColor cannot read makes it throw; the stack
                // trace is printed and the background stays unchanged.
                top_back_ground?.setBackgroundColor(Color.parseColor(navBarBackground.color))
            }catch (e:Exception){
                e.printStackTrace()
            }

        }else{//图片
            // The image is loaded from img into the inflated background view rather than into the
            // toolbar itself.
            GlideUtils.loadUrl(navBarBackground.img,top_back_ground)
        }
    }
}
