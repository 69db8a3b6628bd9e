/*
 * Shows one topic's detail page: a collapsing header with the topic name, a collect toggle, a
 * share action and a pager of topic lists. The topic uuid from the launching intent drives the
 * detail request, the collect requests and both list fragments. The observers in
 * initViewObservable fill the share fields, the title and the collect state once the detail
 * arrives. Collect taps go through the collectPending guard, and the result observer flips the
 * local collected flag. The app-bar offset drives the toolbar's fade and its icon colour.
 */
package com.ralnenor.module_community.activity

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

import androidx.fragment.app.Fragment

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.setIconColor
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.fragment.TopicListFragment
import com.ralnenor.module_community.manager.createPostCheckIDIdentify
import com.ralnenor.module_community.model.BaseShareModel
import com.ralnenor.module_community.model.CommunityTopicModel
import com.ralnenor.module_community.model.TopicDetailModel
import com.ralnenor.module_community.util.CommunityShareUtil
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_community.vm.TopicDetailViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityTopicDetailBinding
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.utils.communityLog
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.abs

/**
 * The screen is built in BaseActivity order: initView wires the listeners, initData reads the uuid
 * and starts the requests, and initViewObservable reacts to the view model.
 */
class TopicDetailActivity :
    BaseActivity<TopicDetailViewModel, ActivityTopicDetailBinding>() {

    companion object {
        const val UUID = "uuid"
    }

    /**
     * Tracks the shown collect state; it is set from the server's favorited value and then flipped
     * on each collect result.
     */
    private var collected = false
    /**
     * Set while a collect or uncollect request is in flight, so extra taps send nothing until a
     * result or REFRESH_ERROR clears it.
     */
    private var collectPending = false
    private var shareUtil: CommunityShareUtil? = null
    /**
     * Remembers whether the toolbar is in its collapsed look, so icon colours change only when
     * that state changes.
     */
    private var toolbarInTop = false
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    private var uuid = ""
    private lateinit var channelList: ArrayList<ChannelItem>
    /**
     * Handed to the post window; setUi fills its displayName, so posts made before the detail
     * loads carry no name.
     */
    private var topicModel = CommunityTopicModel()

    /**
     * The share fields are filled when the detail arrives and are read only when the share item is
     * tapped.
     */
    private var shareSubjectId = ""
    private var shareTitle = ""
    private var shareImageUrl = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        // The immersion bar is set up before the layout config is returned.
        ImmersionBar.with(this).init()
        return DataBindingConfig(R.layout.activity_topic_detail)
    }

    override fun initView() {
        mBinding.postTopic.setOnClickListener {
            // Posting needs a login check first, then the identity check on the view's context;
            // failing either one opens nothing.
            if (checkLogin(this)) {
                if (it?.context?.createPostCheckIDIdentify() == true) {
                    ShowWindowUtil.show(
                        Constant.ShowWindow.PUBLIC_POST_ATY,
                        model = topicModel
                    )
                }
            }
        }
        mBinding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_share -> {
                    // The share model is built at tap time, so it uses whatever detail has arrived
                    // so far, with the subject id put into the page template's {uuid} slot.
                    shareUtil?.shareModel =
                        BaseShareModel().apply {
                            n_title = shareTitle
                            n_id = shareSubjectId
                            n_abstract = "点击查看热点详情"
                            n_cover_url = shareImageUrl
                            share_h5_url = Constant.getCommonParamString(Constant.CommonParamType.SHARE_PAGE_SUBJECT_URL_TEMPLATE)
                                .replace("{uuid}", shareSubjectId)
                        }
                    shareUtil?.shareTopicDetail()
                }
            }
            // Returning true marks every menu click as handled, not only share.
            true
        }
        mBinding.toolbar.setIconColor(R.color.white)
        // verticalOffset is zero when the bar is expanded and goes negative as it collapses.
        mBinding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset <= (-130).getDp()) {
                mBinding.tvNameTop.alpha = 1f
                mBinding.viewBgToolbar.alpha = 1f
            } else {
                // The background fades in over the first 130dp, e.g. -65dp gives alpha 0.5.
                mBinding.viewBgToolbar.alpha = abs(verticalOffset * 1f / 130.getDp())
            }
            if (verticalOffset <= (-100).getDp()) {
                if (verticalOffset > (-130).getDp()) {
                    // Between 100dp and 130dp the title alpha follows every offset, from how far
                    // past 100dp it is over a 30dp range; e.g. 115dp gives 0.5.
                    mBinding.tvNameTop.alpha =
                        abs((verticalOffset + 100.getDp()) * 1f / 30.getDp())
                }
                // Crossing 100dp switches the icons to black only once, not on every offset.
                if (!toolbarInTop) {
                    toolbarInTop = true
                    mBinding.toolbar.setIconColor(R.color.black)
                }
            } else {
                // Scrolling back above 100dp hides the top title and restores white icons, again
                // only on the transition.
                if (toolbarInTop) {
                    mBinding.tvNameTop.alpha = 0f
                    toolbarInTop = false
                    mBinding.toolbar.setIconColor(R.color.white)
                }
            }
        }
        initShareModel()
    }

    override fun initData() {
        // The uuid must be read before setTabView, because the list fragments are created with it.
        uuid = intent.getStringExtra(UUID)
        channelList = mViewModel.getTopicDetailChannelData()
        setTabView(channelList)

        // The collect button is shown and wired only for a logged-in user, and otherwise is
        // removed from the layout.
        if (isLogin()) {
            mBinding.collect.visible()
            mBinding.collect.setOnClickListener {
                if (collectPending) return@setOnClickListener
                collectPending = true
                if (collected) {
                    // The request sent depends on the current collected flag; the icon changes
                    // only when the result arrives.
                    mViewModel.deleteCollectTopic(uuid)
                } else {
                    mViewModel.postCollectTopic(uuid)
                }
            }
        } else {
            mBinding.collect.gone()
        }
        mViewModel.getTopicDetailData(uuid)
    }

    private fun initShareModel() {
        shareUtil = CommunityShareUtil(this, mBinding.cl, false, false)
    }

    override fun initViewObservable() {
        mViewModel.topicDetailLiveData.observe(this) {
            // Share fields are set before the UI so a share tap sees the same detail the page
            // shows.
            initShareData(it)
            setUi(it)
        }
        mViewModel.result.observe(this) {
            collectPending = false
            // The flag is flipped, not read from the response, so each result is taken to confirm
            // the request that the current state chose.
            if (collected) {
                collected = false
                mBinding.collect.setBackgroundResource(R.drawable.ic_topic_collect)
            } else {
                collected = true
                mBinding.collect.setBackgroundResource(R.drawable.ic_topic_has_collect)
            }
        }
        // A detail error whose code is above 99999999 closes the page.
        mViewModel.errorLiveData.observe(this) {
            finish()
        }
        // A failed collect or uncollect posts no result but REFRESH_ERROR, so the next tap sends
        // again.
        mViewModel.viewStatus.observe(this) {
            if (it == ViewStatus.REFRESH_ERROR) collectPending = false
        }
    }

    private fun initShareData(data: TopicDetailModel) {
        shareSubjectId = data.uuid
        // The share title is taken from name, while the page shows displayName.
        shareTitle = data.name
        shareImageUrl = "https://obs.news-portal.example/image/20211215/e3e37619846b564daabdd2b50f0149fd.png?width=144&height=144"
    }

    private fun setUi(data: TopicDetailModel) {
        mBinding.topicName.text = data.displayName
        mBinding.tvNameTop.text = data.displayName

        // The server's favorited value replaces any local collected state each time a detail is
        // delivered.
        if (data.favorited) {
            collected = true
            mBinding.collect.setBackgroundResource(R.drawable.ic_topic_has_collect)
        } else {
            collected = false
            mBinding.collect.setBackgroundResource(R.drawable.ic_topic_collect)
        }

        topicModel.displayName = data.displayName

        // The view is logged with the display name and the page uuid.
        communityLog(typeId = "304", typeName = data.displayName, bizId = uuid)
    }

    //设置Tab
    private fun setTabView(list: List<ChannelItem>) {
        titles.clear()
        fragments.clear()
        // The listener re-spans the trimmed tab text bold on select and normal on unselect, and
        // returns early when a tab has no text.
        mBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.text ?: return
                val str = tab.text.toString().trim()
                val spanText = SpannableString(str)
                spanText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    str.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tab.text = spanText
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.text ?: return
                val str = tab.text.toString().trim()
                val spanText = SpannableString(str)
                spanText.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    0,
                    str.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tab.text = spanText
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        mBinding.tabLayout.removeAllTabs()
        val size = list.size
        for (i in 0 until size) {
            val strRes = list[i].name
            titles.add(strRes)
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(strRes))
            // Channel id 0 maps to the latest list and id 1 to the hottest list, both for this
            // topic's uuid.
            when (list[i].id) {
                0 -> {
                    val fragment =
                        TopicListFragment().getInstance(
                            TopicListFragment.TopicListType.LASTEST,
                            uuid
                        )
                    fragments?.add(fragment)
                }
                1 -> {
                    val fragment =
                        TopicListFragment().getInstance(
                            TopicListFragment.TopicListType.HOTEST,
                            uuid
                        )
                    fragments?.add(fragment)
                }
            }
        }
        mBinding.viewPager.adapter =
            NormalFragmentAdapter(supportFragmentManager, fragments, titles)

        // setupWithViewPager rebuilds the tabs from the adapter's titles, so width and bold
        // styling are applied afterwards.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        modifyTabWidth()
    }

    private fun modifyTabWidth() {
        val size = titles.size
        for (i in 0 until size) {
            val tab: TabLayout.Tab? =
                mBinding.tabLayout.getTabAt(i)
            // The minimum width scales with the title length, e.g. a 4-character title gets at
            // least 68dp.
            tab?.view?.minimumWidth = titles[i].length * (17.getDp())
            // The first tab starts selected, so it is bolded here to match the style onTabSelected
            // gives.
            if (i == 0) {
                val str = tab?.text.toString().trim()
                val spanText = SpannableString(str)
                spanText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    str.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tab?.text = spanText
            }
        }
    }

}
