/*
 * Shows a creator dashboard: a collapsing header with the signed-in user's avatar, name and fan,
 * income and read counts, above four tabs that each page to an ArticleFragment. initView sizes the
 * bars under a transparent status bar, builds the tabs and fills the header from the stored user
 * returned by getUserInfo. initData then asks the view model for fresh user data and dashboard
 * figures, and both the callback and the userLiveData observer overwrite the header. The userInfo
 * field is shared state that the avatar click reads to pick an image to preview, and the app bar
 * listener fades in the top title as the header collapses.
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.getTransformText
import com.ralnenor.lib_base.ext.height
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.margin
import com.ralnenor.module_community.fragment.ArticleFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.SearchFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityCreativeCenterBinding
import com.ralnenor.module_main.manager.checkIDIdentify
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.view.VerticalTextSwitcher
import com.ralnenor.module_main.vm.CreativeCenterViewModel
import com.ralnenor.module_main.widget.PublishDialogHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start
import java.math.BigDecimal
import kotlin.math.abs

/**
 *  创作中心
 */
class CreativeCenterActivity : BaseActivity<CreativeCenterViewModel, ActivityCreativeCenterBinding>() {

    /**
     * Becomes true when the header has collapsed by 100dp or more and false otherwise; it is
     * reassigned only when that threshold is crossed.
     */
    private var toolbarInTop = false

    /**
     * Null until initData stores the cached user, then replaced by each userLiveData emission.
     */
    private var userInfo: UserInfoModel? = null

    // 标题栏数组
    val titles = listOf("资讯", "帖子", "赞过", "收藏")

    // list<fragment>
    val fragments: List<Fragment> = listOf(
        ArticleFragment(16385),
        ArticleFragment(16386),
        ArticleFragment(16387),
        ArticleFragment(16388)
    )

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_creative_center)
    }

    override fun initView() {
        // 状态栏透明
        ImmersionBar.with(this).init()
        // Used so the toolbar padding and the avatar margin start below the transparent status bar
        // rather than under it.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // toolbar
        mBinding.viewBgToolbar.setPadding(0, statusBarHeight, 0, 0)
        // The background and the toolbar get the same height and top padding, leaving a 50dp
        // content band; with a 24px status bar each becomes 50dp plus 24px tall.
        mBinding.viewBgToolbar.height(50.dp + statusBarHeight)
        mBinding.toolbar.setPadding(0, statusBarHeight, 0, 0)
        mBinding.toolbar.height(50.dp + statusBarHeight)
        // 用户信息
        mBinding.ivAvatar.margin(16.dp, 66.dp + statusBarHeight, 0, 0)
        // tab
        initTabData()
        // Fills the header from the locally stored user at once, before the view model's data
        // arrives.
        showUserInfo(getUserInfo())
    }

    /**
     * Audited nickname and avatar win when they are non-empty, otherwise the u_ fields are used;
     * the name goes to both the header and the collapsed top title.
     */
    private fun showUserInfo(user: UserInfoModel) {
        // The fan count set here can be overwritten by total_fans from getCreativeCenterData, so
        // whichever result lands last is shown.
        mBinding.tvTotalFans.text = user.fans_num.toString()
        if (user.user_audit_nickname.isNullOrEmpty()) {
            mBinding.tvName.text = user.u_nickname
            mBinding.tvNameTop.text = user.u_nickname
        } else {
            mBinding.tvName.text = user.user_audit_nickname
            mBinding.tvNameTop.text = user.user_audit_nickname
        }
        if (user.user_audit_avatar.isNullOrEmpty()) {
            mBinding.ivAvatar.load(user.u_avatar, R.drawable.default_avatar)
        } else {
            mBinding.ivAvatar.load(user.user_audit_avatar, R.drawable.default_avatar)
        }
    }

    private fun initTabData() {
        val size = titles.size
        for (i in 0 until size) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(titles[i]))
        }
        mBinding.viewPager.adapter = SearchFragmentAdapter(supportFragmentManager, fragments, titles)
        // With four pages, a limit of 4 keeps every fragment retained, so switching tabs does not
        // recreate them.
        mBinding.viewPager.offscreenPageLimit = 4
        // The selection listener is added after this setup, and modifyTabWidth runs after it so
        // that getTabAt finds the tabs.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Rewraps the trimmed title in a NORMAL span so that only the selected tab stays bold;
            // a tab without text is left as it is.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.run {
                    if (tab.text == null) return
                    val title = tab.text.toString().trim()
                    val spStr = SpannableString(title)
                    val typefaceSpan = StyleSpan(Typeface.NORMAL)
                    spStr.setSpan(
                        typefaceSpan, 0, title.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    tab.text = spStr
                }
            }

            // Bolds the whole trimmed title, for example a span from 0 to 2 for a two-character
            // title.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    if (tab.text == null) return
                    val title = tab.text.toString().trim()
                    val spStr = SpannableString(title)
                    val typefaceSpan = StyleSpan(Typeface.BOLD)
                    spStr.setSpan(
                        typefaceSpan, 0, title.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    tab.text = spStr
                }
            }

        })
        modifyTabWidth()
    }

    /**
     * Only index 0 is changed: the first tab is bolded so the initially shown page matches the
     * style that onTabSelected gives later selections.
     */
    private fun modifyTabWidth() {
        val size = titles.size
        for (i in 0 until size) {
            val tabAt: TabLayout.Tab? = mBinding.tabLayout.getTabAt(i)
            if (i == 0) {
                val title = tabAt?.getText().toString().trim()
                val spStr = SpannableString(title)
                val typefaceSpan = StyleSpan(Typeface.BOLD)
                spStr.setSpan(
                    typefaceSpan, 0, title.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tabAt?.text = spStr
            }
        }
    }

    override fun initData() {
        userInfo = getUserInfo()
        mViewModel.loadUserInfo()
        mViewModel.getCreativeCenterData {
            // A null result or null field falls back to "0" or 0, so the header shows a formatted
            // zero instead of staying blank.
            mBinding.tvTotalIncome.text = BigDecimal(it?.income_amount ?: "0").getTransformText().toString()
            mBinding.tvReadNum.text = (it?.user_watch_num ?: 0).getTransformText().toString()
            mBinding.tvTotalFans.text = (it?.total_fans ?: 0).getTransformText().toString()
        }
        // Each emission updates both the field used by the avatar click and the visible header.
        mViewModel.userLiveData.observe(this) { user ->
            userInfo = user
            showUserInfo(user)
        }
    }

    override fun initViewObservable() {
        mBinding.ivAvatar.onDebouncedClick {
            if (!checkLogin()) return@onDebouncedClick
            // Uses the same audited-first rule as showUserInfo, so the preview shows the avatar
            // that is on screen.
            val avatar = if (userInfo?.user_audit_avatar.isNullOrEmpty()) {
                userInfo?.u_avatar
            } else {
                userInfo?.user_audit_avatar
            }
            // No preview opens when neither avatar URL is present.
            if (!avatar.isNullOrEmpty()) {
                val intent = Intent(this, MediaPreviewActivity::class.java)
                intent.putExtra("path", avatar)
                startActivity(intent)
            }
        }
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBinding.llWithdrawalOfIncome.onDebouncedClick { start(WithdrawalOfIncomeActivity::class.java) }
        mBinding.llCreativeEquity.onDebouncedClick { start(CreativeLegalRightActivity::class.java) }
        mBinding.tvPublish.onDebouncedClick {
            // The publish dialog opens only after checkIDIdentify passes; the first call creates
            // the lazy helper if onIdleHandle has not already done so.
            if (checkIDIdentify()) publishDialogHelper.showAddNewsDialog()
        }
        // 搜索轮播条目点击
        mBinding.switcherSearch.setOnItemClickListener(object : VerticalTextSwitcher.OnItemClickListener {
            override fun onItemClick(index: Int) {

            }
        })
        // 粉丝
        mBinding.llFans.onDebouncedClick {
            val intent = Intent(this, FansFollowListActivity::class.java)
            // Opens the list with TYPE set to 1 and no other extras.
            intent.putExtra(FansFollowListActivity.TYPE, 1)
            startActivity(intent)
        }
        mBinding.llTotalIncome.onDebouncedClick { start(WithdrawalOfIncomeActivity::class.java) }
        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // 根据偏移量执行动画
                if (verticalOffset <= -130.dp) {
                    mBinding.tvNameTop.alpha = 1.0f
                    mBinding.viewBgToolbar.alpha = 1.0f
                } else {
                    mBinding.viewBgToolbar.alpha = abs(verticalOffset * 1.0f / 130.dp)
                    mBinding.tvNameTop.alpha = abs(verticalOffset * 1.0f / 130.dp)
                }
                // Uses a separate 100dp threshold, so the flag flips before the fade is complete.
                if (verticalOffset <= -100.dp) {
                    if (!toolbarInTop) {
                        toolbarInTop = true
                    }
                } else {
                    if (toolbarInTop) {
                        toolbarInTop = false
                    }
                }
            }
        })
    }

    /**
     * 加载轮播
     */
    private fun loadBanner() {
    }

    /**
     * Created on first access, either by the idle preload or by a publish click, and reused after
     * that.
     */
    private val publishDialogHelper: PublishDialogHelper by lazy { PublishDialogHelper(this) }

    /**
     * Preloads topic info while the UI is idle so that it is ready when the publish dialog is
     * shown.
     */
    override fun onIdleHandle() {
        publishDialogHelper.preloadTopicInfo()
    }
}
