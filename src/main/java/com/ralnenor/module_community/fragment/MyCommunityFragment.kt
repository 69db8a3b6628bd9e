/*
 * Shows the logged-in user's own community posts, filtered by audit state, with pull-to-refresh
 * and paging. The three tab buttons set auditStatus. refreshData then maps it to the status and
 * displayStatus request values, resets paging and asks the view model for page 0, while load-more
 * bumps page and requests the next one. Results come back through view model LiveData:
 * allCViewStatus updates refreshStatus, which decides whether list data replaces or extends the
 * adapter and how the refresh layout finishes. Without a login a prompt is shown instead, and
 * onResume rechecks login while that prompt is visible.
 */
package com.ralnenor.module_community.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.adapter.CommunityChildListAdapter
import com.ralnenor.module_community.model.CommunityListChildEntity
import com.ralnenor.module_community.util.startCommunityDetailActivity
import com.ralnenor.module_community.vm.MyCommunityViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentMyCommunityBinding
import com.ralnenor.module_main.manager.forceToStartLoginActivity
import com.ralnenor.module_main.manager.isLogin
import com.lxj.androidktx.core.vertical

/**
 * auditStatus is the starting filter. initStatus checks the matching button, the first refreshData
 * uses it, and the tab clicks overwrite it.
 */
class MyCommunityFragment(var auditStatus: AuditStatus = AuditStatus.STATUS_NORMAL) :
    BaseFragment<MyCommunityViewModel, FragmentMyCommunityBinding>() {

    private lateinit var communityListAdapter: CommunityChildListAdapter
    /**
     * Zero-based page index: refreshData resets it to 0 and each load-more increments it before
     * requesting.
     */
    private var page = 0
    /**
     * Read by the list observer to choose replace (REFRESH) or append. It is set here on refresh
     * and load-more, then overwritten by whatever allCViewStatus posts.
     */
    private var refreshStatus = Constant.RefreshStatus.REFRESH
    private var size = 20
    /**
     * The defaults "1" and "1" equal what setRequestParam gives for STATUS_NORMAL.
     */
    private var displayStatus: String = "1"
    private var status = "1"

    /**
     * 审核状态
     */
    enum class AuditStatus {
        STATUS_AUDITING,
        STATUS_UNPASS,
        STATUS_NORMAL
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_my_community)
    }

    override fun initView(view: View) {
        setLoadSir(mBinding.rvMainList)

        communityListAdapter = CommunityChildListAdapter(CommunityChildListAdapter.TYPE.TYPE_MY_COMMUNITY)

        mBinding.auditing.setOnClickListener {
            auditStatus = AuditStatus.STATUS_AUDITING
            refreshData()
        }
        mBinding.unpass.setOnClickListener {
            auditStatus = AuditStatus.STATUS_UNPASS
            refreshData()
        }
        mBinding.normal.setOnClickListener {
            auditStatus = AuditStatus.STATUS_NORMAL
            refreshData()
        }
        mBinding.refresh.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                refreshData()
            }
            setOnLoadMoreListener {
                // Set to LOADMORE before the request so the data observer appends. The request
                // reuses the status and displayStatus from the last refreshData.
                refreshStatus = Constant.RefreshStatus.LOADMORE
                page++
                mViewModel.requestMyCommunityData(status, displayStatus, page, size)
            }
        }
        mBinding.rvMainList.vertical()
        mBinding.rvMainList.adapter = communityListAdapter
        communityListAdapter.notifyDataSetChanged()
        communityListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (auditStatus == AuditStatus.STATUS_NORMAL) {
                val item = adapter.data[position] as CommunityListChildEntity
                when (view.id) {
                    R.id.cl_type_hor -> {

                        val originId = item.uuid
                        // The detail screen opens only for a non-empty uuid and while the fragment
                        // still has an activity.
                        if (!originId.isNullOrEmpty()) {
                            activity?.let {
                                it.startCommunityDetailActivity(originId)
                            }
                        }
                    }
                    R.id.follow_status -> {
                        // The follow call is chosen from the item's current followed flag; a
                        // success reaches the followResult observer, which reloads the list.
                        if (item.followed) {
                            mViewModel.delCircleFollow(item.uuid)
                        } else {
                            mViewModel.postCircleFollow(item.uuid)
                        }
                    }
                }
            }
        }

        // Runs before showWin so the checked tab matches auditStatus before the first request.
        initStatus()

        mBinding.login.setOnClickListener {
            activity?.let { it1 ->
                it1.forceToStartLoginActivity()
            }
        }

        showWin()
    }

    private fun showWin() {
        if (isLogin()) {
            mBinding.layoutNoLogin.gone()
            mBinding.layoutMain.visible()
            // Data is requested only when logged in.
            refreshData()
        } else {
            mBinding.layoutNoLogin.visible()
            mBinding.layoutMain.gone()
        }
    }

    private fun refreshData() {
        // The adapter status and the request values are set before the request. resetNoMoreData
        // re-enables load-more after an earlier end of data.
        page = 0
        refreshStatus = Constant.RefreshStatus.REFRESH
        communityListAdapter.setStatus(auditStatus)
        setRequestParam()
        mBinding.refresh.resetNoMoreData()
        mViewModel.requestMyCommunityData(status, displayStatus, page, size)
    }

    private fun initStatus() {
        when (auditStatus) {
            AuditStatus.STATUS_AUDITING -> {
                mBinding.auditing.isChecked = true
            }
            AuditStatus.STATUS_UNPASS -> {
                mBinding.unpass.isChecked = true
            }
            AuditStatus.STATUS_NORMAL -> {
                mBinding.normal.isChecked = true
            }
        }
    }

    /**
     * 根据审核状态设置请求参数值
     */
    private fun setRequestParam() {
        // For example, STATUS_UNPASS gives status "2" with displayStatus "0", while auditing gives
        // "0" for both.
        when (auditStatus) {
            AuditStatus.STATUS_AUDITING -> {
                displayStatus = "0"
                status = "0"
            }
            AuditStatus.STATUS_UNPASS -> {
                displayStatus = "0"
                status = "2"
            }
            AuditStatus.STATUS_NORMAL -> {
                displayStatus = "1"
                status = "1"
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mViewModel.showListViewLoading.observe(this, Observer {
            // When loading stops, the refresh indicator always ends. NO_MORE_DATA ends load-more
            // for good, and ERROR also hides the empty view.
            if (!it) {
                mBinding.refresh.finishRefresh()
                if (refreshStatus == Constant.RefreshStatus.NO_MORE_DATA) {
                    mBinding.refresh.finishLoadMoreWithNoMoreData()
                } else if (refreshStatus == Constant.RefreshStatus.ERROR) {
                    mBinding.nodata.visibility = View.GONE
                    mBinding.refresh.finishLoadMore()
                } else {
                    mBinding.refresh.finishLoadMore()
                }
            }
        })
        mViewModel.allCViewStatus.observe(this, Observer {
            // The list observer reads this field, so the value posted here last picks replace or
            // append.
            refreshStatus = it
        })
        mViewModel.communityListDataLD.observe(this, Observer {
            // An empty first page shows the empty view. An empty load-more page, for example page
            // 2, marks the end of data instead.
            if (it.content.isNullOrEmpty()) {
                if (refreshStatus == Constant.RefreshStatus.REFRESH) {
                    mBinding.nodata.visibility = View.VISIBLE
                    mBinding.rvMainList.visibility = View.GONE
                } else {
                    mBinding.refresh.finishRefresh()
                    mBinding.refresh.finishLoadMoreWithNoMoreData()
                }
            } else {
                mBinding.nodata.visibility = View.GONE
                mBinding.rvMainList.visibility = View.VISIBLE
                if (refreshStatus == Constant.RefreshStatus.REFRESH) {
                    communityListAdapter.setNewInstance(it.content)
                    mBinding.refresh.finishRefresh()
                    mBinding.refresh.finishLoadMore()
                } else {
                    // content is not null here because the null or empty case was handled above.
                    communityListAdapter.addData(it.content!!)
                    mBinding.refresh.finishRefresh()
                    mBinding.refresh.finishLoadMore()
                }
            }
        })
        mViewModel.followResult.observe(this, Observer {
            // Any follow change reloads page 0 with the current filter, dropping pages loaded
            // beyond it.
            refreshData()
        })
        mViewModel.followError.observe(this, Observer {
            ToastUtils.showShort(it)
        })
    }

    override fun onResume() {
        super.onResume()
        // Rechecks only while the login prompt is showing, so coming back from login loads data
        // without reloading a list that is already shown.
        if (mBinding.layoutNoLogin.visibility == View.VISIBLE) {
            showWin()
        }
    }

}
