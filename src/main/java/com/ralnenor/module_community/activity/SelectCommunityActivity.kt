/*
 * Shows a tabbed pager of circle lists, one tab per channel from the view model, plus a create
 * button. setTabView builds titles, tabs and fragments in one loop, wires the pager, and attaches
 * onTabSelect only after all of that. The listener then gives the selected tab a custom text view
 * and removes it from the tab just left. The create button opens the public-circle window only
 * when both the login check and the identity check return true.
 */
package com.ralnenor.module_community.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.fragment.AllCommunityFragment
import com.ralnenor.module_community.fragment.MyCommunityFragment
import com.ralnenor.module_community.fragment.MyFollowCommunityFragment
import com.ralnenor.module_community.manager.createCircleCheckIDIdentify
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_community.vm.MoreServiceViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivitySelectCommunityBinding
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.model.ChannelItem
import com.google.android.material.tabs.TabLayout

class SelectCommunityActivity : BaseActivity<MoreServiceViewModel, ActivitySelectCommunityBinding>() {
    // 各频道fragment集合
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_select_community)
    }

    //自己的频道列表数据
    private lateinit var channelList: ArrayList<ChannelItem>


    override fun initView() {
        mBinding.tvTitle.text = "更多服务"
        mBinding.imgBack.setOnClickListener {
            finish()
        }
        loginCheck()
        // onTabSelect is attached after setupWithViewPager has already selected tab 0. Moving to
        // tab 1 and back therefore fires onTabSelected for tab 0 and gives it its custom view.
        mBinding.tabLayout.getTabAt(1)?.select()
        mBinding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * Wires the create button and loads the channel list that drives the tabs.
     */
    private fun loginCheck() {
        mBinding.tvCreate.setOnClickListener {
            if (checkLogin(this)) {
                it?.context?.let { context ->
                    if (context.createCircleCheckIDIdentify()) {
                        ShowWindowUtil.show(Constant.ShowWindow.PUBLIC_CIRCLE_ATY)
                    }
                }
            }
        }
        channelList = mViewModel.communityDetailChannelData
        setTabView(channelList)

    }

    private fun setTabView(datas: List<ChannelItem>) {
        titles.clear()
        fragments.clear()
        mBinding.tabLayout.removeAllTabs()
        // Detached while tabs are removed and re-added, so those selection changes do not reach
        // onTabSelect.
        mBinding.tabLayout.removeOnTabSelectedListener(onTabSelect) //先移除监听器
        // 根据自己的频道数据 添加选项卡
        datas.indices.forEach { i ->
            val title = datas[i].name
            titles.add(title)

            // 装载选项卡集合
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(title))


            // Only ids 0, 1 and 2 add a fragment. Titles and fragments stay index-aligned for the
            // adapter only when every channel id is one of these.
            when (datas[i].id) {
                0 -> { // 全部小圈
                    fragments.add(AllCommunityFragment())
                }
                1 -> { // 我关注的小圈
                    fragments.add(MyFollowCommunityFragment())
                }
                2 -> { // 我创建的小圈
                    fragments.add(MyCommunityFragment())
                }
            }


        }
        mBinding.viewPager.adapter =
            NormalFragmentAdapter(supportFragmentManager, fragments, titles)
        // Keeps as many pages alive as there are channels, so every circle list survives switching
        // tabs.
        mBinding.viewPager.offscreenPageLimit = titles.size
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        //重新设置监听器
        mBinding.tabLayout.addOnTabSelectedListener(onTabSelect)
    }


    private val onTabSelect = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.community_tab_item, mBinding.tabLayout as ViewGroup?, false) as TextView
            // Takes the title at the tab layout's selected position, which is the tab just
            // selected when this runs.
            view.text = titles[mBinding.tabLayout.selectedTabPosition]
            tab?.customView = view
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Clearing the custom view returns the tab to its default title display.
            tab?.customView = null
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}
