/*
 * Shows a community user's profile for one of two kinds of target, chosen by the is_jacket extra:
 * regular users with an Int id and jacket users with a String id. initParams stores the id in
 * targetId with the matching type, and initData calls the matching loader. The userLiveData or
 * jacketUserLiveData observer then fills the header and swaps in the user's post list. Because
 * targetId is typed Any and cast at each use, any path that casts it to Int must stay unreachable
 * for jacket profiles. The screen also fades the toolbar while the app bar collapses, toggles
 * following, and builds a share model from the menu.
 */
package com.ralnenor.module_community.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getCommentText
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.setDrawableLeft
import com.ralnenor.lib_base.ext.setIconColor
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.fragment.CommunityDetailListFragment
import com.ralnenor.module_community.fragment.CommunityDetailListFragment.CommunityDetailListType
import com.ralnenor.module_community.model.BaseShareModel
import com.ralnenor.module_community.util.CommunityShareUtil
import com.ralnenor.module_community.vm.CircleUserDetailViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.goDDIdentificationActivity
import com.ralnenor.module_main.activity.startFollowFansActivity
import com.ralnenor.module_main.databinding.ActivityCircleUserDetailBinding
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.model.getIdentifyIconRes
import com.ralnenor.module_main.model.identifyName
import com.ralnenor.module_main.model.isDingIdentify
import com.ralnenor.module_main.utils.communityLog
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class CircleUserDetailActivity : BaseActivity<CircleUserDetailViewModel, ActivityCircleUserDetailBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_circle_user_detail)
    }

    /**
     * Set once in initParams; it decides both which loader initData calls and how targetId may be
     * cast.
     */
    var isJacket = false
    /**
     * Holds a String for jacket profiles and an Int otherwise, matching the extra that
     * startCircleUserDetailActivity writes.
     */
    private lateinit var targetId: Any

    private var shareUtil: CommunityShareUtil? = null
    /**
     * Records whether the toolbar icons are currently black, so the offset listener recolours them
     * only when a threshold is crossed rather than on every scroll step.
     */
    private var toolbarInTop = false

    /**
     * Filled only by the userLiveData observer, so for jacket profiles it stays null and the share
     * menu does nothing.
     */
    var userInfo: UserInfoModel? = null

    override fun initParams() {
        isJacket = intent.getBooleanExtra("is_jacket", false)
        targetId = if (isJacket) {
            communityLog(null, "301", "社区个人主页", null, intent.getStringExtra("target_id"))
            // Throws if a jacket profile is opened without a String target_id extra.
            intent.getStringExtra("target_id")!!
        } else {
            communityLog(null, "301", "社区个人主页", null, "${intent.getIntExtra("target_id", 0)}")
            // A missing extra gives 0, which is then passed to loadPersonalInfo.
            intent.getIntExtra("target_id", 0)
        }
    }

    override fun initView() {
        if (isJacket) {
            mBinding.tvFollowAction.gone()
        } else {
            mBinding.tvFollowAction.visible()
        }
        ImmersionBar.with(this).init()

        mBinding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_more) {
                userInfo?.let {
                    // A new share model is built on each tap, so fields from an earlier share
                    // never carry over.
                    shareUtil?.shareModel = BaseShareModel()
                    shareUtil?.shareModel?.n_title = it.u_nickname + "顶端号个人主页，快来关注吧！"
                    if (it.u_description.isNullOrEmpty()) {
                        shareUtil?.shareModel?.n_abstract = "这人很懒，什么都没写哦"
                    } else {
                        shareUtil?.shareModel?.n_abstract = it.u_description
                    }
                    shareUtil?.shareModel?.n_cover_url = it.u_avatar      //封面
                    shareUtil?.shareModel?.n_type = 2                     //分享类型
                    //h5链接公共参数
                    val commonParam = Constant.getCommonParamString(Constant.CommonParamType.SHARE_PAGE_USER_URL_TEMPLATE)
                    //组合链接
                    shareUtil?.shareModel?.share_h5_url = commonParam.replace("{uuid}", it.u_id.toString())

                    // The last argument is true when the profile belongs to someone other than the
                    // logged-in user.
                    shareUtil?.shareCircleUserDetail(null, true, it, it.u_id != getUserInfo()?.u_id)

                }

            }
            // Every menu item click is reported as handled, including items other than
            // action_more.
            return@setOnMenuItemClickListener true
        }

        initShareModel()
    }

    /**
     * 分享实例化
     */
    private fun initShareModel() {
        // The share helper is created after the menu listener is set; this is enough because it is
        // read only when a menu item is tapped.
        shareUtil = CommunityShareUtil(this, mBinding.framelayout, false, false)
    }

    override fun initData() {
        if (isJacket) {
            mViewModel.getJacketUserInfo(targetId as String)
        } else {
            mViewModel.loadPersonalInfo(targetId as Int)
        }
    }

    override fun initViewObservable() {
        mBinding.tvFollow.onDebouncedClick {
            if (!checkLogin()) return@onDebouncedClick
            // This cast assumes a non-jacket profile; a jacket profile holds a String targetId and
            // returns before the cast.
            if (isJacket) return@onDebouncedClick
            startFollowFansActivity(0, targetId as Int)
        }
        mBinding.tvFans.onDebouncedClick {
            if (!checkLogin()) return@onDebouncedClick
            if (isJacket) return@onDebouncedClick
            startFollowFansActivity(1, targetId as Int)
        }
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBinding.tvFollowAction.onDebouncedClick {
            if (checkLogin()) {
                // Sends 1 when the user is not yet followed and 2 when already followed, based on
                // the button's current state. For example, tapping while isFollow is false
                // requests 1.
                mViewModel.updateFollow(targetId as Int, if (!mBinding.tvFollowAction.isFollow) 1 else 2)
            }
        }
        // Icons start white to match toolbarInTop being false while the app bar is fully expanded.
        mBinding.toolbar.setIconColor(R.color.white)
        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. The toolbar background fades in linearly over the first 130dp: at -65dp its
        // alpha is 0.5, and from -130dp on it stays at 1.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //这里是在往下滑 -> 0 往上滑 -> 0 以下
            if (verticalOffset <= getDp(-130)) {
                //当偏移量到toolbar那一块
                mBinding.tvNameTop.alpha = 1f
                mBinding.viewBgToolbar.alpha = 1f
            } else {
                mBinding.viewBgToolbar.alpha =
                    Math.abs(1f * verticalOffset / getDp(130))
            }
            // At -100dp and beyond, the icons switch to black once.
            if (verticalOffset <= getDp(-100)) {
                //当偏移量到固定在topbar
                if (verticalOffset > getDp(-130)) {
                    // Between -100dp and -130dp this follows every offset; at exactly -100dp it
                    // gives 0, reaching 1 at -130dp, where the branch above forces 1.
                    mBinding.tvNameTop.alpha =
                        Math.abs(1f * (verticalOffset + getDp(100)) / getDp(30))
                }
                if (!toolbarInTop) {
                    toolbarInTop = true
                    mBinding.toolbar.setIconColor(R.color.black)
                }
            } else {
                // Scrolling back above -100dp hides the top name and restores white icons, again
                // only on the crossing.
                if (toolbarInTop) {
                    mBinding.tvNameTop.alpha = 0f
                    toolbarInTop = false
                    mBinding.toolbar.setIconColor(R.color.white)
                }
            }
        })
        // The pair's first value is true or false for a confirmed follow state. Any other value
        // means the request failed; the toast then names the action from the button's current
        // state and appends the message in the pair's second value, or nothing if it is null.
        mViewModel.isFollowLiveData.observe(this, Observer { followInfoPair ->
            if (followInfoPair.first == true) {
                mBinding.tvFollowAction.setFollow(true)
            } else if (followInfoPair.first == false) {
                mBinding.tvFollowAction.setFollow(false)
            } else {
                toast(
                    "${if (mBinding.tvFollowAction.isFollow) "取消关注" else "关注"}失败 ${followInfoPair.second
                        ?: ""}"
                )
            }
        })

        mViewModel.userLiveData.observe(this, Observer {
            this.userInfo = it
            mBinding.ivBg.load(it.u_bg_img, R.drawable.default_bg_mine)
            mBinding.ivAvatar.load(it.u_avatar, R.drawable.default_avatar)
            mBinding.tvName.text = it.u_nickname
            mBinding.tvNameTop.text = it.u_nickname
            // The follow button is hidden on the user's own profile and on jacket profiles.
            if (getUserInfo().u_id != it.u_id && !isJacket) {
                //不是顶品普号
                mBinding.tvFollowAction.visible()
                mBinding.tvFollowAction.setFollow(it.is_attention == 1)
            } else {
                mBinding.tvFollowAction.gone()
            }
            if (it.isDingIdentify()) {
                mBinding.tvCertification.visible()
                mBinding.tvCertification.setDrawableLeft(it.getIdentifyIconRes())
                mBinding.tvCertification.text = it.identifyName()
                // The click listener is replaced on each emission, so it always opens the
                // certification page for the latest user id.
                mBinding.tvCertification.onDebouncedClick { _ ->
                    goDDIdentificationActivity(it.u_id.toString()
                    )
                }
            } else {
                mBinding.tvCertification.gone()
            }
            mBinding.tvDescription.text = if (it.u_description.isNullOrEmpty()) "这人很懒，什么都没写哦~" else it.u_description
            // All three counts are formatted by getCommentText rather than shown as raw numbers.
            mBinding.tvFollow.setText(it.attention_num.getCommentText())
            mBinding.tvFans.setText(it.fans_num.getCommentText())
            mBinding.tvLikes.setText(it.like_num.getCommentText())

            // replace instead of add keeps repeated emissions from stacking several post lists in
            // the same container.
            supportFragmentManager.beginTransaction().replace(
                R.id.framelayout,
                CommunityDetailListFragment(
                    CommunityDetailListType.GET_POST_BY_ME,
                    "",
                    "",
                    it.u_id.toString(),
                    isJacket
                )
            ).commit()
        })
        // Jacket profiles carry no follow, fan or like counts, so these are shown as 0.
        mViewModel.jacketUserLiveData.observe(this, Observer {
            mBinding.ivAvatar.load(it.avatar, R.drawable.default_avatar)
            mBinding.tvName.text = it.nickname
            mBinding.tvDescription.text = if (it.signature.isNullOrEmpty()) "这人很懒，什么都没写哦~" else it.signature
            mBinding.tvFollow.setText("0")
            mBinding.tvFans.setText("0")
            mBinding.tvLikes.setText("0")

            // The post list gets an empty user id with the jacket flag set, unlike the regular
            // path, which passes u_id.
            supportFragmentManager.beginTransaction().replace(
                R.id.framelayout,
                CommunityDetailListFragment(
                    CommunityDetailListType.GET_POST_BY_ME,
                    "",
                    "",
                    "",
                    true
                )
            ).commit()
        })
    }
}

/**
 * target_id must be a String when isJacket is true and an Int otherwise, or the cast throws
 * ClassCastException. Both types go under the same key, and initParams reads it back with the
 * matching getter.
 */
fun Activity.startCircleUserDetailActivity(target_id: Any, isJacket: Boolean = false) {
    val intent = Intent(this, CircleUserDetailActivity::class.java)
    intent.putExtra("is_jacket", isJacket)
    if (isJacket) {
        intent.putExtra("target_id", target_id as String)
    } else {
        intent.putExtra("target_id", target_id as Int)
    }
    startActivity(intent)
}
