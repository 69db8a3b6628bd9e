/*
 * Shows one community circle's detail screen. initData asks CommunityDetailVM for the circle whose
 * uuid came in the intent, and each emission of communityDetailLiveData stores the model, requests
 * the follow status from AllCommunityViewModel and redraws the header through setLayout. setLayout
 * fills names, counts, description, avatar and a blurred cover, wires the post, manager and join
 * buttons, rebuilds the pinned list from the notice and tops, and builds the tab pager the first
 * time tabs arrive. The collapsing app bar offset drives the toolbar background, the top title and
 * the icon colors. Follow changes live in the local model and can be handed back to the caller on
 * back press.
 */
package com.ralnenor.module_community.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.invisible
import com.ralnenor.lib_base.ext.setIconColor
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.view.SpacesItemDecoration
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.adapter.CommunityDetailTopAdapter
import com.ralnenor.module_community.fragment.CommunityDetailListFragment
import com.ralnenor.module_community.manager.createCircleCheckIDIdentify
import com.ralnenor.module_community.manager.createPostCheckIDIdentify
import com.ralnenor.module_community.model.BaseShareModel
import com.ralnenor.module_community.model.CicleTab
import com.ralnenor.module_community.model.CommunityDetailModel
import com.ralnenor.module_community.model.CommunityDetailTopDataModel
import com.ralnenor.module_community.model.Notice
import com.ralnenor.module_community.model.PublicCircleItemModel
import com.ralnenor.module_community.model.PublicCircleModel
import com.ralnenor.module_community.model.Tops
import com.ralnenor.module_community.util.CommunityShareUtil
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_community.util.isNumber
import com.ralnenor.module_community.util.showCircleHead
import com.ralnenor.module_community.util.startCircleMemberActivity
import com.ralnenor.module_community.util.startCircleNoticeActivity
import com.ralnenor.module_community.util.startPostDetailActivity
import com.ralnenor.module_community.util.startSearchCircleActivity
import com.ralnenor.module_community.vm.AllCommunityViewModel
import com.ralnenor.module_community.vm.CommunityDetailVM
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityCommunityDetailBinding
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.utils.communityLog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar

import kotlin.math.abs

import me.shouheng.utils.ktx.onDebouncedClick

/**
 * Most click handlers read communityDetailModel, which is set only once the first detail response
 * arrives; the toolbar menu and onBackPressed check that it is initialized before use.
 */
class CommunityDetailActivity : BaseActivity<CommunityDetailVM, ActivityCommunityDetailBinding>(){

    companion object {
        const val COMMUNITY_ID = "community_id"

        const val CIRCLE_REQ = 8888
    }

    /**
     * Replaced on every detail emission; its followed flag is also flipped by followResult and
     * overwritten by circleFollowStatus.
     */
    private lateinit var communityDetailModel: CommunityDetailModel
    private var shareUtil: CommunityShareUtil? = null
    /**
     * Records whether the app bar has collapsed past -100dp, so icon colors are switched only when
     * that threshold is crossed and not on every offset event.
     */
    private var toolbarInTop = false

    /*圈子id*/
    private lateinit var uuid: String

    /**
     * Filled by setTabView; its size also gates setLayout, so later detail reloads do not rebuild
     * the pager.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    /**
     * Lets onResume skip its first call, since initData already issues the initial request.
     */
    private var isFirstLoad = true

    private val adapter = CommunityDetailTopAdapter()
    /**
     * Supplies the follow status that is requested after each detail load and observed in
     * initViewObservable.
     */
    private val allCommunityViewModel = AllCommunityViewModel(BaseApplication.getInstance())

    var fromId = -1
    /**
     * Position of this circle in the caller's list, returned with the follow state in
     * onBackPressed.
     */
    var currentPosition = -1


    override fun getDataBindingConfig(): DataBindingConfig {
        // The immersive status bar is set up before the layout is inflated from the returned
        // config.
        ImmersionBar.with(this).init()
        return  DataBindingConfig(R.layout.activity_community_detail)
    }


    override fun initParams() {
        // A missing extra becomes an empty id, which is still sent to requestCommunityDetail.
        uuid = intent.getStringExtra(COMMUNITY_ID)?: ""
        fromId = intent.getIntExtra("fragmentId", -1)
        // Defaults to 0 when the extra is absent, so onBackPressed takes the result path unless
        // the caller passes -1.
        currentPosition = intent.getIntExtra("position", 0)
    }

    override fun initView() {
        mBinding.creator.onDebouncedClick {
            // Virtual owners are opened with operatorId as it stands; real owners only when
            // operatorId is numeric, after converting it to Int. Otherwise the tap does nothing.
            val isVirtualUser = communityDetailModel.owner.isVirtualUser == 1
            if (isVirtualUser) {
                startCircleUserDetailActivity(communityDetailModel.owner.operatorId,
                    isVirtualUser
                )
            } else if (isNumber(communityDetailModel.owner.operatorId))
                startCircleUserDetailActivity(communityDetailModel.owner.operatorId.toInt(),
                    isVirtualUser
                )
        }

        mBinding.toolbar.apply {
            // Taps before the detail has loaded are swallowed; every branch returns true to mark
            // the item as handled.
            setOnMenuItemClickListener { item ->
                if (!::communityDetailModel.isInitialized) return@setOnMenuItemClickListener true
                when (item.itemId) {
                    R.id.share -> {
                        val shareModel = BaseShareModel()
                        shareModel.n_title = communityDetailModel.name
                        shareModel.n_id = uuid
                        shareModel.n_abstract = communityDetailModel.description
                        shareModel.n_cover_url = communityDetailModel.avatarUrl
                        // The shared link comes from a configured template, with its {uuid}
                        // placeholder replaced by this circle's id.
                        shareModel.share_h5_url =
                            Constant.getCommonParamString(Constant.CommonParamType.SHARE_PAGE_CIRCLE_URL_TEMPLATE)
                                .replace("{uuid}", uuid)
                        shareUtil?.shareModel = shareModel
                        shareUtil?.shareCircleDetail()
                    }
                    R.id.search -> {
                        startSearchCircleActivity(communityDetailModel.uuid)
                    }
                }

                true
            }
            // Icons start white; the offset listener below switches them to black once the bar
            // collapses.
            setIconColor(R.color.white)
        }
        // i is the app bar's vertical offset: 0 when expanded and negative as it collapses. Below
        // -130dp the toolbar background and the top title are fully opaque. Above that, the
        // background alpha is abs(i)/140dp, so -70dp gives 0.5.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
            if (i <= (-130).getDp()) {
                mBinding.tvNameTop.alpha = 1f
                mBinding.viewBgToolbar.alpha = 1f
            } else {
                mBinding.viewBgToolbar.alpha = abs(i * 1f / (140).getDp())
            }
            // Crossing -100dp upward turns the icons black once; scrolling back above -100dp hides
            // the top title and restores white icons.
            if (i <= (-100).getDp()) {
                if (i > (-130).getDp()) {
                    // Between -100dp and -130dp the top name's alpha follows every scroll step.
                    // An offset of -115dp gives (−15)/30, which is alpha 0.5.
                    mBinding.tvNameTop.alpha = abs((i + (100).getDp()) * 1f / (30).getDp())
                }
                if (!toolbarInTop) {
                    toolbarInTop = true
                    mBinding.toolbar.setIconColor(R.color.black)
                }
            } else if (toolbarInTop) {
                mBinding.tvNameTop.alpha = 0f
                toolbarInTop = false
                mBinding.toolbar.setIconColor(R.color.white)
            }
        })
        // 置顶区域
        val linearLayoutManager = LinearLayoutManager(this)
        // Pinned list showing the notice, if any, followed by pinned posts; it is filled by
        // setNoticeAndTops.
        mBinding.topPost.layoutManager = linearLayoutManager
        mBinding.topPost.adapter = adapter
        mBinding.topPost.addItemDecoration(SpacesItemDecoration((11).getDp()))


        adapter.addChildClickViewIds(R.id.toplayout)
        // Items of type 1 are pinned posts and open post detail. Any other type, which is the
        // notice at type 0, opens the notice screen with the viewer's admin type.
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = this.adapter.data[position]
            if (view.id == R.id.toplayout) {

                if(data.type == 1) {
                    startPostDetailActivity(data.uuid)

                } else {
                    startCircleNoticeActivity(
                        communityDetailModel.circleAdminType,
                        data.content,
                    uuid)
                }

            }
        }
        initShareModel()
    }

    private fun initShareModel() {
        // Created once; the toolbar share action fills its shareModel before each share.
        shareUtil = CommunityShareUtil(this, mBinding.viewPager, false, false)
    }

    override fun initViewObservable() {
        // A true error event closes the screen.
        mViewModel.errorEvent.observe(this) {
            if (it) {
                finish()
            }
        }
        // Runs on the first load and on every onResume reload. The field is stored first because
        // setLayout and canEditCircle read it.
        mViewModel.communityDetailLiveData.observe(this) {
            communityDetailModel = it
            allCommunityViewModel.getCircleFollows(it.uuid)
            setLayout()
            canEditCircle()
        }
        // 加入结果
        mViewModel.followResult.observe(this) {
            // Any emission flips the local followed flag instead of reading a value from the
            // response, so one emission per join or leave keeps it in step.
            communityDetailModel.followed = !(communityDetailModel.followed)
            setFollowButton(communityDetailModel.followed)
        }
        // 设置管理员
        mViewModel.setManager.observe(this) {
            if (it) {
                Log.e("test", "管理员取消成功")
            }
        }
        // 获取关注状态返回
        allCommunityViewModel.circleFollowStatus.observe(this) {
            // Only the first entry of the status list is used; an empty or null list leaves the
            // current state unchanged.
            if (!it.isNullOrEmpty()) {
                communityDetailModel.followed = it[0].followed
                setFollowButton(it[0].followed)
            }
        }
    }


    private fun canEditCircle() {
        // Only circleAdminType 2 gets the avatar click that opens the circle editor; for other
        // types no listener is set here.
        if (communityDetailModel.circleAdminType != 2) {
            return
        }
        mBinding.communityImg.onDebouncedClick {
            // The editor also requires the identity check from createCircleCheckIDIdentify to
            // pass.
            if (it.context != null && it.context.createCircleCheckIDIdentify()) {
                // Copies the current detail into a fresh PublicCircleModel, so the editor starts
                // from the circle's present values.
                val publicCircleModel = PublicCircleModel()
                publicCircleModel.circle = PublicCircleItemModel()

                publicCircleModel.circle?.uuid = communityDetailModel.uuid
                publicCircleModel.circle?.avatarUrl = communityDetailModel.avatarUrl
                publicCircleModel.circle?.coverUrl = communityDetailModel.coverUrl
                publicCircleModel.circle?.name = communityDetailModel.name
                publicCircleModel.circle?.categoryId = communityDetailModel.categoryId
                publicCircleModel.circle?.categoryName = communityDetailModel.categoryName
                publicCircleModel.circle?.description = communityDetailModel.description
                publicCircleModel.circle?.avatar = communityDetailModel.avatar
                publicCircleModel.circle?.nickname = communityDetailModel.nickname
                publicCircleModel.circle?.authorId = communityDetailModel.authorId
                publicCircleModel.circle?.notice = communityDetailModel.notice?.content
                // A circle without a notice sends an empty string.
                publicCircleModel.notice = publicCircleModel.circle?.notice?:""

                val tabs = communityDetailModel.tabs
                // When tabs is null, the model keeps its default tab list.
                tabs?.let {
                    publicCircleModel.tabs.clear()
                    for (t in tabs) {
                        publicCircleModel.tabs.add(CicleTab(t.title, t.type, t.uuid))
                    }
                }

                ShowWindowUtil.show(
                    Constant.ShowWindow.PUBLIC_CIRCLE_ATY,
                    model = publicCircleModel
                )
            }
        }
    }

    private fun setLayout() {
        mBinding.communityName.text = communityDetailModel.name
        mBinding.tvNameTop.text = communityDetailModel.name

        // 上报的流水
        val circleName = communityDetailModel.name?:"圈子详情"
        val circleId = uuid
        // Logs the visit with the circle's uuid and its name, or a fixed title when the name is
        // null.
        communityLog(typeId = "302", typeName = circleName, bizId = circleId)

        val followed = communityDetailModel.followerCount
        mBinding.followNum.text = "加入$followed"
        val number = communityDetailModel.publishedTopicCount
        mBinding.postNum.text = "帖子$number"
        // The creator label is filled only for a non-empty name and shown only for a non-blank
        // one; a null operator leaves the view as laid out.
        val owner = communityDetailModel.owner.operator
        if (owner != null) {
            with(mBinding.creator) {
                if (owner.isNotEmpty()) {
                    text = owner
                }
                if (owner.isNotBlank()) {
                    visible()
                }
            }
        }
        val description = communityDetailModel.description
        // A null description leaves the view untouched. An empty one makes it invisible while
        // keeping its space, and a non-empty one shows it and opens the full text on tap.
        if (description != null) {
            if (description.isEmpty()) {
                mBinding.describe.invisible()
            } else {
                mBinding.describe.visible()
                mBinding.describe.text = description
                mBinding.describe.onDebouncedClick{
                    startCircleNoticeActivity(
                    0,
                    communityDetailModel.description,
                    uuid,
                    "圈子描述")
                }
            }
        }

        // 加载圈子头像
        val photo = communityDetailModel.avatarUrl
        showCircleHead(mBinding.communityImg, photo)

        // 加载圈子背景
        val bgPhoto = communityDetailModel.coverUrl
        // The cover is center-cropped and blurred by GlideBlurTransformation before display.
        Glide.with(this).load(bgPhoto)
            .apply(RequestOptions.bitmapTransform(GlideBlurTransformation(this)))
            .into(mBinding.communityBg)
        // 发帖子
        mBinding.postTopic.setOnClickListener {
            // Opening the post editor requires login and a passing posting identity check.
            if (checkLogin() && it != null && it.context != null && it.context.createPostCheckIDIdentify()) {
                ShowWindowUtil.show(
                    Constant.ShowWindow.PUBLIC_POST_ATY,
                    model = communityDetailModel
                )
            }
        }
        // 如果管理员，设置管理员跳转
        if (communityDetailModel.circleAdminType == 2) {
            // Only circleAdminType 2 sees the arrow and gets the member management link.
            mBinding.ivArrow.visibility = View.VISIBLE
            mBinding.setManagerLayout.setOnClickListener {
                startCircleMemberActivity(communityDetailModel.uuid)
            }
        } else {
            mBinding.ivArrow.visibility = View.GONE
        }
        // 加入圈子
        setFollowButton(communityDetailModel.followed)

        // Requires login. A joined viewer leaves through delCircleFollow; when circleAdminType is
        // 1, a deleteSetManager request with the viewer's user id is sent first. A viewer who has
        // not joined joins through postCircleFollow. The button updates when followResult emits.
        mBinding.follow.onDebouncedClick {
            if (checkLogin()) {
                if (communityDetailModel.followed) {// 已加入
                    // 判断是不是管理员
                    if (communityDetailModel.circleAdminType == 1) {
                        // 如果是管理员先取消自己的管理员身份
                        mViewModel.deleteSetManager(
                            communityDetailModel.uuid,
                            getUserInfo().u_id.toString()
                        )
                    }
                    mViewModel.delCircleFollow(uuid)
                } else {
                    mViewModel.postCircleFollow(uuid)
                }
            }
        }
        // The pinned area is hidden only when there are no tops and no notice; either one alone
        // shows it.
        if ((communityDetailModel.tops == null || communityDetailModel.tops.isNullOrEmpty()) && communityDetailModel.notice == null) {
            mBinding.lineTop.gone()
            mBinding.topLayout.gone()
        } else {
            mBinding.lineTop.visible()
            mBinding.topLayout.visible()
            setNoticeAndTops()
        }

        // Tabs are built only while fragments is empty, so reloads from onResume keep the existing
        // pager and its pages.
        if(communityDetailModel.tabs != null
            && communityDetailModel.tabs.isNotEmpty()
            && fragments.size == 0) {
            setTabView()
        }
    }

    /**
     * Both states use white text; only the label and the background drawable differ.
     */
    private fun setFollowButton(followed: Boolean) {
        if(followed) {
            mBinding.follow.text = "已加入"
            mBinding.follow.setTextColor(Color.parseColor("#FFFFFF"))
            mBinding.follow.setBackgroundResource(R.drawable.bg_colorprim_w_5)
        } else {
            mBinding.follow.text = "加入"
            mBinding.follow.setTextColor(Color.parseColor("#FFFFFF"))
            mBinding.follow.setBackgroundResource(R.drawable.bg_colorprim_r_5)
        }
    }

    /**
     * 设置公告和置顶
     */
    private fun setNoticeAndTops() {
        // 重新整合置顶数据。
        val lsDetailModel = regroupTopData(communityDetailModel.notice, communityDetailModel.tops)

        // Replaces the adapter's list with the regrouped one on each reload.
        adapter.setNewInstance(lsDetailModel)
    }

    // 重新组合置顶数据--- 第一个为notice， 后面为tops。
    private fun regroupTopData(notice: Notice?, topsList: List<Tops>): ArrayList<CommunityDetailTopDataModel> {
        // Example: a notice plus two tops yields three items. The notice is at position 0 with
        // type 0, and the tops are at 1 and 2 with type 1. With no notice, the tops start at
        // position 0.
        val lsDetailModel = ArrayList<CommunityDetailTopDataModel>()
        // 先加公告
        notice?.let { lsDetailModel.add(CommunityDetailTopDataModel(0, notice.uuid, notice.content)) }
        // 再加置顶
        if (communityDetailModel.tops != null && !communityDetailModel.tops.isNullOrEmpty()) {
            // Tops are added only when the model's tops list is non-empty; topsList is that same
            // list, passed in by setNoticeAndTops.
            topsList.forEach {
                lsDetailModel.add(
                    CommunityDetailTopDataModel(1, it.uuid, it.title)
                )
            }
        }
        return lsDetailModel
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows initData's request, so only later resumes, such as returning
        // from a post or member screen, reload the detail.
        if (isFirstLoad) {
            isFirstLoad = false
        } else {
            mViewModel.requestCommunityDetail(uuid)
        }
    }

    override fun initData() {
        mViewModel.requestCommunityDetail(uuid)
    }

    private fun setTabView() {
        // 整合标签
        val tabs = communityDetailModel.tabs
        val id = communityDetailModel.uuid
        titles.clear()
        fragments.clear()
        mBinding.tabLayout.removeAllTabs()
        // Each tab's type picks the list kind for its fragment: 0 latest, 1 hottest, 2 selected, 3
        // activity, 4 topic. All are scoped to this circle's uuid.
        for (i in tabs.indices) {
            val title = tabs[i].title
            titles.add(title)
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(title))
            when(tabs[i].type) {
                0 -> fragments.add(CommunityDetailListFragment(CommunityDetailListFragment.CommunityDetailListType.LASTEST, id, "", ""))
                1 -> fragments.add(CommunityDetailListFragment(CommunityDetailListFragment.CommunityDetailListType.HOTEST, id, "", ""))
                2 -> fragments.add(CommunityDetailListFragment(CommunityDetailListFragment.CommunityDetailListType.SELECTED, id, "", ""))
                3 -> fragments.add(CommunityDetailListFragment(CommunityDetailListFragment.CommunityDetailListType.ACTIVITY, id, "", ""))
                4 -> fragments.add(CommunityDetailListFragment(CommunityDetailListFragment.CommunityDetailListType.TOPIC, id, "", ""))
            }
        }
        mBinding.viewPager.adapter =
            NormalFragmentAdapter(supportFragmentManager, fragments, titles)
        // Keeps every page alive, so switching tabs does not recreate the lists.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        // Selecting a tab bolds its trimmed title and unselecting makes it normal again, by
        // replacing the text with a styled SpannableString.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.text == null) return
                val textString = tab.text.toString().trim()
                val finText: CharSequence = textString
                val spannableString = SpannableString(textString)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, finText.length, 17)
                tab.text = spannableString
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.text == null) return
                val textString = tab.text.toString().trim()
                val finText: CharSequence = textString
                val spannableString = SpannableString(textString)
                spannableString.setSpan(StyleSpan(Typeface.NORMAL), 0, finText.length, 17)
                tab.text = spannableString
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // 修改宽度
        modifyTabWidth()
    }

    /**
     * 修改TabLayout宽度
     */
    private fun modifyTabWidth() {
        // Each tab gets a minimum width of 17dp per title character, so a four-character title
        // gets at least 68dp.
        var i = 0
        val tabsCount = titles.size
        while (i < tabsCount) {
            val tab = mBinding.tabLayout.getTabAt(i)
            if(tab != null) {
                tab.view?.minimumWidth = titles[i].length * 17.getDp()
            }

            // The first tab is bolded here directly, because it is already selected when the
            // listener is attached.
            if (i == 0) {
                // 第一个顺便加了加粗效果了
                val textString = tab?.text.toString().trim()
                val finText: CharSequence = textString
                val spannableString = SpannableString(textString)
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, finText.length, 17)
                tab?.text = spannableString
            }
            i++
        }

    }

    override fun onBackPressed() {
        // 将此时的数据设置更新。
        if(currentPosition != -1) {
            // The result carries position, fragmentId, the follow flag, the follower count and the
            // uuid, so the caller can update its row. Without a loaded model, the screen finishes
            // with no result set.
            if (::communityDetailModel.isInitialized) {
                val intent = Intent()
                intent.putExtra("position", currentPosition)
                intent.putExtra("fragmentId", fromId)
                intent.putExtra("followed", communityDetailModel.followed)
                intent.putExtra("followedCnt", communityDetailModel.followerCount)
                intent.putExtra("uuid", communityDetailModel.uuid)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
        else {
            super.onBackPressed()
        }
    }
    /**
     * 自定义模糊 变换
     */
    class GlideBlurTransformation(private val context: Context) :
        CenterCrop() {
        /**
         * Crops to the target size first, then blurs at half that size with radius 5. A 1080x600
         * target yields a blurred 540x300 bitmap for the view to scale up.
         */
        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            val bitmap = super.transform(pool, toTransform, outWidth, outHeight)
            return blurBitmap(context, bitmap, 5f, outWidth / 2, outHeight / 2)
        }

        /**
         * 模糊效果
         *
         * @param context     上下文
         * @param image       模糊的图片
         * @param blurRadius  模糊强度
         * @param outWidth    宽
         * @param outHeight   高
         */
        private fun blurBitmap(
            context: Context,
            image: Bitmap,
            blurRadius: Float,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {

            // The RenderScript blur needs API 17; on older devices the cropped image is returned
            // unblurred.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                val inputBitmap = Bitmap.createScaledBitmap(image, outWidth, outHeight, false)
                // Output target with the scaled input's size; the blur writes into it and it is
                // then returned.
                val outputBitmap = Bitmap.createBitmap(inputBitmap)
                val rs = RenderScript.create(context)
                val theIntrinsic =
                    ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
                val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
                theIntrinsic.setRadius(blurRadius)
                theIntrinsic.setInput(tmpIn)
                theIntrinsic.forEach(tmpOut)
                tmpOut.copyTo(outputBitmap)
                // All RenderScript objects are destroyed after the result is copied out, releasing
                // their native resources.
                tmpIn.destroy()
                tmpOut.destroy()
                theIntrinsic.destroy()
                rs.destroy()
                return outputBitmap
            }
            return image
        }
    }


}
