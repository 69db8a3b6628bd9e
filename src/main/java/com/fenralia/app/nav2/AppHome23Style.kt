package com.fenralia.app.nav2

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment

import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.ui.activity.AnswerDetailActivity
import com.app.dahelifang.ui.activity.QuestionDetailActivity
import com.app.dahelifang.ui.activity.SendQuestionActivityNew
import com.app.dahelifang.ui.fragment.HotQuestionFragment
import com.app.dahelifang.ui.fragment.IndexFragmentNew
import com.app.dahelifang.ui.fragment.PlazaFragment
import com.app.dahelifang.ui.fragment.SideFragment
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.LogUtil
import com.app.dahelifang.util.Util
import com.app.dahelifang.util.ViewManager
import com.github.xiaogegechen.library.TrackView
import com.fenralia.app.answer.activity.ForwardStartActivityIntent
import com.fenralia.app.appfactory.activity.home.AbstractHomeActivity
import com.fenralia.app.appfactory.activity.home.initSomething
import com.fenralia.app.appfactory.activity.home.LoadAllConfig
import com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity
import com.fenralia.app.appfactory.fragment.home.HomeFrg
import com.fenralia.app.appfactory.fragment.home.NewsFrg
import com.fenralia.app.appfactory.view.TabBar
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.cache.AppConfig
import com.fenralia.app.jaeger.library.StatusBarUtil
import com.fenralia.app.newsmodule.fragment.ImportantNewsFragment
import com.fenralia.app.newsmodule.fragment.cebian.ApiInvoker
import com.fenralia.app.newsmodule.fragment.cebian.NavigateTagBean
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.style.dahe.collect.CollectTools
import com.fenralia.app.style.dahe.requsetbody.UserLoginBody
import com.fenralia.app.user.model.UserInfo
import com.fenralia.datacollect.cache.SharedPreferencesCache
import com.fenralia.im.sdk.TXImManager
import com.project.dahe.R

class AppHome23Style : AbstractHomeActivity(), TabBar.ITabBar {
    var fragmentList: MutableList<Fragment> = mutableListOf()
    var current: Fragment? = null
    var invoker: ApiInvoker? = null
    val CHANNEL_LIST = "CHANNEL_LIST"
    var preferencesCache: SharedPreferencesCache? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // This local copy lets the smart cast to NewsFrg work on the mutable property. A NewsFrg
        // that handles the key consumes it before the activity's default handling.
        val current = current
        if (current != null && current is NewsFrg) {
            if (current.onKeyDown(keyCode, event)) return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initalize() {
        initLogLevel()
        CollectTools.registerNetworkChange(this) //注册网络状态监听
        ForwardStartActivityIntent.activity = this
        initLocation()
        // The index argument is unused, so this only switches the status bar to light mode.
        showNavigate(0)
        initFragments()
        mRootView.findViewById<TabBar>(R.id.tabbar).setTabListener(this)
        // Tab 0 is selected after initFragments has attached and hidden everything, so it can be
        // shown.
        mRootView.findViewById<TabBar>(R.id.tabbar).setSelected(0)
        mRootView.setBackgroundColor(Color.parseColor("#F3F4F5"))

        if (UserInfo.isLogin(this)) {
            // The instant messaging login is held back by 2000 ms and runs only for a user who is
            // logged in at startup. The init flag is reset first so the manager is initialised
            // again before login.
            Util.awaitUpdateUi(2000, object : CodeSnippet {
                override fun code(v: Any?) {
                    System.gc()
                    TXImManager.getInstance().setInit(false)
                    TXImManager.getInstance().login(application)
                }
            })
        }
        // The cache has to exist before getNavigateTag runs, since a result that arrives while it
        // is null is not stored.
        preferencesCache = SharedPreferencesCache(this)
        setIcon()
        collectUserLogin("online")
        initSomething()//初始化其它
        getNavigateTag()
        ViewManager.addActivityName("AppHome23Style")
        // The same question or answer check runs in onNewIntent, so extras open the detail page
        // both on a cold start and when the activity is reused.
        checkToQA(intent)
        // Loading all config is held back by 3000 ms, after the IM login has been scheduled.
        Util.awaitUpdateUi(3000, object : CodeSnippet {
            override fun code(v: Any?) {
                LoadAllConfig.loadConfig(this@AppHome23Style as Activity)

            }

        })
    }

    /**
     * The gif plays once, then waits `time` ms before playing again. Every later repeat uses 10000
     * ms, whatever the first delay was.
     */
    fun loadGig(time: Long) {
        GlideUtils.loadOneTimeGif(this, cn.priromex.R.drawable.track_btn_gif, findViewById<TrackView>(R.id.new_send_question_btn).imageView, object : GlideUtils.GifListener {
            override fun gifPlayComplete() {
                Util.awaitUpdateUi(time, object : CodeSnippet {
                    override fun code(v: Any?) {
                        loadGig(time = 10000)
                    }

                })
            }

        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        checkToQA(intent)
    }

    /**
     *
     * 如果有跳转二级页面的数据，进入对应二级页面
     * */
    private fun checkToQA(intent: Intent?) {
        intent?.let {
            try {
                // A question id takes priority. Answer details open only when there is no question
                // id and the array holds exactly three strings, passed in order.
                val questionId = intent.getStringExtra("openQuestion")
                val answerInfo = intent.getStringArrayExtra("openAnswer")
                LogUtil.e("onNewIntent", "zou stringArrayExtra" + answerInfo)
                LogUtil.e("onNewIntent", "zou questionId" + questionId)
                if (!Util.isEmp(questionId)) {
                    QuestionDetailActivity.StartObj.startActivity(this, questionId)
                } else {
                    if (answerInfo != null && answerInfo.size == 3) {
                        LogUtil.e("onNewIntent", "zou stringArrayExtra[0]" + answerInfo[0])
                        AnswerDetailActivity.StartObj.startActivity(this, answerInfo[0], answerInfo[1], answerInfo[2])
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    //初始化位置
    private fun initLocation() {
        val config = AppConfig(this)
        //位置信息不完整时关闭位置共享
        if (AppFactoryGlobalConfig.locationAddress == null || Util.isEmpAndNullStr(
                AppFactoryGlobalConfig.longitude,
                AppFactoryGlobalConfig.latitude,
                AppFactoryGlobalConfig.locationAddress.city
            )
        ) {
            config.setLocalShare(false)
        }
    }


    private fun getNavigateTag() {
        if (invoker == null) {
            invoker = ApiInvoker()
        }
        invoker?.getNavigateTag(object : ApiInvoker.OnNavigateTagCallback {
            override fun onSuccess(data: NavigateTagBean) {
                if (data.state) {
                    // An empty or missing meta list leaves the earlier cached channel list in
                    // place, so a bad response does not wipe it.
                    if (data.data.meta == null || data.data.meta.size == 0) {
                        return
                    }
                    val gson = Util.getGson()
                    val s = gson.toJson(data.data.meta)
                    preferencesCache?.let {
                        it.cacheString(CHANNEL_LIST, s)
                    }
                }
            }

            override fun onError() {

            }
        })
    }

    //初始化日志级别
    private fun initLogLevel() {
        val level = resources.getString(cn.priromex.R.string.dahe_debug_level)
        // Only the resource value "e" gives level 5; any other value gives level 3.
        if (level == "e") {
            LogUtil.level = 5
        } else {
            LogUtil.level = 3
        }
        try {
            val externalCacheDir = externalCacheDir
            LogUtil.e("errorLogDir", externalCacheDir.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载消息个数
     */
    private fun loadUserNumberData() {
        if (com.app.dahelifang.util.AppConfig.userInfo != null && com.app.dahelifang.util.AppConfig.userInfo.isLogin) {
            val data = mapOf(
                "userId" to com.app.dahelifang.util.AppConfig.userInfo.userid,
                "channel" to "app"
            )
            SendHttpRequest.url(com.app.dahelifang.util.AppConfig.GET_USER_NOTIFICATION)
                .paramMap(data)
                .sendGet(object : CodeSnippet {
                    override fun code(v: Any?) {
                        v?.let {
                            try {
                                val bean = it as ResponseBean
                                // The parsed unread flag is not used. On a "200" response the
                                // unread marker is always cleared, and on any other state it is
                                // left as set.
                                if (bean.state == "200") {
                                    val information = Util.getGson().fromJson(
                                        bean.data,
                                        Information::class.java
                                    )
                                    mRootView.findViewById<TabBar>(R.id.tabbar)
                                        .setSelfUnread(false)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        } else {
            mRootView.findViewById<TabBar>(R.id.tabbar).setSelfUnread(false)
        }
    }

    private fun collectUserLogin(action: String) {
        var userInfo: com.fenralia.app.user.model.UserInfo?
        userInfo = com.app.dahelifang.util.AppConfig.userInfo
        // The shared user info is filled from storage when it is empty, before the login event is
        // collected.
        if (userInfo == null) {
            com.app.dahelifang.util.AppConfig.userInfo =
                UserInfo.getUserInfo(this)
        }

        CollectTools.getIpByNetwork(object : CodeSnippet {
            override fun code(v: Any?) {
                val body = UserLoginBody(this@AppHome23Style)
                // The duration field carries the current time in whole seconds since the epoch,
                // for example 1700000000123 ms becomes "1700000000".
                body.duration = ("${System.currentTimeMillis() / 1000}")
                body.action_type = action
                CollectTools.collectLogin(body, object : CollectTools.OnCollectListener {
                    override fun onSuccess(msg: String) {
                        Log.e(action, "login collect:$msg")
                    }

                    override fun onFail() {
                        Log.e(action, "login collect: failed")

                    }

                })
            }

        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        LogUtil.e("onDestroy", "-----------------------------onDestroy execute")
        ViewManager.removerActivity("AppHome23Style")
        Util.clearFragments(supportFragmentManager)
        //MIUI 或 MEIZU 系统上额外结束当前页面
        if (Util.isMIUI() || Util.isMEIZU()) {
            LogUtil.e("onDestroy", "---------------------------------onDestroy kill")
            Util.killActivity(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The unread marker is cleared before the request runs, so the tab shows no badge until
        // the response is handled.
        mRootView.findViewById<TabBar>(R.id.tabbar).setSelfUnread(false)
        loadUserNumberData()
        // This removes the name that initalize added to ViewManager, so the entry lasts only until
        // the first resume.
        ViewManager.removerActivity("AppHome23Style")

    }

    fun isRunningForeground(context: Context): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // This takes only the top task and assumes the list is not empty, since index 0 and the !!
        // on topActivity throw otherwise.
        val topActivity = am.getRunningTasks(1)[0].topActivity
        val currentPackageName = topActivity!!.packageName
        return if (!TextUtils.isEmpty(currentPackageName) && currentPackageName == context.packageName) {
            true
        } else false
    }

    private fun setIcon() {
        val appServerConfigInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(this)
        val newsDetailConfig = appServerConfigInfo.getNewsDetailConfig()
        // These calls warm the image loader with the detail page's collect, comment, like and
        // share icons. No view receives them.
        GlideUtils.loadUrl(newsDetailConfig.showIcon.collection_button_on_icon, this)
        GlideUtils.loadUrl(newsDetailConfig.showIcon.collection_button_un_icon, this)
        GlideUtils.loadUrl(newsDetailConfig.showIcon.comment_button_un_icon, this)
        GlideUtils.loadUrl(newsDetailConfig.showIcon.good_button_on_icon, this)
        GlideUtils.loadUrl(newsDetailConfig.showIcon.good_button_un_icon, this)
        GlideUtils.loadUrl(newsDetailConfig.showIcon.share_button_un_icon, this)
    }

    private fun showNavigate(idx: Int) {
        StatusBarUtil.setLightMode(this)
    }

    private fun initFragments() {
        fragmentList.clear()
        val fragments = resources.getStringArray(cn.priromex.R.array.dahe_app_tab_fragments)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        for (clz in fragments) {
            // An empty entry becomes a blank Fragment that is never added to the manager, so the
            // positions in fragmentList stay aligned with the tab positions. Selecting such a tab
            // hides every fragment and shows nothing.
            if (clz == null || clz.isEmpty()) {
                fragmentList.add(Fragment())
            } else {
                val fragment: Fragment = Fragment.instantiate(this, clz)
                fragmentList.add(fragment)
                // Each fragment is tagged with its simple class name, and a tag that is already
                // present, as after a state restore, is not added again. Two tab entries of the
                // same class would share one tag, so only the first would ever be shown.
                if (fm.findFragmentByTag(fragment.javaClass.simpleName) == null) {
                    transaction.add(
                        cn.priromex.R.id.content,
                        fragment,
                        fragment.javaClass.simpleName
                    )
                }
            }
        }
        // The commit is asynchronous; executing pending transactions here attaches the fragments
        // before they are hidden and before tab 0 looks them up by tag in setFrgVisiable.
        transaction.commitAllowingStateLoss()
        fm.executePendingTransactions()
        hideAllFragments()
    }

    private fun hideAllFragments() {
        val fm = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        if (null != fm.fragments) {
            for (fragment in fm.fragments) {
                if (fragment != null) transaction.hide(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }


    private fun setFrgVisiable(position: Int) {
        // Hiding and showing run in two separate commits, so one fragment is visible at a time
        // only because the two commits are queued in this order.
        hideAllFragments()
        val fm = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        // The tab's fragment is looked up by tag rather than used directly, because after a
        // restore the manager holds the restored instance, not the fresh one in fragmentList. A
        // position outside fragmentList throws.
        fragmentList[position]?.let {
            val fragment = fm.findFragmentByTag(it.javaClass.simpleName)
            if (fragment != null) {
                current = fragment
                transaction.show(fragment)
                transaction.commitAllowingStateLoss()
            }
        }
    }

    override fun onTabBarClick(position: Int, tabBarItem: View?) {
        // Position 2 opens the question-posting page, or the SMS login page when the user is not
        // logged in, and never switches fragments.
        if (position == 2) {//打开发布问题页
            if (UserInfo.isLogin(this)) {
                SendQuestionActivityNew.StartObj.startActivity(this)
            } else {
                val intent = Intent(this, LoginBySMSActivity::class.java)
                startActivity(intent)
            }
        } else {
            setFrgVisiable(position)
        }
    }

    override fun onTabBarDoubleClick(position: Int, tabBarItem: View?) {
        // Only a HomeFrg reacts to a double tap: the page at the current index of its view pager
        // is refreshed. Any other page type is ignored, and an index outside its fragment list
        // throws.
        val item = fragmentList[position]
        if (item is HomeFrg) {
            val viewpager = item.mBinding.viewpager
            var i = viewpager.currentItem
            val itemFrg = item.fragmentList[i]
            if (itemFrg is ImportantNewsFragment) {
                itemFrg.doRefresh()
            } else if (itemFrg is IndexFragmentNew) {
                itemFrg.mBinding.fragmentIndexRefresh.autoRefresh()
            } else if (itemFrg is HotQuestionFragment) {
                itemFrg.mBinding.fragmentHotQuestionRefresh.autoRefresh()
            } else if (itemFrg is SideFragment) {
                itemFrg.mBinding.fragmentSideRefresh.autoRefresh()
            } else if (itemFrg is PlazaFragment) {
                itemFrg.mBinding.fragmentPlazaRefresh.autoRefresh()
            }

        }


    }

    override fun getFitSystemWindow(): Boolean {
        return false
    }

    override fun getLayoutResID(): Int {
        return cn.priromex.R.layout.apphome23style
    }

    override fun getStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    data class Information(
        var informationAdd: Boolean,
    )
}
