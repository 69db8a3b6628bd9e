/*
 * Builds the "my community" screen as tabs over a view pager, with one page per channel item from
 * the view model. initParams reads the showTab extra, which decides the starting audit status of
 * the channel-0 fragment. initView sets the title and back button, then setTabView fills titles
 * and fragments together, attaches the pager adapter and links the tab layout. A tab listener
 * bolds the selected tab's text and sets unselected tabs back to normal. modifyTabWidth bolds the
 * first tab at start. onListItemInserted does nothing here.
 */
package com.ralnenor.module_community.activity

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_community.fragment.MyCommunityFragment
import com.ralnenor.module_community.fragment.MyFollowCommunityFragment
import com.ralnenor.module_community.model.CommunityListChildModel
import com.ralnenor.module_community.vm.ActivityMyCommunityViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityMyCommunmityBinding
import com.ralnenor.module_main.model.ChannelItem
import com.google.android.material.tabs.TabLayout

class MyCommunityActivity : BaseListActivity<ActivityMyCommunityViewModel, ActivityMyCommunmityBinding, CommunityListChildModel>() {

    companion object {
        /**
         * Compared with the SHOW_TAB extra; only this exact value puts the channel-0 fragment in
         * STATUS_AUDITING.
         */
        const val MY_COMMUNITY = "myCommunity"
        const val SHOW_TAB = "showTab"
    }

    private var showTab: String? = null
    /**
     * fragments and titles are passed together to NormalFragmentAdapter and are filled in the same
     * loop.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    private lateinit var channelList : ArrayList<ChannelItem>

    override fun initParams() {
        super.initParams()
        showTab = intent.getStringExtra(SHOW_TAB)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_my_communmity)
    }

    override fun initView() {
        mBinding.tvTitle.text = "我的社区"
        mBinding.imgBack.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
        channelList = mViewModel.communityDetailChannelData
        setTabView(channelList)
    }

    private fun setTabView(channel: List<ChannelItem>) {
        // Both lists and all existing tabs are cleared first, so calling setTabView again rebuilds
        // them instead of appending duplicates.
        titles.clear()
        fragments.clear()
        mBinding.tabLayout.removeAllTabs()
        var channelSize = channel.size
        for (i in 0 until channelSize) {
            titles.add(channel[i].name)
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(channel[i].name))
            // Only channel ids 0 and 1 add a fragment; a channel with any other id still adds a
            // title and a tab.
            when (channel[i].id) {
                0 -> {
                    // Example: showTab "myCommunity" gives STATUS_AUDITING; null or any other
                    // string gives STATUS_NORMAL.
                    val status = if (MY_COMMUNITY == showTab) {
                        MyCommunityFragment.AuditStatus.STATUS_AUDITING
                    } else {
                        MyCommunityFragment.AuditStatus.STATUS_NORMAL
                    }
                    fragments.add(MyCommunityFragment(status))
                }
                1 -> {
                    fragments.add(MyFollowCommunityFragment())
                }
            }
        }
        mBinding.viewPager.adapter = NormalFragmentAdapter(supportFragmentManager, fragments, titles)
        // The tab layout is linked to the pager after its adapter is set, so tabs and pages are
        // tied to the same adapter.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        // The style is applied by replacing each tab's text with a SpannableString. The span
        // covers the whole trimmed text, so bold and normal switch together with selection.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Skips a null tab or a tab with no text, so no empty span is built.
                if (tab?.text == null) return
                var textString = tab.text.toString().trim() //设置字体为加粗
                val spannableString = SpannableString(textString)
                // The span runs from 0 to the trimmed length. For example, " 社区 " is trimmed to
                // "社区" and styled over 0 to 2.
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, textString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tab.text = spannableString
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.text == null) return
                var textString = tab.text.toString().trim() //设置字体为常规
                val spannableString = SpannableString(textString)
                spannableString.setSpan(StyleSpan(Typeface.NORMAL), 0, textString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tab.text = spannableString
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Adding a listener does not report the tab that is already selected, so the first tab is
        // bolded here by hand.
        modifyTabWidth()
    }


    /**
     * Bolds only the tab at index 0; the other tabs keep their plain text until the selection
     * changes.
     */
    private fun modifyTabWidth() {
        val size = titles.size
        for (i in 0 until size) {
            val tab = mBinding.tabLayout.getTabAt(i)
            // getTabAt returns null for an index past the current tab count; such indexes are
            // skipped.
            if (tab != null) {

                if(i == 0){ //第一个是加粗的
                    var textString = tab.text.toString().trim() //设置字体为加粗
                    val spannableString = SpannableString(textString)
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, textString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    tab.text = spannableString
                }
            }
        }
    }

    /**
     * Left empty: this screen shows no list data of its own, and its pages come from the
     * fragments.
     */
    override fun onListItemInserted(
        totalData: ObservableList<CommunityListChildModel>,
        nowData: ArrayList<CommunityListChildModel>,
        isRefresh: Boolean
    ) {
    }
}
