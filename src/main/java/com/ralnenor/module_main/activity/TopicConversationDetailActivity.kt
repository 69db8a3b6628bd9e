/*
 * Shows a discussion topic with three tabbed feeds under a collapsing header that has follow,
 * share and join actions. initView builds the toolbars and the ViewPager with its fragments, and
 * each onResume reloads the topic through TopicConversationDetailViewModel, so topicModel and the
 * follow button are refreshed whenever the page comes back into view. topicModel is the shared
 * state: sharing, following and the join dialog all read it and do nothing useful until a load
 * succeeds. App-bar offsets drive the toolbar background fade, the compact title and icon colour,
 * and the status-bar icon style, with toolbarInTop limiting changes to threshold crossings.
 * GSYVideoManager is paused, resumed and released alongside the activity lifecycle.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import cn.sharesdk.framework.Platform
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.height
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.setIconColor
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityTopicConversationDetailBinding
import com.ralnenor.module_main.fragment.TopicArticalFragment
import com.ralnenor.module_main.fragment.TopicHotFragment
import com.ralnenor.module_main.manager.checkIDIdentify
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.model.ArticleBean
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.utils.showNormalDialog
import com.ralnenor.module_main.vm.TopicConversationDetailViewModel
import com.ralnenor.module_main.widget.showAddNewsDialog
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import me.shouheng.utils.ktx.toast

/**
 * Puts the topic id under "id" and the tab under "tab" as intent extras.
 */
fun Activity.startTopicConversationDetailActivity(id: Int, tab: Int? = 1) {
    val intent = Intent(this, TopicConversationDetailActivity::class.java)
        .putExtra("id", id)
        .putExtra("tab", tab)
    startActivity(intent)
}

class TopicConversationDetailActivity :
    BaseActivity<TopicConversationDetailViewModel, ActivityTopicConversationDetailBinding>() {

    /**
     * Tracks whether the header is collapsed past -100dp so the icon colour, title alpha and
     * status-bar flags change only on crossing.
     */
    private var toolbarInTop: Boolean = false
    /**
     * Public and mutable; the follow callback writes is_attention back into it before refreshing
     * the button.
     */
    var topicModel: HotTopicModel? = null
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_topic_conversation_detail)
    }

    override fun initView() {
        ImmersionBar.with(this).init()
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        mBinding.viewBgToolbar.setPadding(0, statusBarHeight, 0, 0)
        mBinding.viewBgToolbar.height(50.dp + statusBarHeight)
        mBinding.toolbar.setPadding(0, statusBarHeight, 0, 0)
        mBinding.toolbar.height(statusBarHeight + 50.dp)

        setLoadSir(mBinding.cl)
        mBinding.toolbarTop.setNavigationOnClickListener {
            finish()
        }
        titles.add("热门")
        titles.add("文章")
        titles.add("视频")
        // Pages are a hot feed, an article feed and a hot-feed fragment built with 2, in the same
        // order as the titles above. Each page reads the same topic id from the intent.
        val fragment1 = TopicHotFragment()
        val fragment2 = TopicArticalFragment()
        val fragment3 = TopicHotFragment(2)
        fragment1.topicId = intent.getIntExtra("id", 0)
        fragment2.topicId = intent.getIntExtra("id", 0)
        fragment3.topicId = intent.getIntExtra("id", 0)
        fragments.add(fragment1)
        fragments.add(fragment2)
        fragments.add(fragment3)
        mBinding.viewPager.adapter =
            NormalFragmentAdapter(supportFragmentManager, fragments, titles)
        // 绑定
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.currentItem = 0
        mBinding.viewPager.offscreenPageLimit = 3
        // Icons start white because the header starts expanded over the cover image.
        mBinding.toolbar.setIconColor(R.color.white)
    }

    override fun onRetryBtnClick() {
        initTopicData()
    }

    private fun initTopicData() {
        // onSuccess stores topicModel before loadSuccess because changeAttentionStatus reads the
        // field rather than its argument. On error, join is hidden and a dialog shows the server
        // message or a fallback text; confirming it finishes the activity.
        mViewModel.loadTopicInfo(intent.getIntExtra("id", 0), 0,
            onSuccess = {
                topicModel = it
                loadSuccess(it)
                mBinding.toolbarTop.gone()
            },
            onError = {
                mBinding.toolbarTop.visible()
                mBinding.joinTopic.gone()
                showNormalDialog(this, it?.errorMsg ?: "该话题已被禁用", 1, method = { finish() })
            })
    }

    private fun loadSuccess(it: HotTopicModel) {
        // An empty cover URL is turned into null so the placeholder background is used.
        mBinding.ivBg.load(
            if (!TextUtils.isEmpty(it.cover_url)) it.cover_url else null,
            R.drawable.topic_conversation_top_bg
        )
        mBinding.tvTitle.text = it.title.toString()
        mBinding.tvTopTitle.text = it.title.toString()
        mBinding.tvTopicHotNum.text = "${it.discuss_num}讨论 · ${it.read_num}阅读"
        mBinding.tvContent.visibility = if (TextUtils.isEmpty(it.introduction)) View.GONE else View.VISIBLE
        mBinding.tvContent.setContent(it.introduction)
        // The avatar is loaded only when a URL exists; otherwise the view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(it.avatar)) {
            GlideUtils.setDefaultImages(this, mBinding.ivAvatar, it.avatar)
        }
        changeAttentionStatus()
    }

    /**
     * Only is_attention == 1 counts as followed; any other value, including null, shows the follow
     * state. isSelected lets the button's drawable show each state.
     */
    fun changeAttentionStatus() {
        if (topicModel == null) return
        if (topicModel!!.is_attention == 1) {
            mBinding.tvAttention.text = "已关注"
            mBinding.tvAttention.isSelected = true
        } else {
            mBinding.tvAttention.text = "关注"
            mBinding.tvAttention.isSelected = false
        }
    }

    override fun initViewObservable() {

        mBinding.toolbar.setOnMenuItemClickListener { item ->
            if (item?.itemId == R.id.action_share) {
                topicModel?.let {
                    // The share card uses fixed text and a fixed image when the topic has no
                    // cover. onShareClick reports the share to the view model using id!!, which
                    // throws if the id is null.
                    val sp = Platform.ShareParams()
                    sp.title = it.title
                    sp.text = "来自晨光资讯APP的话题"
                    if (!TextUtils.isEmpty(it.cover_url)) sp.imageUrl = it.cover_url
                    else sp.imageUrl =
                        "https://obs.news-app.example/image/20211215/e3e37619846b564daabdd2b50f0149fd.png?width=144&height=144"
                    sp.url = it.share_hottopic_url.toString()

                    basicShare(
                        sp,
                        onShareClick = { _ ->
                            mViewModel.addShareHotTopicNum(it.id!!)
                        },
                        title = it.title,
                        pBizId = "67",
                        bizId = it.id.toString()
                    )
                }
            }
            // Every menu click is consumed, even when it is not the share item or no topic is
            // loaded.
            return@setOnMenuItemClickListener true
        }

        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        mBinding.appBarLayout.addOnOffsetChangedListener { layout, i ->
            if (i <= (-130).dp){
                mBinding.tvTopTitle.alpha = 1f
                mBinding.viewBgToolbar.alpha = 1f
            }
            else{
                // The background alpha follows |i| / 130dp, e.g. i = -65dp gives 0.5; from -130dp
                // onward it is fixed at 1.
                mBinding.viewBgToolbar.alpha = Math.abs(i.toFloat() * 1 / 130.dp)
            }


            if (i <= (-100).dp) {
                if (!toolbarInTop) {
                    toolbarInTop = true
                    mBinding.toolbar.setIconColor(R.color.black)
                    // Title alpha is set only at the moment of crossing, from how far past -100dp
                    // the offset is: i = -115dp gives 15/30 = 0.5. Below -130dp the branch above
                    // sets it to 1.
                    mBinding.tvTopTitle.alpha = Math.abs((i + 100.dp).toFloat() * 1 / 30.dp)
                    // In the collapsed state the light-status-bar flag gives dark status icons
                    // over the opaque toolbar; the expanded state drops it so icons stay light
                    // over the cover.
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            } else {
                if (toolbarInTop) {
                    mBinding.tvTopTitle.alpha = 0f
                    toolbarInTop = false
                    mBinding.toolbar.setIconColor(R.color.white)
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            }
        }

        mBinding.tvAttention.setOnClickListener {
            if (checkLogin(this)) {
                if (topicModel == null) {
                    return@setOnClickListener
                }
                topicModel?.let {
                    // Asks for the opposite of the current state (follow unless is_attention is
                    // 1). The reported result is written back into the model before the button is
                    // redrawn, and failures only show a toast.
                    mViewModel.follow(it.id!!,
                        it.is_attention != 1,
                        success = { attention ->
                            topicModel!!.is_attention = if (attention) 1 else 0
                            changeAttentionStatus()
                        }, fail = { message -> toast(message) }
                    )
                }
            }
        }


        mBinding.joinTopic.setOnClickListener {
            // Posting needs both a logged-in user and a passed identity check; the dialog is then
            // preset with this topic.
            if (checkLogin(this) && checkIDIdentify()) {
                showBtmDialog()
            }
        }
    }

    private fun showBtmDialog() {
        val dialog = showAddNewsDialog(this, true)
        // With no loaded topic the dialog gets null, so no topic is preset.
        dialog?.setTopic(if (topicModel != null) {
            ArticleBean().apply {
                talkLists = arrayListOf(topicModel!!)
            }
        } else null)
    }


    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    /**
     * Reloading here, rather than once at creation, refreshes counts and follow state after
     * returning from other screens; it also triggers the first load.
     */
    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
        initTopicData()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onBackPressed() {
        // backFromWindowFull returns true when it exits a fullscreen video, and that back press is
        // consumed instead of closing the page.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

}
