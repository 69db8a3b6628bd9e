/*
 * Shows the logged-in user's followed communities as a paged, pull-to-refresh list, plus a
 * horizontal strip of recently viewed circles, or a login prompt when no user is logged in.
 * initView wires the adapters and listeners, then calls showWin, which checks login and asks the
 * view model for the list and the recent views. initViewObservable reacts to the view model's
 * LiveData by filling the adapters and closing the refresh layout's spinners. refreshStatus is
 * shared by both sides: refresh and loadMore set it before each request, the view model may
 * overwrite it, and the observers read it to choose between replacing and appending rows.
 */
package com.ralnenor.module_community.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.view.SpacesItemHorizontalDecoration
import com.ralnenor.module_community.Constant.RefreshStatus
import com.ralnenor.module_community.adapter.CommunityChildListAdapter
import com.ralnenor.module_community.adapter.CommunityLatestViewsAdapter
import com.ralnenor.module_community.model.CommunityListChildEntity
import com.ralnenor.module_community.model.LastestViewCircleEntity
import com.ralnenor.module_community.util.startCommunityDetailActivity
import com.ralnenor.module_community.vm.MyFollowCommunityViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentMyFollowCommunityBinding
import com.ralnenor.module_main.manager.forceToStartLoginActivity
import com.ralnenor.module_main.manager.isLogin
import com.lxj.androidktx.core.horizontal
import com.lxj.androidktx.core.vertical
import me.shouheng.utils.ui.ToastUtils

class MyFollowCommunityFragment : BaseFragment<MyFollowCommunityViewModel, FragmentMyFollowCommunityBinding>() {

    private var nowData: List<CommunityListChildEntity>? = null
    /**
     * The list observer reads this to decide whether new rows replace the adapter data (REFRESH)
     * or are appended; allCViewStatus can also overwrite it.
     */
    private var refreshStatus = RefreshStatus.REFRESH
    private var pageSize = 20
    /**
     * Zero-based page index: refresh resets it to 0 and loadMore increments it before requesting,
     * so the first load-more asks for page 1 with 20 items.
     */
    private var pageNumber = 0
    private var currentPosition: Int = 0
    private lateinit var latestViewsAdapter: CommunityLatestViewsAdapter
    var onItemClicked: Boolean = false

    private lateinit var communityListAdapter : CommunityChildListAdapter

    override fun getDataBindingConfig(): DataBindingConfig =
            DataBindingConfig(R.layout.fragment_my_follow_community)

    override fun initView(view: View) {
        setLoadSir(mBinding.rvCommunityChildList)
        latestViewsAdapter = CommunityLatestViewsAdapter()
        communityListAdapter = CommunityChildListAdapter(CommunityChildListAdapter.TYPE.TYPE_MY_FOLLOW_COMMUNITY)
        latestViewsAdapter.setOnItemChildClickListener{adapter, vView, position ->
            val curData = adapter.data[position] as CommunityListChildEntity
            if (vView.id == R.id.cl_type_ver){
                activity?.startCommunityDetailActivity(curData.uuid,)
            }
        }
        // The recent-views strip scrolls horizontally, with dp spacing applied between its items.
        mBinding.rvLatestViews.apply {
            horizontal()
            addItemDecoration(SpacesItemHorizontalDecoration(23.dp, 17.dp, 17.dp))
            adapter = latestViewsAdapter
        }
        latestViewsAdapter.setOnItemChildClickListener{adapter, vView, position ->
            val curData = adapter.data[position] as LastestViewCircleEntity
            if (vView.id == R.id.cl_type_ver){
                activity?.startCommunityDetailActivity(curData.itemId,)
            }
        }

        mBinding.refresh.setEnableLoadMore(true)
        mBinding.refresh.setEnableRefresh(true)

        // 下拉刷新
        mBinding.refresh.setOnRefreshListener {
            // Pull-down reruns showWin, so login is checked again before page 0 and the recent
            // views are reloaded.
            showWin()
        }
        // 上拉加载
        mBinding.refresh.setOnLoadMoreListener {
            loadMore()
        }
        communityListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val curData = adapter.data[position] as CommunityListChildEntity
            when (view.id) {
                R.id.cl_type_hor -> {
                    curData?.let {
                        // A null uuid leaves the let block, so no screen is opened.
                        val itemId = curData.uuid ?: return@let
                        // Request code 8888 lets onActivityResult write the detail screen's follow
                        // changes back to this row by its position.
                        activity?.startCommunityDetailActivity(itemId, this.id, position, 8888,)
                    }
                }
                R.id.follow_status -> {
                    val uuid = curData.uuid
                    // Both follow calls need the circle id, so a missing one stops here with a
                    // toast.
                    if (uuid.isNullOrEmpty()) {
                        ToastUtils.showShort("uuid is null")
                        return@setOnItemChildClickListener
                    }
                    currentPosition = position
                    // The current followed flag picks the request; the row itself only changes
                    // when followResult emits.
                    if (curData.followed) { //已关注，删除关注
                        mViewModel.delCircleFollow(uuid)
                    } else {
                        mViewModel.postCircleFollow(uuid)
                    }
                }
            }
        }
        mBinding.rvCommunityChildList.apply {
            vertical()
            adapter = communityListAdapter
        }
        communityListAdapter.notifyDataSetChanged()
        mBinding.login.setOnClickListener{
            activity?.forceToStartLoginActivity()
        }
        showWin()
    }

    private fun showWin() {
        // When logged out only the visibility flips and no request is made, so the list keeps
        // whatever it already held.
        if (isLogin()) {
            mBinding.refresh.visible()
            mBinding.layoutNoLogin.gone()
            refresh()
            mViewModel.getLastestViewCircle()
        } else {
            mBinding.refresh.gone()
            mBinding.layoutNoLogin.visible()
        }
    }

    private fun loadMore() {
        refreshStatus = RefreshStatus.LOADMORE
        pageNumber++
        mViewModel?.apply {
            requestMyFollowCommunityData(pageNumber, pageSize)
        }
    }

    private fun refresh() {
        // Example: after three load-mores pageNumber is 3; refresh sets it back to 0 and requests
        // page 0 with 20 items.
        if (isLogin()) {
            refreshStatus = RefreshStatus.REFRESH
            pageNumber = 0
            // Clears the no-more-data state left by an earlier last page, so load-more works again
            // after a refresh.
            mBinding.refresh.resetNoMoreData()
            mViewModel?.apply {
                requestMyFollowCommunityData(pageNumber, pageSize)
            }
        }
    }

    override fun initViewObservable() {
        mViewModel?.apply {
            // The view model can replace refreshStatus here, for example with NO_MORE_DATA or
            // ERROR, before the loading flag turns off.
            allCViewStatus.observe(this@MyFollowCommunityFragment, {
                refreshStatus = it
            })
            showListViewLoading.observe(this@MyFollowCommunityFragment, {
                // Only the end of loading is handled: both spinners stop, and NO_MORE_DATA also
                // blocks further load-more.
                if (!it) {
                    mBinding.refresh.finishRefresh()
                    if (refreshStatus == RefreshStatus.NO_MORE_DATA) { // 没有更多数据
                        mBinding.refresh.finishLoadMoreWithNoMoreData()
                    } else if (refreshStatus == RefreshStatus.ERROR) {
                        mBinding.nodata.visibility = View.GONE
                        mBinding.refresh.finishLoadMore()
                    } else {
                        mBinding.refresh.finishLoadMore()
                    }
                }
            })
            communityListChilidModelLD.observe(this@MyFollowCommunityFragment) {
                val contents = it.content
                // An empty first page shows the no-data view, while an empty later page marks the
                // end of the list.
                if (contents.isNullOrEmpty()) {
                    if (refreshStatus == RefreshStatus.REFRESH) { // 没有数据
                        mBinding.nodata.visibility = View.VISIBLE
                        mBinding.rvCommunityChildList.visibility = View.GONE
                    } else {
                        mBinding.refresh.finishRefresh()
                        mBinding.refresh.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    mBinding.nodata.visibility = View.GONE
                    mBinding.rvCommunityChildList.visibility = View.VISIBLE
                    if (refreshStatus == RefreshStatus.REFRESH) { // 默认进入页面是刷新状态,这时候需设置新的数据源
                        communityListAdapter.setNewInstance(it.content)
                        mBinding.refresh.finishRefresh()
                        mBinding.refresh.finishLoadMore()
                    } else {
                        communityListAdapter.addData(it.content)
                        mBinding.refresh.finishRefresh() // 加载更多的状态
                        mBinding.refresh.finishLoadMore()
                    }
                }
            }

            followResult.observe(this@MyFollowCommunityFragment) {
                // Every row whose uuid matches takes the returned flag, so the list shows the
                // server's answer rather than the tapped state.
                it?.let { followStatus ->
                    communityListAdapter.data.forEachIndexed { index, communityListChildEntity ->
                        if (communityListChildEntity.uuid == followStatus.uuid) { //对应社圈唯一ID
                            communityListChildEntity.followed = followStatus.followed
                            communityListAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
            followError.observe(this@MyFollowCommunityFragment) {
                com.blankj.utilcode.util.ToastUtils.showShort(it)
            }
            lastViewsLiveData.observe(this@MyFollowCommunityFragment) {
                // The strip and its headers are made visible only when there is at least one
                // entry.
                if(it != null && it.content != null && it.content.size > 0){
                    mBinding.text.visible()
                    mBinding.rvLatestViews.visible()
                    mBinding.head.visible()
                }
                // Each emission replaces the strip's data rather than adding to it.
                latestViewsAdapter.setNewInstance(it.content.toMutableList())
                latestViewsAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A row is updated only by the detail screen opened with request code 8888, and only when
        // it finishes with RESULT_OK.
        if (requestCode == 8888 && resultCode == Activity.RESULT_OK) {
            data?.let { data ->
                val position = data.getIntExtra("position", -1)
                try {
                    val childData = communityListAdapter.data[position]
                    // The uuid check confirms the row at that position is still the same circle;
                    // if the list was reloaded in the meantime, the result is dropped.
                    if (childData.uuid == data.getStringExtra("uuid")) {
                        childData.followed = data.getBooleanExtra("followed", false)
                        childData.followerCount = data.getIntExtra("followedCnt", 0)
                        communityListAdapter.notifyItemChanged(position)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips reloading when the list is showing and the recent views are visible. Otherwise,
        // for example on return from the login screen while the prompt is still up, showWin checks
        // login again and loads.
        if(mBinding.layoutNoLogin.visibility != View.VISIBLE && mBinding.rvLatestViews.visibility == View.VISIBLE){
            return
        }
        showWin()
    }
}
