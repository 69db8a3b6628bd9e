/*
 * Shows one list of hot-topic groups in a RecyclerView, with a TabLayout above it that has one tab
 * per list entry, and keeps the two in step. loadData fills the shared list, rebuilds the tabs and
 * refreshes the adapter. Scrolling selects the tab of the first visible row, and picking a tab
 * scrolls that row to the top. lastSelectTitlePos records the position both paths last synced to,
 * so the change one path makes does not trigger the other. Tapping a row opens a detail screen
 * chosen by its type code.
 */
package com.ralnenor.module_main.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.HotListAdapter
import com.ralnenor.module_main.databinding.ActivityHotListBinding
import com.ralnenor.module_main.model.HotListModel
import com.ralnenor.module_main.utils.startDetailActivity
import com.ralnenor.module_main.vm.HotListVM
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lxj.androidktx.core.divider
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 今日热点
 */
class HotListActivity:BaseActivity<HotListVM,ActivityHotListBinding>() {
    /**
     * Shared by the adapter, the scroll listener and loadData; its indexes match tab indexes
     * because each entry gets exactly one tab, in order.
     */
    private val list=ArrayList<HotListModel>()
    /**
     * Starts at -1 so the first real position always differs and gets synced.
     */
    private var lastSelectTitlePos:Int=-1
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_hot_list)
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarView(R.id.viewStatus).init()
        // Registers the list as the load-state target for BaseActivity, and onRetryBtnClick
        // reloads through initData.
        setLoadSir(mBinding.rvList)
        mBinding.rvList.layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        mBinding.rvList.divider(Color.parseColor("#F5F5F5"),6.getDp())
        // The callback gets title, type, articleId and id, and routes on the type code.
        mBinding.rvList.adapter=HotListAdapter(list){title,type,articleId,id->
            when(type){
                50,4,5->{
                     when(type){
                        50->{//热点详情页
                            // For type 50 the topic id is taken from title, not id; a null title
                            // falls back to 0.
                            startTopicActivity(title?.toInt()?:0)
                        }
                        4->{//名家观点详情页
                            // For type 4 the topic id comes from id, with 0 when it is null.
                            startTopicActivity(id?.toInt()?:0)
                        }
                        5->{//直播
                            // For type 5, id is passed as a nullable Int with no fallback.
                            startLiveVideoDetail(id?.toInt())
                        }
                    }
                }
                else->{
                    // Every other type goes to the generic detail screen.
                    startDetailActivity(type,title,articleId)
                }
            }
        }
    }

    override fun initViewObservable() {
        mBinding.ivBack.onDebouncedClick {
            finish()
        }

        mBinding.rvList.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reads the manager from the view each time; a null cast result leaves firstPos
                // null and nothing happens.
                val layoutMange:LinearLayoutManager?= mBinding.rvList.layoutManager as LinearLayoutManager?
                val firstPos=layoutMange?.findFirstVisibleItemPosition()
                if (firstPos==null||firstPos!=lastSelectTitlePos){
                    firstPos?.run {
                        // findFirstVisibleItemPosition returns -1 when no row is shown, and the
                        // bound also guards against a list shorter than the tab count.
                        if (this>=0&&this<list.size){
                            lastSelectTitlePos=this
                            // When the first visible row moves from 2 to 3, lastSelectTitlePos
                            // becomes 3 before tab 3 is selected, so onTabSelected sees no change
                            // and does not scroll back.
                            mBinding.tabLayout.getTabAt(this)?.select()
                        }
                    }
                }
            }
        })
    }

    override fun onRetryBtnClick() {
        initData()
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    private fun loadData(){
        mViewModel.load({
            list.clear()
            list.addAll(it)
            // Clears the old tabs before adding new ones, so a reload does not leave duplicates
            // behind.
            mBinding.tabLayout.removeAllTabs()
            list.forEach {   hotList->
                mBinding.tabLayout.run {
                    addTab(newTab().setText(hotList.name))
                }
            }
            mBinding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                // Reads selectedTabPosition rather than the tab argument to get the index.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    mBinding.tabLayout.selectedTabPosition.run {
                        // Skips the scroll when the selection came from the scroll listener, which
                        // already set lastSelectTitlePos.
                        if (lastSelectTitlePos!=this){
                            // With offset 0, the chosen row is placed at the top of the list.
                            val layoutManager:LinearLayoutManager?=mBinding.rvList.layoutManager as LinearLayoutManager?
                            layoutManager?.scrollToPositionWithOffset(this,0)
                            lastSelectTitlePos=this
                        }
                    }
                }
            })
            // Runs after the list and tabs are both rebuilt, so rows and tabs share the same
            // indexes.
            mBinding.rvList.adapter?.notifyDataSetChanged()
        },{ })
    }
}
