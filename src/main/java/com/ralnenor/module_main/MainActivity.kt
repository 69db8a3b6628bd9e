/*
 * Hosts the bottom tab bar and keeps one fragment per tab, each created on first selection and
 * afterwards only hidden or shown. initView registers the login-invalid receiver and selects the
 * home tab. initData routes the launch intent, requests a version check and, while the file-level
 * flag allows it, the popup advert. The flag lives outside the class, so it persists across
 * recreated instances within one process, and the receiver is released in onDestroy.
 */
package com.ralnenor.module_main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.event.SetMainActivityGrayColorEvent
import com.ralnenor.lib_base.utils.colorIsGray
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_community.fragment.CommunityFragment
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.ralnenor.module_community.fragment.CommunityMineFragment
import com.ralnenor.module_main.activity.startWebActivity
import com.ralnenor.module_main.databinding.ActivityMainBinding
import com.ralnenor.module_main.dialog.AdMainDialog
import com.ralnenor.module_main.fragment.HomeFragment
import com.ralnenor.module_main.fragment.LeaderBoardHomeFragment
import com.ralnenor.module_main.manager.FROM_FLOATINF
import com.ralnenor.module_main.manager.forceToStartLoginActivity
import com.ralnenor.module_main.manager.handleAdClick
import com.ralnenor.module_main.model.AppVersionModel
import com.ralnenor.module_main.vm.MainViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//是否需要显示开屏广告的标记
private var needShowMainAd = true

/**
 * 首页：底部tab(首页、留言板、社区、我的)切换各tab页面；处理登录失效与领导留言的跳转，检查新版本，
 * 弹窗广告（每次运行一次），扫一扫的结果（我的页的扫一扫以本页为宿主）
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_main)

    /**
     * 登录失效（LoginManager 的 invalidateLogin 发出的本地广播 LOGIN_INVALID）：去登录页重新登录
     */
    private val loginInvalidReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            forceToStartLoginActivity(intent.getBooleanExtra("needClear", false))
        }
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so each instance must go through both.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginInvalidReceiver, IntentFilter("LOGIN_INVALID"))
        // The listener is set before rbHome is checked below, so that first check already creates
        // and shows the home tab.
        mBinding.rgTabs.setOnCheckedChangeListener { _, checkedId -> showTab(checkedId) }
        // 首页显示时再点"首页"：刷新当前频道
        mBinding.rbHome.setOnClickListener {
            (supportFragmentManager.findFragmentByTag("tab_${R.id.rb_home}") as? HomeFragment)?.takeIf { it.isVisible }?.topToRefreshRecommend()
        }
        mBinding.rbHome.isChecked = true
        setViewColorIsGray(mBinding.rgTabs, colorIsGray)
    }

    override fun initViewObservable() {
        mViewModel.newVersion.observe(this) { showNewVersion(it) }
        mViewModel.homeAdvert.observe(this) { ad ->
            if (needShowMainAd) {
                // Cleared before showing, so a later emission or a recreated activity in the same
                // process shows no second dialog.
                needShowMainAd = false
                AdMainDialog(this, ad) { handleAdClick(ad, FROM_FLOATINF) }.show()
            }
        }
    }

    override fun initData() {
        handleIntent(intent)
        // The suppression covers the deprecated versionCode read on the next line. The Int is
        // widened to Long for the view model.
        @Suppress("DEPRECATION")
        mViewModel.checkAppVersion(packageManager.getPackageInfo(packageName, 0).versionCode.toLong())
        if (needShowMainAd) mViewModel.getHomeAdvert()
    }

    /**
     * 扫一扫（ScanUtil.startScan 的请求码 1）：扫到的链接在 WebActivity 打开
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled. Cancelled scans and other requests are
        // ignored.
        if (requestCode != 1 || resultCode != RESULT_OK) return
        val link = data?.getParcelableExtra<HmsScan>(ScanUtil.RESULT)?.originalValue
        // isNetworkUrl is false for a null link, so link!! runs only for a non-null http or https
        // link.
        if (URLUtil.isNetworkUrl(link)) startWebActivity("", link!!)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this one.
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // When both extras are set, loginInvalid wins and the leader tab is not selected.
        if (intent.getBooleanExtra("loginInvalid", false)) {
            showMine()
        } else if (intent.getBooleanExtra("isLeaderMessage", false)) {
            // Checking the radio button fires the tab listener, which calls showTab.
            mBinding.rbLeader.isChecked = true
        }
    }

    /**
     * 切到"我的"
     */
    fun showMine() {
        mBinding.rbMine.isChecked = true
    }

    /**
     * 各tab的页面：首页 HomeFragment，留言板 LeaderBoardHomeFragment，社区 CommunityFragment，我的 CommunityMineFragment
     */
    private fun createTab(tabId: Int): Fragment? = when (tabId) {
        R.id.rb_home -> HomeFragment()
        R.id.rb_leader -> LeaderBoardHomeFragment()
        R.id.rb_community -> CommunityFragment()
        R.id.rb_mine -> CommunityMineFragment()
        else -> null
    }

    private fun showTab(tabId: Int) {
        // The "tab_<id>" tag is also how the home click handler finds HomeFragment.
        val tag = "tab_$tabId"
        val transaction = supportFragmentManager.beginTransaction()
        // Hides every other tab fragment. Fragments without the "tab_" prefix are left untouched.
        supportFragmentManager.fragments.filter { it.tag?.startsWith("tab_") == true && it.tag != tag }
            .forEach { transaction.hide(it) }
        val shown = supportFragmentManager.findFragmentByTag(tag)
        // For example, home then mine then home: mine is added while home is hidden, and then mine
        // is hidden and the existing home is shown with its state kept.
        if (shown != null) transaction.show(shown) else createTab(tabId)?.let { transaction.add(R.id.fl_content, it, tag) }
        // Unlike commit, this does not throw if state was already saved, for example when
        // onNewIntent runs after onSaveInstanceState.
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginInvalidReceiver)
        super.onDestroy()
    }

    private fun showNewVersion(version: AppVersionModel) {
        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.main_new_version, version.version_code ?: ""))
            .setMessage(version.content)
            .setPositiveButton(R.string.main_update_now, null)
        // With is_force equal to 1 there is no later button and the dialog cannot be cancelled.
        if (version.is_force != 1) dialog.setNegativeButton(R.string.main_update_later, null)
        val shown = dialog.setCancelable(version.is_force != 1).show()
        // 立即更新：打开新版本的下载地址；强制更新时对话框不关闭
        shown.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (!version.file_url.isNullOrEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.file_url)))
            if (version.is_force != 1) shown.dismiss()
        }
    }

    /**
     * 首页不受 BaseActivity 整页置灰，只置灰底部tab，各tab页面自行置灰
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setMainGrayColor(event: SetMainActivityGrayColorEvent) {
        // Follows event.isGray, so the tab bar can be greyed or restored at runtime.
        setViewColorIsGray(mBinding.rgTabs, event.isGray)
    }
}
