/*
 * Shows the signed-in user's own profile page: a header with avatar, background, name,
 * description, counters and a verification badge, above a tabbed pager of that user's content.
 * initData renders the locally held user from getUserInfo() at once. Each onResume then asks
 * MineViewModel to reload, and the userLiveData observer replaces userInfo and renders it again
 * through showUserInfo. The click handlers for share, avatar preview and description expansion all
 * read the shared userInfo field, so they act on the model that was rendered last. AppBarLayout
 * scroll offsets drive the alpha of the toolbar background and the top name, and toolbarInTop
 * remembers whether the -100dp point has been crossed.
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import cn.sharesdk.framework.Platform
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.height
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.margin
import com.ralnenor.lib_base.ext.setDrawableRight
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.lib_base.ext.getTransformText
import com.ralnenor.module_community.fragment.CommunityDetailListFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityOwnerPersonalPageBinding
import com.ralnenor.module_main.fragment.PersonPageFragment
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.model.identifyName
import com.ralnenor.module_main.model.isAgencyIdentify
import com.ralnenor.module_main.model.isDingIdentify
import com.ralnenor.module_main.model.isIDIdentify
import com.ralnenor.module_main.model.isProfessionIdentify
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.vm.MineViewModel
import com.ralnenor.module_main.widget.expandabletextview.app.StatusType
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import me.shouheng.utils.ktx.onDebouncedClick
import kotlin.math.abs

class OwnerPersonalPageActivity : BaseActivity<MineViewModel, ActivityOwnerPersonalPageBinding>() {

    /**
     * Starts false, so offset events above -100dp leave tvNameTop's alpha alone until the
     * threshold has been crossed once.
     */
    private var toolbarInTop: Boolean = false

    /**
     * Stays null until initData runs; the share and avatar handlers do nothing while it is null.
     */
    private var userInfo: UserInfoModel? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_owner_personal_page)
    }

    override fun initView() {
        ImmersionBar.with(this).init()
        // Padding pushes the toolbar content below the status bar, and the height grows by the
        // same amount so 50dp stays usable; with a 24dp status bar each view is 74dp tall.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        mBinding.viewBgToolbar.setPadding(0, statusBarHeight, 0, 0)
        mBinding.viewBgToolbar.height(statusBarHeight + 50.dp)

        mBinding.toolbar.setPadding(0, statusBarHeight, 0, 0)
        mBinding.toolbar.height(statusBarHeight + 50.dp)

        // The top margin equals the toolbar height plus 16dp, so the avatar sits just under the
        // toolbar whatever the status bar height.
        mBinding.cvAvatar.margin(16.dp, statusBarHeight + 66.dp, 0, 0)

        //初始化tableLayout
        val tabNames = listOf("全部", "视频", "帖子")
        // The order must match tabNames, because the adapter pairs titles and fragments by index;
        // the two PersonPageFragment pages differ only in their first argument, 0 or 1.
        val fragments = listOf(
            PersonPageFragment(0, getUserInfo().u_id),
            PersonPageFragment(1, getUserInfo().u_id),
            CommunityDetailListFragment(
                CommunityDetailListFragment.CommunityDetailListType.GET_POST_BY_ME,
                "",
                "",
                getUserInfo().u_id.toString(),
                false
            )
        )
        tabNames.forEach {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(it))
        }
        mBinding.viewPager.adapter = NormalFragmentAdapter(supportFragmentManager, fragments, tabNames)
        // Passing false turns off autoRefresh, so the tabs are not rebuilt when the adapter's data
        // changes.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        // Returns true for every item, which consumes the click; sharing happens only for
        // action_more and only once userInfo is set.
        mBinding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_more) {
                userInfo?.let { userInfo ->
                    val shareParam = Platform.ShareParams()
                    shareParam.setTitle(userInfo.u_nickname + "顶端号个人主页，快来关注吧！")
                    shareParam.setText(userInfo.u_description.takeIf { !it.isNullOrEmpty() }
                        ?: "这人很懒，什么都没写哦")
                    shareParam.setImageUrl(userInfo.u_avatar)
                    // The target query carries the user id, so a u_id of 42 gives the share page
                    // URL followed by ?target=42.
                    shareParam.setUrl(userInfo.share_h5_url + "?target=" + userInfo.u_id)
                    basicShare(shareParam)
                }
            }
            true
        }
    }

    override fun initData() {
        userInfo = getUserInfo()
        // Renders the locally held user before the network reload in onResume returns.
        showUserInfo(getUserInfo())
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so edits made in UserInfoActivity appear when the user comes back.
        mViewModel.loadUserInfo()
    }

    override fun initViewObservable() {
        mBinding.ivAvatar.onDebouncedClick {
            if (checkLogin(this)) {
                val avatarPath =
                    userInfo?.user_audit_avatar.takeIf { !it.isNullOrEmpty() } ?: userInfo?.u_avatar
                if (!avatarPath.isNullOrEmpty()) {
                    val intent = Intent(this, MediaPreviewActivity::class.java)
                    intent.putExtra("path", avatarPath)
                    startActivity(intent)
                }
            }
        }

        mBinding.tvDescription.setExpandOrContractClickListener({
            // Only the expand status opens the full text; the description falls back from the
            // audit text to u_description and then to the default text, the same order
            // showUserInfo uses.
            if (it === StatusType.STATUS_EXPAND) {
                val description = userInfo?.user_audit_description.takeIf { !it.isNullOrEmpty() }
                    ?: userInfo?.u_description.takeIf { !it.isNullOrEmpty() }
                    ?: "这人很懒，什么都没写哦~"

                startDescription(description)
            }
        }, false)

        mBinding.tvFollow.onDebouncedClick {
            if (checkLogin(this)) {
                startActivity(Intent(this, MyFollowActivity::class.java))
            }
        }
        mBinding.tvFans.onDebouncedClick {
            if (checkLogin(this)) {
                val intent = Intent(this, FansFollowListActivity::class.java)
                // Opens the fans list with TYPE set to 1.
                intent.putExtras(arrayOf<Pair<String, Any?>>(Pair(FansFollowListActivity.TYPE, 1)).toBundle()!!)
                startActivity(intent)
            }
        }

        mBinding.tvVerify.onDebouncedClick {
            goDDIdentificationActivity()
        }

        mBinding.tvEdit.onDebouncedClick {
            // Unlike follow and fans, this opens without a checkLogin call.
            startActivity(Intent(this, UserInfoActivity::class.java))
        }

        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            //文字渐显
            if (verticalOffset <= (-130).dp) {
                mBinding.tvNameTop.alpha = 1f
                mBinding.viewBgToolbar.alpha = 1f
            } else {
                mBinding.viewBgToolbar.alpha = abs(verticalOffset * 1.0f / 130.dp)
            }

            // The top name fades in past the -100dp threshold; toolbarInTop tracks the crossing so
            // the reset below happens once per crossing rather than on every offset event.
            if (verticalOffset <= (-100).dp) {
                // Progress is measured across the 30dp between -100dp and -130dp; at -115dp it
                // is 0.5, and it is recomputed on every event past -100dp.
                val progress =
                    (verticalOffset + 100.dp) * 1.0f / 30.dp
                // Past -130dp the progress exceeds 1, so it is capped at full opacity.
                mBinding.tvNameTop.alpha = abs(progress).coerceAtMost(1f)
                toolbarInTop = true
            } else {
                if (toolbarInTop) {
                    mBinding.tvNameTop.alpha = 0f
                    toolbarInTop = false
                }
            }
        })

        mViewModel.userLiveData.observe(this) { user ->
            userInfo = user
            showUserInfo(user)
        }
    }

    private fun showUserInfo(user: UserInfoModel) {
        // The badge level follows a fixed priority: profession 3, then agency 2, then ID 1, else
        // 0. The second argument is identifyName only for Ding-identified users and null
        // otherwise.
        mBinding.tvVerify.setStatus(
            when {
                user.isProfessionIdentify() -> {
                    3
                }
                user.isAgencyIdentify() -> {
                    2
                }
                user.isIDIdentify() -> {
                    1
                }
                else -> {
                    0
                }
            }, user.takeIf { it.isDingIdentify() }?.identifyName()
        )
        // Counters are shown through getTransformText rather than as raw numbers.
        mBinding.tvFollow.setText(user.attention_num.getTransformText())
        mBinding.tvFans.setText(user.fans_num.getTransformText())
        mBinding.tvLikes.setText(user.like_num.getTransformText())

        // A pending-audit nickname takes precedence and adds the verify-status icon to the right
        // of the name; tvNameTop always mirrors the text of tvName.
        if (user.user_audit_nickname.isNullOrEmpty()) {
            mBinding.tvName.text = user.u_nickname
            mBinding.tvNameTop.text = user.u_nickname
            mBinding.tvName.setDrawableRight(null)
        } else {
            mBinding.tvName.text = user.user_audit_nickname
            mBinding.tvName.setDrawableRight(R.drawable.mine_verify_status_icon)
            mBinding.tvNameTop.text = user.user_audit_nickname
        }

        // The audit label shows only while an audit avatar exists; default_avatar is passed
        // alongside the URL.
        if (user.user_audit_avatar.isNullOrEmpty()) {
            mBinding.tvAvatarVerifyStatus.gone()
            mBinding.ivAvatar.load(user.u_avatar, R.drawable.default_avatar)
        } else {
            mBinding.tvAvatarVerifyStatus.visible()
            mBinding.ivAvatar.load(user.user_audit_avatar, R.drawable.default_avatar)
        }

        // The background follows the same rule: an audit image if present, otherwise u_bg_img,
        // with default_bg_mine passed alongside.
        if (user.user_audit_bg_img.isNullOrEmpty()) {
            mBinding.ivBg.load(user.u_bg_img, R.drawable.default_bg_mine)
        } else {
            mBinding.ivBg.load(user.user_audit_bg_img, R.drawable.default_bg_mine)
        }
        // A non-empty audit description is shown as is; otherwise the text falls back to
        // u_description and then to the default text.
        if (user.user_audit_description.isNullOrEmpty()) {
            mBinding.tvDescription.setContent(
                user.u_description.takeIf { !it.isNullOrEmpty() }
                    ?: "这人很懒，什么都没写哦~"
            )
        } else {
            mBinding.tvDescription.setContent(user.user_audit_description)
        }
    }
}
