/*
 * Builds the "mine" tab: a profile header, counters, and entry rows that mostly open activities.
 * Many of those rows are gated by checkLogin, and the draft list by checkIDIdentify. User data
 * reaches showUserInfo from three sources: getUserInfo at view creation, getUserInfo again in
 * reloadData, and MineViewModel.userLiveData after loadUserInfo. showUserInfo switches between the
 * logged-in and logged-out groups. The toolbar and avatar are offset by the status bar height. An
 * AppBarLayout listener fades the toolbar background and top name as the header collapses, and
 * toolbarInTop records whether the offset has passed -100dp. onResume loads the unread message
 * count through a separately built MainViewModel. Helpers for ARGB alpha, background picking and
 * file upload are also defined here.
 */
package com.ralnenor.module_community.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.ThreadUtils
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.getTransformText
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.height
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.margin
import com.ralnenor.lib_base.ext.setIconColor
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_common.utils.AppUtils
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.activity.MyCommunityActivity
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_main.MainActivity
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.ActivitiesSquareActivity
import com.ralnenor.module_main.activity.CreativeCenterActivity
import com.ralnenor.module_main.activity.DraftListActivity
import com.ralnenor.module_main.activity.FansFollowListActivity
import com.ralnenor.module_main.activity.FeedBackActivity
import com.ralnenor.module_main.activity.MyFollowActivity
import com.ralnenor.module_main.activity.SetTextSizeActivity
import com.ralnenor.module_main.activity.SettingActivity
import com.ralnenor.module_main.activity.openOnStepService
import com.ralnenor.module_main.activity.startOwnerPageActivity
import com.ralnenor.module_main.activity.openCashOutActivity
import com.ralnenor.module_main.databinding.FragmentCommunityMineBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.manager.checkIDIdentify
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.model.setIdentifyIcon
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.goSelectPics
import com.ralnenor.module_main.utils.setCurrentSort
import com.ralnenor.module_main.utils.uploadFileSync
import com.ralnenor.module_main.vm.MainViewModel
import com.ralnenor.module_main.vm.MineViewModel
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.ScanUtil
import java.io.File
import java.text.SimpleDateFormat
import me.shouheng.utils.data.TimeUtils
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.store.FileUtils

/**
 * Holds the same value as the request code literal passed to ScanUtil.startScan below.
 */
const val REQUEST_CODE_SCAN = 1

/**
 * 类描述：社区-我的 Fragment
 */
class CommunityMineFragment : BaseFragment<MineViewModel, FragmentCommunityMineBinding>() {
    /**
     * Set once the collapse offset reaches -100dp. It lets the top name be hidden exactly once
     * when scrolling back above that point.
     */
    private var toolbarInTop: Boolean = false
    /**
     * Its own MainViewModel built on the application instance, used only for the unread count.
     */
    private var mainModelView: MainViewModel = MainViewModel(BaseApplication.instance)

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_community_mine)
    }

    override fun initView(view: View) {
        ImmersionBar.with(this).init()
        mBinding.toolbar.setIconColor(R.color.black)
        mBinding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                // The fragment must be hosted by MainActivity for this cast. The scan, with its
                // logged click event, runs only inside the callback given to
                // checkPermissionsWithDenied.
                R.id.action_scan -> checkPermissionsWithDenied(activity as MainActivity, {
                    //扫一扫
                    val clickSet = requireContext().getBuryingPointModel()?.clickSet
                    clickSet?.typeId = "403"
                    clickSet?.typeName = "扫一扫"
                    dingNewLog(clickSet)
                    ScanUtil.startScan(activity, 1, null)
                }, 65288)
                R.id.action_setting -> {
                    //设置
                    val clickSet = requireContext().getBuryingPointModel()?.clickSet
                    clickSet?.typeId = "404"
                    clickSet?.typeName = "设置"
                    dingNewLog(clickSet)
                    startActivity(Intent(activity, SettingActivity::class.java))
                }
            }
            // Returning true marks every menu click as handled, including ids not matched above.
            true
        }
        //创作中心
        mBinding.tvCreateMore.onDebouncedClick {
            if (requireActivity().checkLogin()) {
                startActivity(
                    Intent(
                        activity, CreativeCenterActivity::class.java
                    )
                )
            }
        }
        mBinding.createLayout.onDebouncedClick {
            if (requireActivity().checkLogin()) {
                startActivity(
                    Intent(
                        activity, CreativeCenterActivity::class.java
                    )
                )
            }
        }
        //我的社群
        mBinding.myCommunity.onDebouncedClick {
            if (requireActivity().checkLogin()) {
                startActivity(Intent(activity, MyCommunityActivity::class.java))
            }
        }
        //活动广场
        mBinding.activityLayout.onDebouncedClick {
            activity?.start(ActivitiesSquareActivity::class.java)
        }
        mBinding.messageLayout.onDebouncedClick {
            val buryingPointModel = requireContext().getBuryingPointModel()
            dingNewLog(buryingPointModel?.clickMineMessage)
            activity?.let { activity ->
                ShowWindowUtil.show(
                    activity, Constant.ShowFragment.MESSAGE_CENTRE_FRAGMENT
                )
            }
        }
        // The status bar height is in pixels and is added to 50dp for the toolbar and to 66dp for
        // the avatar's top margin. For example, at density 3 with a 72 px bar, the toolbar is 150
        // + 72 = 222 px tall.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        mBinding.viewBgToolbar.setPadding(0, statusBarHeight, 0, 0)
        mBinding.viewBgToolbar.height(50.dp + statusBarHeight)
        mBinding.toolbar.setPadding(0, statusBarHeight, 0, 0)
        mBinding.toolbar.height(50.dp + statusBarHeight)
        mBinding.cvAvatar.margin(16.dp, 66.dp + statusBarHeight, 0, 0)
        showUserInfo(getUserInfo())
    }

    override fun onResume() {
        super.onResume()
        if (isLogin()) {
            // A null, empty or "0" count hides the badge; any other string is shown as given.
            mainModelView.getNoReadNums {
                if (!it.isNullOrEmpty() && it != "0") {
                    mBinding.tvNoReadNum?.visible()
                    mBinding.tvNoReadNum?.text = it
                } else {
                    mBinding.tvNoReadNum?.gone()
                }
            }
        } else {
            mBinding.tvNoReadNum?.gone()
        }
    }

    override fun initViewObservable() {
        //个人主页
        mBinding.tvIntoPersonInfo.onDebouncedClick {
            requireActivity().startOwnerPageActivity()
        }
        //关注
        mBinding.llFollow.onDebouncedClick {
            val buryingPointModel = requireContext().getBuryingPointModel()
            dingNewLog(buryingPointModel?.clickFocusOn)
            if (requireActivity().checkLogin()) {
                startActivity(Intent(activity, MyFollowActivity::class.java))
            }
        }
        //粉丝
        mBinding.llFans.onDebouncedClick {
            val buryingPointModel = requireContext().getBuryingPointModel()
            dingNewLog(buryingPointModel?.clickFans)
            if (requireActivity().checkLogin()) {
                startActivity(Intent(activity, FansFollowListActivity::class.java).apply {
                    // The extras carry FansFollowListActivity.TYPE set to 1, and toBundle must
                    // return non-null for the !! to pass.
                    putExtras(arrayOf<Pair<String, Any?>>(FansFollowListActivity.TYPE to 1).toBundle()!!)
                })
            }
        }
        //喜欢
        mBinding.llLike.onDebouncedClick {
        }
        mBinding.tvName.onDebouncedClick {
            //未登录状态下跳转到登录界面
            requireActivity().checkLogin()
        }
        mBinding.tvLogin.onDebouncedClick {
            //未登录状态下跳转到登录界面
            requireActivity().checkLogin()
        }
        mBinding.createLayoutGoLogin.onDebouncedClick {
            //未登录状态下跳转到登录界面
            requireActivity().checkLogin()
        }
        mBinding.ivAvatar.onDebouncedClick {
            if (requireActivity().checkLogin()) {
                requireActivity().startOwnerPageActivity()
            }
        }
        mBinding.feedbackLayout.onDebouncedClick {
            requireActivity().start(FeedBackActivity::class.java)
        }
        mBinding.textSizeLayout.onDebouncedClick {
            requireActivity().start(SetTextSizeActivity::class.java)
        }
        mBinding.officeHallLayout.onDebouncedClick {
            requireActivity().openOnStepService()
        }
        mBinding.dataLayout.onDebouncedClick {
            requireActivity().openCashOutActivity(1)
        }
        mBinding.moneyLayout.onDebouncedClick {
            requireActivity().openCashOutActivity()
        }
        mBinding.draftLayout.onDebouncedClick {
            // The draft list is gated by identity verification, not only by login.
            if (requireActivity().checkIDIdentify()) {
                startActivity(Intent(activity, DraftListActivity::class.java))
            }
        }
        mBinding.llCreate.onDebouncedClick {
            requireActivity().startOwnerPageActivity()
        }
        // The offset is 0 when the header is fully expanded and grows more negative as it
        // collapses.
        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Above -130dp, the background alpha is the offset divided by 130dp; for example,
                // -65dp gives 0.5. At or beyond -130dp, both the background and the top name are
                // fully opaque.
                if (verticalOffset <= (-130).dp) {
                    mBinding.tvNameTop.alpha = 1f
                    mBinding.viewBgToolbar.alpha = 1f
                } else {
                    mBinding.viewBgToolbar.alpha = Math.abs(verticalOffset * 1.0f / 130.dp)
                }
                if (verticalOffset <= (-100).dp) {
                    if (verticalOffset > (-130).dp) {
                        // Between -100dp and -130dp the name alpha follows the offset on every
                        // change. For example, an offset of -115dp gives 15/30 = 0.5, and -130dp
                        // forces it to 1.
                        mBinding.tvNameTop.alpha = Math.abs((verticalOffset + 100.dp) * 1.0f / 30.dp)
                    }
                    toolbarInTop = true
                } else {
                    // Only the first callback back above -100dp hides the name, because the flag
                    // is then reset.
                    if (toolbarInTop) {
                        mBinding.tvNameTop.alpha = 0f
                        toolbarInTop = false
                    }
                }
            }
        })

        // Each emission, which follows loadUserInfo, redraws the header.
        mViewModel.userLiveData.observe(this) {
            showUserInfo(it)
        }
    }

    /**
     * Clamps alpha*255 to 0..255, moves it into the top byte, and keeps baseColor's RGB. For
     * example, 0.5 gives 127, so the result is 0x7F000000 plus the RGB; the two parts share no
     * bits, so the addition acts as OR.
     */
    fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        val a = Math.min(255, Math.max(0, (alpha * 255).toInt())) shl 24
        val rgb = 0x00ffffff and baseColor
        return a + rgb
    }

    private fun selectBg() {
        // Does nothing when logged out. Otherwise the picker is opened with 3 and cropping on,
        // once the permission check passes.
        if (!isLogin()) return
        checkPermissionsWithDenied(requireActivity() as MainActivity, {
            goSelectPics(3, isCrop = true)
        }, 65288, 65281)
    }

    private fun showUserInfo(user: UserInfoModel) {
        // Counters are filled regardless of login state, from whatever the passed model holds.
        mBinding.tvFollowNum.text = user.attention_num.getTransformText()
        mBinding.tvFansNum.text = user.fans_num.getTransformText()
        mBinding.tvLikeNum.text = user.like_num.getTransformText()
        mBinding.tvCreateNum.text = user.news_num.getTransformText()
        mBinding.ivCert.setIdentifyIcon(user.identities_info)
        if (!isLogin()) {
            mBinding.notLoginGroup.visible()
            mBinding.hasLoginGroup.gone()
            mBinding.tvNameTop.gone()
            mBinding.clCreate.gone()
            mBinding.createLayoutGoLogin.visible()
        } else {
            mBinding.tvNameTop.visible()
            mBinding.notLoginGroup.gone()
            mBinding.hasLoginGroup.visible()
            mBinding.clCreate.visible()
            mBinding.createLayoutGoLogin.gone()
            // A non-empty audit nickname takes precedence over u_nickname; the avatar follows the
            // same rule with default_avatar as the placeholder.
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
    }

    /**
     * showLoading is paired with hideLoading in onFail and in the onNext call where complete is
     * true. onProgress only changes the loading text.
     */
    private fun upload(path: String, onUploadSuccess: (url: String) -> Unit) {
        showLoading()
        var uploadDir: String? = null
        val isImage = AppUtils.isImage(path)
        if (isImage) {
            val fileName = FileUtils.getFileName(Uri.fromFile(File(path)))
            uploadDir = "/image/" + TimeUtils.nowString(SimpleDateFormat("yyyyMMdd")) + "/" + AppUtils.getCurrentTime() + "_" + fileName
        }
        val files = ArrayList<String>()
        uploadFileSync(requireActivity(), path, object : IUploadCallBack {
            override fun onFail(msg: String) {
                // Every callback posts to the UI thread before touching views or the loading
                // dialog.
                ThreadUtils.runOnUiThread {
                    hideLoading()
                    toast("上传失败：$msg")
                }
            }

            override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                // Each partial URL is collected here. onUploadSuccess receives only the URL from
                // the call that has complete set to true.
                files.add(url)
                if (complete) {
                    ThreadUtils.runOnUiThread {
                        hideLoading()
                        onUploadSuccess.invoke(url)
                    }
                }
            }

            override fun onProgress(index: Int, percentCurrent: Long) {
                ThreadUtils.runOnUiThread {
                    loadingTxt("上传中$percentCurrent%")
                }
            }
        }, uploadDir)
    }

    override fun lazyLoadData() {
        // Sets "400" on every lazy load; user info is then fetched only when logged in, and the
        // result arrives through userLiveData.
        setCurrentSort("400")
        if (isLogin()) {
            mViewModel.loadUserInfo()
        }
    }

    override fun reloadData() {
        // Redraws immediately from the stored user info, then requests fresh data if a user is
        // logged in.
        showUserInfo(getUserInfo())
        if (isLogin()) {
            mViewModel.loadUserInfo()
        }
    }
}
