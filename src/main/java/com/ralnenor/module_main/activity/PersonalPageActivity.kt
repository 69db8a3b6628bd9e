/*
 * Shows a user's profile page for the id passed in the "target_id" extra. The page has a
 * collapsing header with avatar, name, certification, description and counts, and three tabs of
 * that user's content. initParams reads the id. initView fits the toolbar under the status bar,
 * builds the tabs and share menu, and logs visits to other users' pages. initData asks the view
 * model to load the profile. initViewObservable wires the clicks and the scroll fade, and observes
 * the view model: each user update fills the header and is cached in userInfo for sharing and
 * avatar preview, and each follow result updates the button and reloads the profile.
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import androidx.lifecycle.Observer
import cn.sharesdk.framework.Platform
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.getTransformText
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.height
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.margin
import com.ralnenor.lib_base.ext.setDrawableLeft
import com.ralnenor.lib_base.ext.setIconColor
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_community.fragment.CommunityDetailListFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityPersonalPageBinding
import com.ralnenor.module_main.fragment.PersonPageFragment
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.model.getIdentifyIconRes
import com.ralnenor.module_main.model.identifyName
import com.ralnenor.module_main.model.isDingIdentify
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.getCurrentSort
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.vm.PersonalPageViewModel
import com.ralnenor.module_main.widget.expandabletextview.ExpandableTextView
import com.ralnenor.module_main.widget.expandabletextview.app.StatusType
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast
import kotlin.math.abs

class PersonalPageActivity : BaseActivity<PersonalPageViewModel, ActivityPersonalPageBinding>() {

    /**
     * Falls back to 0 when the intent carries no "target_id" extra; that 0 is then loaded and
     * compared against the logged-in user's id like any other id.
     */
    private var targetId = 0
    /**
     * Whether the header is past the collapse threshold with dark toolbar icons, so icon colour
     * changes only when the threshold is crossed.
     */
    private var toolbarInTop = false
    /**
     * Latest profile from userLiveData; stays null until the first update, so sharing and avatar
     * preview do nothing before then.
     */
    private var userInfo: UserInfoModel? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_personal_page)
    }

    override fun initParams() {
        targetId = intent.getIntExtra("target_id", 0)
    }

    override fun initView() {
        ImmersionBar.with(this).init()
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)

        mBinding.run {
            // The bar is drawn under the status bar, so the toolbar views get the status-bar
            // height as top padding and as extra height, leaving 50dp for content; the avatar
            // margin is shifted down by the same amount.
            viewBgToolbar.setPadding(0, statusBarHeight, 0, 0)
            viewBgToolbar.height(50.dp + statusBarHeight)
            toolbar.setPadding(0, statusBarHeight, 0, 0)
            toolbar.height(50.dp + statusBarHeight)
            ivAvatar.margin(16.dp, 66.dp + statusBarHeight, 0, 0)
        }

        val titles = listOf("全部", "视频", "帖子")
        // Order must match titles: two PersonPageFragment pages with types 0 and 1, then the posts
        // list for targetId.
        val fragments = listOf(
            PersonPageFragment(0, targetId),
            PersonPageFragment(1, targetId),
            CommunityDetailListFragment(
                CommunityDetailListFragment.CommunityDetailListType.GET_POST_BY_ME,
                "",
                "",
                targetId.toString(),
                false
            )
        )
        for (index in 0 until titles.size) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(titles[index]))
        }
        mBinding.viewPager.adapter = NormalFragmentAdapter(supportFragmentManager, fragments, titles)
        // With autoRefresh false the tabs are not rebuilt when the adapter's data changes later.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)

        mBinding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_more -> {
                    // Ignored until the profile has loaded.
                    userInfo?.let { it ->
                        val shareParam = Platform.ShareParams()
                        shareParam.title = "${it.u_nickname}顶端号个人主页，快来关注吧！"
                        shareParam.text = if (it.u_description.isNullOrEmpty()) {
                            "这人很懒，什么都没写哦"
                        } else it.u_description
                        shareParam.imageUrl = it.u_avatar
                        // Appends the viewed user's id as a query parameter, e.g. u_id 42 gives
                        // "<share_h5_url>?target=42".
                        shareParam.url = "${it.share_h5_url}?target=${it.u_id}"
                        basicShare(
                            shareParam,
                            pBizId = "45"
                        )
                    }
                }
                else -> {
                }
            }
            // Every menu click is reported as handled, including ids that do nothing.
            true
        }

        // Only visits to someone else's page are logged; getBuryingPointModel may yield null, and
        // the safe calls then skip setting fields.
        if (targetId != getUserInfo().u_id) {
            /*点击别人的主页*/
            val clickOtherBrowse = getBuryingPointModel(this)?.clickOtherBrowse
            clickOtherBrowse?.pTypeId = getCurrentSort()
            clickOtherBrowse?.bizId = targetId.toString()
            dingNewLog(clickOtherBrowse)
        }

    }

    override fun initData() {
        mViewModel.loadPersonalInfo(targetId)
    }

    override fun initViewObservable() {
        mBinding.run {
            ivAvatar.onDebouncedClick {
                // Preview needs a logged-in user and a non-empty avatar URL.
                if (checkLogin(this@PersonalPageActivity)) {
                    val url = userInfo?.u_avatar
                    if (!url.isNullOrEmpty()) {
                        val intent = Intent(this@PersonalPageActivity, MediaPreviewActivity::class.java)
                        intent.putExtra("path", url)
                        startActivity(intent)
                    }
                }
            }

            tvFollow.onDebouncedClick {
                if (!checkLogin(this@PersonalPageActivity)) return@onDebouncedClick

                // Own page and other pages log different events; the other-user events carry the
                // viewed id in pTypeId.
                if (targetId == getUserInfo().u_id) {
                    dingNewLog(
                        getBuryingPointModel(this@PersonalPageActivity)
                            ?.clickFocusOn
                    )
                } else {
                    dingNewLog(
                        getBuryingPointModel(this@PersonalPageActivity)
                            ?.clickOtherFocusOn
                            ?.apply {
                                pTypeId = targetId.toString()
                            }
                    )
                }
                // Passes 0 here and 1 for the fans counter below, both with the viewed user's id.
                startFollowFansActivity(0, targetId)
            }
            tvFans.onDebouncedClick {
                if (!checkLogin(this@PersonalPageActivity)) return@onDebouncedClick

                if (targetId == getUserInfo().u_id) {
                    dingNewLog(
                        getBuryingPointModel(this@PersonalPageActivity)
                            ?.clickFans
                    )
                } else {
                    dingNewLog(
                        getBuryingPointModel(this@PersonalPageActivity)
                            ?.clickOtherFanslist
                            ?.apply {
                                pTypeId = targetId.toString()
                            }
                    )
                }
                startFollowFansActivity(1, targetId)
            }

            toolbar.setNavigationOnClickListener {
                finish()
            }

            tvFollowAction.onDebouncedClick {
                if (checkLogin(this@PersonalPageActivity)) {
                    // Sends 1 when the button shows not-followed and 2 when it shows followed; the
                    // button itself changes only when isFollowLiveData reports back.
                    mViewModel.updateFollow(targetId, if (!tvFollowAction.isFollow) 1 else 2)
                }
            }

            // Only the expand status is acted on, passing the full description or the same
            // fallback text the header shows.
            tvDescription.setExpandOrContractClickListener(ExpandableTextView.OnExpandOrContractClickListener { type ->
                if (type == StatusType.STATUS_EXPAND) {
                    val content = if (userInfo?.u_description.isNullOrEmpty()) {
                        "这人很懒，什么都没写哦~"
                    } else userInfo?.u_description ?: ""
                    startDescription(content)
                }
            }, false)

            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (verticalOffset <= (-130).dp) {
                    tvNameTop.alpha = 1.0f
                    viewBgToolbar.alpha = 1.0f
                } else {
                    viewBgToolbar.alpha =
                        1.0f * abs(verticalOffset * 1.0f / 130.dp)
                }

                // Crossing -100dp sets the top name's alpha once from the distance past that
                // point, e.g. -115dp gives |(-15dp) / 30dp| = 0.5, and turns the icons black.
                // Because of the toolbarInTop guard it is not updated again between -100dp and
                // -130dp. Scrolling back above -100dp hides the name and restores white icons.
                if (verticalOffset <= (-100).dp) {
                    if (!toolbarInTop) {
                        tvNameTop.alpha =
                            abs((verticalOffset + 100.dp) * 1.0f / 30.dp)
                        toolbarInTop = true
                        toolbar.setIconColor(R.color.black)
                    }
                } else if (toolbarInTop) {
                    tvNameTop.alpha = 0.0f
                    toolbarInTop = false
                    toolbar.setIconColor(R.color.white)
                }
            })
        }

        // first is true or false on success and neither (null) on failure; the failure toast names
        // the action from the button's current state, which is unchanged because the request
        // failed.
        mViewModel.isFollowLiveData.observe(this, Observer {
            when (it.first) {
                true -> mBinding.tvFollowAction.isFollow = true
                false -> mBinding.tvFollowAction.isFollow = false
                else -> {
                    val action = if (mBinding.tvFollowAction.isFollow) "取消关注" else "关注"
                    toast("${action}失败 ${it.second ?: ""}")
                }
            }

            // Reloads the profile after every result, including failures, so the follower counts
            // and follow state come from the server.
            initData()
        })

        mViewModel.userLiveData.observe(this, Observer { user ->
            userInfo = user
            mBinding.run {
                ivBg.load(user.u_bg_img, R.drawable.default_bg_mine)
                ivAvatar.load(user.u_avatar, R.drawable.default_avatar)

                tvName.text = user.u_nickname
                tvNameTop.text = user.u_nickname
                // The follow button is hidden on the user's own page; otherwise is_attention == 1
                // means followed and any other value means not followed.
                if (getUserInfo().u_id == user.u_id) {
                    tvFollowAction.gone()
                } else {
                    tvFollowAction.visible()
                    tvFollowAction.isFollow = user.is_attention == 1
                }

                // 处理认证信息
                if (user.isDingIdentify()) {
                    tvCertification.visible()
                    tvCertification.setDrawableLeft(user.getIdentifyIconRes())
                    tvCertification.text = user.identifyName()
                    // The click listener is replaced on each update, so it always uses the latest
                    // user id.
                    tvCertification.onDebouncedClick {
                        goDDIdentificationActivity(user.u_id.toString())
                    }
                } else {
                    tvCertification.gone()
                }

                val content = if (user.u_description.isNullOrEmpty()) {
                    "这人很懒，什么都没写哦~"
                } else user.u_description

                tvDescription.setContent(content)

                // Counts are shown through getTransformText rather than as raw numbers.
                tvFollow.setText(user.attention_num.getTransformText())
                tvFans.setText(user.fans_num.getTransformText())
                tvLikes.setText(user.like_num.getTransformText())
            }
        })
    }
}
