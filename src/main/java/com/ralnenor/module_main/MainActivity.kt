package com.ralnenor.module_main

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.event.SetMainActivityGrayColorEvent
import com.ralnenor.lib_base.utils.colorIsGray
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.databinding.ActivityMainBinding
import com.ralnenor.module_main.model.AppVersionModel
import com.ralnenor.module_main.vm.MainViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//是否需要显示开屏广告的标记
private var needShowMainAd = true

/**
 * 首页：底部tab(首页、留言板、社区、我的)切换各tab页面；处理登录失效与领导留言的跳转，检查新版本
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_main)

    override fun initView() {
        mBinding.rgTabs.setOnCheckedChangeListener { _, checkedId -> showTab(checkedId) }
        mBinding.rbHome.isChecked = true
        setViewColorIsGray(mBinding.rgTabs, colorIsGray)
    }

    override fun initViewObservable() {
        mViewModel.newVersion.observe(this) { showNewVersion(it) }
    }

    override fun initData() {
        handleIntent(intent)
        @Suppress("DEPRECATION")
        mViewModel.checkAppVersion(packageManager.getPackageInfo(packageName, 0).versionCode.toLong())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        if (intent.getBooleanExtra("loginInvalid", false)) {
            showMine()
        } else if (intent.getBooleanExtra("isLeaderMessage", false)) {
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
     * 各tab的页面，随其所在部分加入构建后在此创建：
     * 首页 HomeFragment(fragment/HomeFragment.2.kt)，留言板 LeaderBoardHomeFragment，
     * 社区 module_community CommunityFragment，我的 module_community CommunityMineFragment
     */
    private fun createTab(tabId: Int): Fragment? = when (tabId) {
        R.id.rb_home -> null
        R.id.rb_leader -> null
        R.id.rb_community -> null
        R.id.rb_mine -> null
        else -> null
    }

    private fun showTab(tabId: Int) {
        val tag = "tab_$tabId"
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.tag?.startsWith("tab_") == true && it.tag != tag }
            .forEach { transaction.hide(it) }
        val shown = supportFragmentManager.findFragmentByTag(tag)
        if (shown != null) transaction.show(shown) else createTab(tabId)?.let { transaction.add(R.id.fl_content, it, tag) }
        transaction.commitAllowingStateLoss()
    }

    private fun showNewVersion(version: AppVersionModel) {
        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.main_new_version, version.version_code ?: ""))
            .setMessage(version.content)
            .setPositiveButton(R.string.main_update_now, null)
        if (version.is_force != 1) dialog.setNegativeButton(R.string.main_update_later, null)
        dialog.setCancelable(version.is_force != 1).show()
    }

    /**
     * 首页不受 BaseActivity 整页置灰，只置灰底部tab，各tab页面自行置灰
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setMainGrayColor(event: SetMainActivityGrayColorEvent) {
        setViewColorIsGray(mBinding.rgTabs, event.isGray)
    }
}
