/*
 * Builds the profile tab: a collapsing header with avatar, name, counters, verification badge and
 * description, a toolbar with scan, share and settings, and three child list pages under tabs.
 * Every header view is filled by showUserInfo, which runs once from the cached userInfo in
 * initView and again each time the view model's userLiveData emits after loadUserInfo. The app
 * bar's scroll offset fades in the toolbar background and top name, and it flips toolbarInTop,
 * which also gates the toolbar long-press. A background change runs a fixed chain: permission
 * check, picker under request code 3, onActivityResult, upload, then saveBg, after which the new
 * image is loaded.
 */
package com.ralnenor.module_main.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

import cn.sharesdk.framework.Platform

import com.blankj.utilcode.util.ThreadUtils
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.getCommentText
import com.ralnenor.lib_base.ext.height
import com.ralnenor.lib_base.ext.margin
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.ext.setIconColor
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.lib_common.utils.AppUtils
import com.ralnenor.module_main.MainActivity
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.goDDIdentificationActivity
import com.ralnenor.module_main.activity.startDescription
import com.ralnenor.module_main.activity.FansFollowListActivity
import com.ralnenor.module_main.activity.LoginActivity
import com.ralnenor.module_main.activity.MediaPreviewActivity
import com.ralnenor.module_main.activity.MyFollowActivity
import com.ralnenor.module_main.activity.SettingActivity
import com.ralnenor.module_main.activity.UserInfoActivity
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.FragmentMineBinding
import com.ralnenor.module_main.databinding.FragmentMinePulishBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.model.isProfessionIdentify
import com.ralnenor.module_main.model.isAgencyIdentify
import com.ralnenor.module_main.model.isIDIdentify
import com.ralnenor.module_main.model.isDingIdentify
import com.ralnenor.module_main.model.identifyName
import com.ralnenor.module_main.utils.goSelectPics
import com.ralnenor.module_main.utils.getStringPaths
import com.ralnenor.module_main.utils.uploadFileSync
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.vm.MineViewModel
import com.ralnenor.module_main.widget.expandabletextview.app.StatusType
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.ScanUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.text.SimpleDateFormat

import kotlin.math.abs

import me.shouheng.utils.data.TimeUtils
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.store.FileUtils

/**
 * Every field in userInfo is read in one of two ways: the user_audit_* value wins when it is
 * non-empty, and the u_* value is the fallback. This rule holds in showUserInfo and in the avatar
 * and description click handlers alike.
 */
class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {
    /**
     * Turns true once the header has scrolled up by 100dp or more and false again below that. The
     * offset listener owns it, and the toolbar long-press reads it.
     */
    private var toolbarInTop = false

    /**
     * The order must match titleList in initView, because the adapter pairs pages and titles by
     * index.
     */
    private val fragments: List<BaseFragment<EmptyViewModel, FragmentMinePulishBinding>> = listOf(
        MinePublishFragment(),
        MineLikeCollectionFragment(2),
        MineLikeCollectionFragment(3),
    )

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_mine)
    }

    /**
     * Sets up the tabs and pager, the toolbar menu and the status-bar insets, then draws the
     * header from the cached user so it shows before any network reload.
     */
    override fun initView(view: View) {
        val titleList = listOf("作品", "赞过", "收藏")
        titleList.indices.forEach {
            mBinding.tabLayout.addTab(
                mBinding.tabLayout.newTab()
                    .setText(titleList[it])
            )
        }
        mBinding.viewPager.adapter = NormalFragmentAdapter(childFragmentManager, fragments, titleList)
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)

        // Returns true for every menu item, so each click is consumed even when the id matches
        // neither branch.
        mBinding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_share -> {
                    // Shares a snapshot of the cached user. Text falls back to a single space only
                    // when the description is null, so an empty string goes through unchanged.
                    val user = userInfo
                    val sharePram = Platform.ShareParams().apply {
                        title = user.u_nickname
                        imageUrl = user.u_avatar
                        text = user.u_description ?: " "
                        // The share link is share_h5_url with the user id appended as the target
                        // query parameter.
                        url = "${user.share_h5_url}?target=${user.u_id}"
                    }

                    requireActivity().basicShare(sharePram)
                }
                R.id.action_setting -> {
                    startActivity(Intent(activity, SettingActivity::class.java))
                }
            }
            true
        }
        // The toolbar and its background both grow by the status bar height, and the avatar's top
        // margin grows by the same amount. With a 24dp status bar, for example, the toolbar is
        // 74dp tall and the avatar starts at 90dp, which keeps it 16dp under the toolbar.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        mBinding.viewBgToolbar.apply {
            setPadding(0, statusBarHeight, 0, 0)
            height(50.dp + statusBarHeight)
        }
        mBinding.toolbar.apply {
            setPadding(0, statusBarHeight, 0, 0)
            height(50.dp + statusBarHeight)
        }
        mBinding.cvAvatar.margin(16.dp, 66.dp + statusBarHeight, 0, 0)

        // Draws the header from the cached user at once. The observer registered in
        // initViewObservable redraws it later with fresh data.
        showUserInfo(userInfo)
    }

    /**
     * Wires click handlers, the scroll listener and the userLiveData observer. Most navigation
     * goes through checkLogin and proceeds only when it returns true.
     */
    override fun initViewObservable() {
        mBinding.toolbar.setNavigationOnClickListener {
            // The scanner starts only after the permission check passes, using REQUEST_CODE_SCAN.
            // onActivityResult here acts only on request code 3.
            checkPermissionsWithDenied(
                activity as MainActivity,
                {
                    ScanUtil.startScan(activity, REQUEST_CODE_SCAN, null)
                },
                65288,
            )
        }
        mBinding.tvFollow.onDebouncedClick {
            if (requireActivity().checkLogin()) {
                startActivity(Intent(activity, MyFollowActivity::class.java))
            }
        }
        mBinding.tvFans.onDebouncedClick {
            if (requireActivity().checkLogin()) {
                startActivity(Intent(activity, FansFollowListActivity::class.java).apply {
                    // TYPE is set to 1 for the fans list. The !! makes a null bundle throw rather
                    // than start the activity without extras.
                    putExtras(arrayOf(FansFollowListActivity.TYPE to 1).toBundle()!!)
                })
            }

        }
        mBinding.tvLikes.onDebouncedClick {
        }
        // Opens the full description only when the status is STATUS_EXPAND. It uses the same text
        // choice as showUserInfo: the audit description, then u_description, then a fixed
        // placeholder.
        mBinding.tvDescription.setExpandOrContractClickListener({
            if (it == StatusType.STATUS_EXPAND) {
                val user = userInfo
                activity?.startDescription(
                    when {
                        user.user_audit_description.isNullOrEmpty() -> {
                            when {
                                user.u_description.isNullOrEmpty() -> "这人很懒，什么都没写哦~"
                                else -> user.u_description
                            }
                        }
                        else -> user.user_audit_description
                    }
                )
            }
        }, false)
        mBinding.tvDescription.onDebouncedClick {

        }
        mBinding.tvEdit.onDebouncedClick {
            startActivity(Intent(activity, UserInfoActivity::class.java))
        }

        // A long press on the toolbar opens the background picker only while the header is
        // expanded. The background image itself responds to a long press in any scroll state.
        mBinding.toolbar.setOnLongClickListener {
            if (!toolbarInTop) {
                selectBg()
            }
            true
        }
        mBinding.ivBg.setOnLongClickListener {
            selectBg()
            true
        }
        mBinding.tvLogin.onDebouncedClick {
            startActivity(Intent(activity, LoginActivity::class.java))
        }
        mBinding.tvName.onDebouncedClick {
            requireActivity().checkLogin()
        }
        mBinding.ivAvatar.onDebouncedClick {
            if (requireActivity().checkLogin()) {
                // Prefers the audit avatar over u_avatar. When both are null or empty, the handler
                // returns and no preview opens.
                val avatar = when {
                    userInfo.user_audit_avatar.isNullOrEmpty() -> userInfo.u_avatar
                    else -> userInfo.user_audit_avatar
                }
                if (avatar.isNullOrEmpty()) return@onDebouncedClick

                val intent = Intent(requireActivity(), MediaPreviewActivity::class.java)
                intent.putExtra("path", avatar)
                startActivity(intent)
            }
        }
        mBinding.tvVerify.onDebouncedClick {
            requireActivity().goDDIdentificationActivity()
        }
        // Runs on every scroll step. verticalOffset is 0 when the header is fully expanded and
        // grows more negative as it collapses.
        mBinding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // From -130dp onward, the toolbar background and top name are fully opaque. Above
                // that, the background alpha follows the offset: at -65dp it is 65/130, which is
                // 0.5.
                if (verticalOffset <= (-130).dp) {
                    mBinding.tvNameTop.alpha = 1f
                    mBinding.viewBgToolbar.alpha = 1f
                } else {
                    mBinding.viewBgToolbar.alpha = abs(verticalOffset * 1f / 130.dp)
                }

                // Crossing -100dp downward sets the top name's alpha only once, at the moment of
                // the switch. At -115dp, for example, it becomes |(-115+100)/30|, which is 0.5.
                // Toolbar icons turn black when collapsed and white again once back above -100dp.
                if (verticalOffset <= (-100).dp) {
                    if (!toolbarInTop) {
                        mBinding.tvNameTop.alpha = abs((verticalOffset + 100.dp) * 1f / 30.dp)
                        toolbarInTop = true
                        mBinding.toolbar.setIconColor(R.color.black)
                    }
                } else {
                    if (toolbarInTop) {
                        mBinding.tvNameTop.alpha = 0f
                        toolbarInTop = false
                        mBinding.toolbar.setIconColor(R.color.white)
                    }
                }
            }
        })
        // Each emission, such as the result of loadUserInfo, redraws the whole header through
        // showUserInfo.
        mViewModel.userLiveData.observe(this) { user ->
            showUserInfo(user)
        }
    }

    // 选择头部背景
    private fun selectBg() {
        // Returns at once for logged-out users, so the permission check and picker never start for
        // them.
        if (!isLogin) return
        checkPermissionsWithDenied(
            requireActivity() as MainActivity,
            {
                // request code 3 is handled in onActivityResult
                goSelectPics(3, isCrop = true)
            },
            65288,
            65281,
        )
    }

    /**
     * Redraws every header view from the given user. The counters and verify badge are always set,
     * and the login state then chooses between placeholder views and the user's own data.
     */
    private fun showUserInfo(user: UserInfoModel) {
        mBinding.tvFollow.setText(user.attention_num.getCommentText())
        mBinding.tvFans.setText(user.fans_num.getCommentText())
        mBinding.tvLikes.setText(user.like_num.getCommentText())
        // The first true check wins, so a user with several identifications shows the highest one:
        // profession 3, agency 2, ID 1, otherwise 0. The name is passed only when isDingIdentify
        // is true.
        mBinding.tvVerify.setStatus(
            when {
                user.isProfessionIdentify() -> 3
                user.isAgencyIdentify() -> 2
                user.isIDIdentify() -> 1
                else -> 0
            },
            if (user.isDingIdentify()) user.identifyName() else null,
        )
        // When logged out, the header shows fixed placeholder texts and default images, and it
        // hides share, edit, verify and both audit status indicators.
        if (!isLogin) {
            mBinding.tvName.text = "登录/注册"
            mBinding.tvDescription.text = "赶快登录发现更多精彩吧~"

            mBinding.toolbar.menu.findItem(R.id.action_share).isVisible = false
            mBinding.tvNameTop.gone()
            mBinding.tvEdit.gone()
            mBinding.tvLogin.visible()
            mBinding.tvVerify.gone()

            mBinding.ivAvatar.load(R.drawable.default_avatar)
            mBinding.ivBg.load(R.drawable.default_bg_mine)
            mBinding.ivVerifyStatus.gone()
            mBinding.tvAvatarVerifyStatus.gone()
        } else {
            mBinding.toolbar.menu.findItem(R.id.action_share).isVisible = true
            mBinding.tvNameTop.visible()
            mBinding.tvEdit.visible()
            mBinding.tvLogin.gone()
            mBinding.tvVerify.visible()

            // A non-empty audit nickname is shown in both name views and turns on ivVerifyStatus.
            // Otherwise u_nickname is shown and the indicator is hidden.
            if (user.user_audit_nickname.isNullOrEmpty()) {
                mBinding.tvName.text = user.u_nickname
                mBinding.tvNameTop.text = user.u_nickname
                mBinding.ivVerifyStatus.gone()
            } else {
                mBinding.ivVerifyStatus.visible()
                mBinding.tvName.text = user.user_audit_nickname
                mBinding.tvNameTop.text = user.user_audit_nickname
            }
            // The avatar follows the same rule with tvAvatarVerifyStatus. The background prefers
            // the audit image too but has no indicator. Both use a default drawable as
            // placeholder.
            if (user.user_audit_avatar.isNullOrEmpty()) {
                mBinding.tvAvatarVerifyStatus.gone()
                mBinding.ivAvatar.load(user.u_avatar, R.drawable.default_avatar)
            } else {
                mBinding.tvAvatarVerifyStatus.visible()
                mBinding.ivAvatar.load(user.user_audit_avatar, R.drawable.default_avatar)
            }
            if (user.user_audit_bg_img.isNullOrEmpty()) {
                mBinding.ivBg.load(user.u_bg_img, R.drawable.default_bg_mine)
            } else {
                mBinding.ivBg.load(user.user_audit_bg_img, R.drawable.default_bg_mine)
            }
            // The description falls back in three steps: audit text, then u_description, then a
            // placeholder sentence.
            if (user.user_audit_description.isNullOrEmpty()) {
                mBinding.tvDescription.setContent(
                    if (user.u_description.isNullOrEmpty()) "这人很懒，什么都没写哦~" else user.u_description
                )
            } else {
                mBinding.tvDescription.setContent(user.user_audit_description)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored before the
        // request code is checked.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 3) {
            val list: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            // Only the first selected path is uploaded.
            val path = list.getStringPaths()[0]

            // The uploaded URL is saved through the view model. On success that same URL is loaded
            // into the background, and on failure the message is toasted.
            upload(path) {
                mViewModel.saveBg(
                    it,
                    {
                        mBinding.ivBg.load(it, R.drawable.default_bg_mine)
                    },
                    {
                        toast(it)
                    }
                )
            }
        }
    }

    // 上传
    private fun upload(path: String, onUploadSuccess: (String) -> Unit) {
        // The loading view stays up until onNext reports completion or onFail fires, and both
        // paths hide it.
        showLoading()
        var fileKey: String? = null
        if (AppUtils.isImage(path)) {
            fileKey = FileUtils.getFileName(Uri.fromFile(File(path))).run {
                "/image/${TimeUtils.nowString(SimpleDateFormat("yyyyMMdd"))}/${AppUtils.getCurrentTime()}_$this"
            }
        }

        val successUrlList = arrayListOf<String>()
        uploadFileSync(
            requireActivity(),
            path,
            object : IUploadCallBack {
                // Progress and result callbacks post their view work to the main thread before
                // touching the loading view or toasting.
                override fun onProgress(index: Int, percentCurrent: Long) {
                    ThreadUtils.runOnUiThread {
                        loadingTxt("上传中${percentCurrent}%")
                    }
                }

                override fun onNext(
                    isComplete: Boolean,
                    imgUrl: String,
                    imageUrl: String?
                ) {
                    successUrlList.add(imgUrl)
                    // Calls onUploadSuccess once, with the URL from the onNext call that reports
                    // completion.
                    if (isComplete) {
                        ThreadUtils.runOnUiThread {
                            hideLoading()
                            onUploadSuccess(imgUrl)
                        }
                    }
                }

                override fun onFail(msg: String) {
                    ThreadUtils.runOnUiThread {
                        hideLoading()
                        toast("上传失败：$msg")
                    }
                }
            },
            fileKey,
        )
    }

    companion object {
        /**
         * Passed to ScanUtil.startScan as the request code.
         */
        val REQUEST_CODE_SCAN = 1
    }

    /**
     * Fetches fresh user data only when logged in. The observer then redraws the header.
     */
    override fun lazyLoadData() {
        if (isLogin) {
            mViewModel.loadUserInfo()
        }
    }

    /**
     * Redraws at once from the cached user, which matters after logging out, then refreshes from
     * the network when logged in.
     */
    override fun reloadData() {
        showUserInfo(userInfo)
        if (isLogin) {
            mViewModel.loadUserInfo()
        }
    }
}
