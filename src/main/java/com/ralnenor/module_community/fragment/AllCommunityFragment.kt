/*
 * Shows circle categories in a left-hand parent list and the selected category's circles in a
 * paged, pull-to-refresh child list, with a search overlay that hosts a results fragment. Loading
 * starts in lazyLoadData, which fetches parents. The parent list observer then selects the first
 * parent and calls refreshChildData. The refresh or load-more status stored in refreshStatus
 * decides whether a child page replaces or extends the list and how the refresh layout's footer
 * closes. Follow toggles, follow-status lookups and detail-screen results all update child rows in
 * place by matching uuid.
 */
package com.ralnenor.module_community.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_community.Constant.RefreshStatus
import com.ralnenor.module_community.adapter.CommunityChildListAdapter
import com.ralnenor.module_community.adapter.CommunityParentListAdapter
import com.ralnenor.module_community.model.CommunityListChildEntity
import com.ralnenor.module_community.model.CommunityParentListModel
import com.ralnenor.module_community.util.startCommunityDetailActivity
import com.ralnenor.module_community.vm.AllCommunityViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.SearchFragmentAdapter
import com.ralnenor.module_main.databinding.FragmentAllCommunityBinding
import com.ralnenor.module_main.manager.checkLogin
import com.lxj.androidktx.core.vertical
import me.shouheng.utils.ktx.gone
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.ktx.visible
import com.ralnenor.module_community.Constant

class AllCommunityFragment : BaseFragment<AllCommunityViewModel, FragmentAllCommunityBinding>() {

    private lateinit var communityParentListAdapter: CommunityParentListAdapter

    private lateinit var communityChildListAdapter: CommunityChildListAdapter

    private var clearList = false

    /**
     * Zero-based page index of the child list: reset to 0 by refreshChildData and raised by one on
     * each load-more.
     */
    private var pageNumber = 0

    private val pageSize = 20

    /**
     * Parent whose children are listed; it is set from the first parent when the parent list
     * arrives and from a tapped parent afterwards.
     */
    private var currentParentUUID = ""

    /**
     * Set locally before each request and replaced by allCViewStatus. The loading and child-list
     * observers read it to choose between replacing the list, appending to it and closing the
     * footer.
     */
    private var refreshStatus = RefreshStatus.REFRESH

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_all_community)
    }

    override fun initView(view: View) {
        setLoadSir(mBinding.rvChildList)

        mBinding.refresh.run {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnRefreshListener {
                refreshChildData()
            }
            setOnLoadMoreListener {
                loadMoreData()
            }
        }

        mBinding.tvCancel.onDebouncedClick {
            mBinding.run {
                searchCircleLayout.visible()
                ivClear.visible()
                searchLayout()
            }
        }

        // Cancel hides the results overlay and the clear icon and empties the query, which also
        // runs the text watcher's empty branch.
        mBinding.tvCancel.onDebouncedClick {
            mBinding.run {
                searchCircleLayout.gone()
                ivClear.gone()
                etSearch.setText("")
            }
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Clearing the text hides the clear icon and any open results. Typing only shows
                // the clear icon; results appear once Enter is pressed.
                if (charSequence.isNullOrEmpty()) {
                    mBinding.ivClear.gone()
                    mBinding.searchCircleLayout.gone()
                } else {
                    mBinding.ivClear.visible()
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        // Only the Enter key's ACTION_UP with non-blank text opens the results and consumes the
        // event. Blank text shows a toast, and every other key returns false so the field handles
        // it normally.
        mBinding.etSearch.setOnKeyListener { _, i, event ->
            if (i == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    val content = mBinding.etSearch.text.toString()
                    if (content.trim().isNotEmpty()) {
                        searchLayout()
                        return@setOnKeyListener true
                    } else {
                        toast("输入内容不能为空")
                    }
                }
            }
            false
        }

        mBinding.ivClear.onDebouncedClick {
            mBinding.run {
                it.gone()
                searchCircleLayout.gone()
                etSearch.setText("")
            }
        }

        communityParentListAdapter = CommunityParentListAdapter()
        // Tapping a parent moves the single selected flag to that row, redraws the list, stores
        // its uuid and reloads its children from page 0.
        communityParentListAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (view.id == R.id.cl_container) {
                var master = baseQuickAdapter.data as MutableList<CommunityParentListModel>
                master.filter { it.selected }.forEach {
                    it.selected = false
                }
                master[position].selected = true
                communityParentListAdapter.setNewInstance(master)
                communityParentListAdapter.notifyDataSetChanged()
                currentParentUUID = master[position].uuid
                clearList = true
                refreshChildData()
            }
        }
        mBinding.rvParentList.vertical()
        mBinding.rvParentList.adapter = communityParentListAdapter

        communityChildListAdapter = CommunityChildListAdapter(CommunityChildListAdapter.TYPE.TYPE_ALL_COMMUNITY)
        communityChildListAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val entity = baseQuickAdapter.data[position] as CommunityListChildEntity
            when (view.id) {
                // Opens the circle detail screen with request code 8888, which onActivityResult
                // matches to write the returned follow state back into this row.
                R.id.cl_type_hor -> {
                    entity.uuid?.let { title ->
                        activity?.let {
                            it.startCommunityDetailActivity(title, id, position, 8888)
                        }
                    }
                }
                R.id.follow_status -> {
                    //关注取关
                    activity?.let {
                        // Only for a logged-in user; a followed circle is unfollowed, otherwise
                        // followed, and the outcome arrives through followResult.
                        if (checkLogin(it)) {
                            if (entity.followed) {
                                mViewModel.delCircleFollow(entity.uuid)
                            } else {
                                mViewModel.postCircleFollow(entity.uuid)
                            }
                        }
                    }

                }
            }
        }
        mBinding.rvChildList.vertical()
        mBinding.rvChildList.adapter = communityChildListAdapter
    }

    /**
     * Also called by refreshChildData and loadMoreData when no parents are loaded yet, so a pull
     * on an empty screen retries the parent request.
     */
    override fun lazyLoadData() {
        mViewModel.getParentCircleListData()
    }

    override fun initViewObservable() {
        // When loading ends, the refresh spinner always stops; the load-more footer is closed as
        // "no more data", or closed normally (an error also hides the empty view).
        mViewModel.showListViewLoading.observe(this) {
            if (!it) {
                mBinding.refresh.finishRefresh()
                if (refreshStatus == RefreshStatus.NO_MORE_DATA) {
                    mBinding.refresh.finishLoadMoreWithNoMoreData()
                } else if (refreshStatus == RefreshStatus.ERROR) {
                    mBinding.nodata.visibility = View.GONE
                    mBinding.refresh.finishLoadMore()
                } else {
                    mBinding.refresh.finishLoadMore()
                }
            }
        }

        // Overwrites the status set by refreshChildData or loadMoreData, so the observers below
        // act on the view model's latest status.
        mViewModel.allCViewStatus.observe(this) {
            this.refreshStatus = it
        }

        mViewModel.allCircleListLD.observe(this) { list ->
            if (list != null && list.isNotEmpty()) {
                // Each pass clears the row and re-marks the first one, so afterwards only the
                // first is selected: for rows A, B, C, only A stays true.
                list.forEach {
                    it.selected = false
                    list.first().selected = true
                }
                communityParentListAdapter.setNewInstance(list)
                currentParentUUID = list[0].uuid
                refreshChildData()
            } else {
                // With no parents there are no children to load, so the empty view replaces the
                // child list.
                mBinding.nodata.visibility = View.VISIBLE
                mBinding.rvChildList.visibility = View.GONE
            }
        }

        mViewModel.communityChildListLiveData.observe(this) {
            // An empty page on a refresh means the parent has no circles and shows the empty view.
            // An empty later page only ends paging with the no-more-data footer.
            if (it.content.isNullOrEmpty()) {
                if (refreshStatus == RefreshStatus.REFRESH) {
                    mBinding.nodata.visibility = View.VISIBLE
                    mBinding.rvChildList.visibility = View.GONE
                } else {
                    mBinding.refresh.finishRefresh()
                    mBinding.refresh.finishLoadMoreWithNoMoreData()
                }
            } else {
                mBinding.nodata.visibility = View.GONE
                mBinding.rvChildList.visibility = View.VISIBLE
                // A refresh replaces the rows and then requests the follow state for all of them;
                // appended pages are added without that request here.
                if (refreshStatus == RefreshStatus.REFRESH) {
                    communityChildListAdapter.setNewInstance(it.content)
                    mBinding.refresh.finishRefresh()
                    mBinding.refresh.finishLoadMore()
                    // Joins row uuids with commas, so rows a, b, c give "a,b,c"; the empty check
                    // keeps a leading comma out.
                    var uuids = ""
                    it.content?.forEach {
                        if (uuids.isNullOrEmpty()) {
                            uuids = it.uuid
                        } else {
                            uuids += ("," + it.uuid)
                        }
                    }
                    mViewModel.getCircleFollows(uuids)
                } else {
                    communityChildListAdapter.addData(it.content)
                    mBinding.refresh.finishRefresh()
                    mBinding.refresh.finishLoadMore()
                }
            }
        }

        mViewModel.followResult.observe(this) {
            it ?: return@observe
            // Every row whose uuid matches the follow result takes its followed flag and is
            // redrawn alone.
            communityChildListAdapter.data.forEachIndexed { index, communityListChildEntity ->
                if (communityListChildEntity.uuid == it.uuid) {
                    communityListChildEntity.followed = it.followed
                    communityChildListAdapter.notifyItemChanged(index)
                }
            }
        }

        mViewModel.followError.observe(this) {
            ToastUtils.showShort(it)
        }

        //将远端关注状态数据，更新本地信息
        mViewModel.circleFollowStatus.observe(this) { list ->
            list ?: return@observe
            // For each row, the first status entry with the same uuid sets its followed flag;
            // break skips the remaining entries for that row.
            communityChildListAdapter.data?.forEachIndexed { index, it ->
                for (circleFollowStatusEntity in list) {
                    if (it?.uuid == circleFollowStatusEntity.uuid) {
                        it?.followed = circleFollowStatusEntity.followed
                        communityChildListAdapter.notifyItemChanged(index)
                        break
                    }
                }
            }
        }
    }

    private fun refreshChildData() {
        // Child pages need a parent uuid, so an empty parent list triggers the parent request
        // instead.
        if (communityParentListAdapter.data.isEmpty()) {
            lazyLoadData()
            return
        }
        refreshStatus = RefreshStatus.REFRESH
        pageNumber = 0
        // Clears a previous no-more-data state so load-more works again after the list is reset.
        mBinding.refresh.resetNoMoreData()
        mViewModel.searchCircle(currentParentUUID, "undefined", pageNumber, pageSize)
    }

    private fun loadMoreData() {
        if (communityParentListAdapter.data.isEmpty()) {
            lazyLoadData()
            return
        }
        refreshStatus = RefreshStatus.LOADMORE
        // After a refresh of page 0, the first load-more asks for page 1 with 20 items, and the
        // result is appended.
        pageNumber += 1
        mViewModel.searchCircle(currentParentUUID, "undefined", pageNumber, pageSize)
    }

    /**
     * Opens the results overlay for the current text. An empty text hides the overlay and the
     * clear icon instead.
     */
    private fun searchLayout() {
        val content = mBinding.etSearch.text.toString()
        if (content.isNotEmpty()) {
            KeyBoardUtils.closeKeybord(mBinding.etSearch, context)

            activity ?: return
            // Without an attached activity there is no fragment manager for the pager adapter, so
            // the search stops after the keyboard closes.
            val fragmentManager = activity?.supportFragmentManager ?: return

            mBinding.searchCircleLayout.visible()

            // 移除所有内容
            mBinding.searchCircleViewPage.removeAllViews()

            // Each search installs a new single-page adapter whose only page is a circle-type
            // search fragment built with the query text.
            mBinding.searchCircleViewPage.adapter = SearchFragmentAdapter(
                fragmentManager,
                listOf(
                    CommunitySearchCommonFragment(Constant.ListType.CIRCLE, content)
                ),
                arrayListOf("圈子")
            )
            mBinding.searchCircleViewPage.offscreenPageLimit = 1
        } else {
            mBinding.ivClear.gone()
            mBinding.searchCircleLayout.gone()
        }
    }

    /**
     * Applies a result from the detail screen to the row at the returned position, but only if
     * that row's uuid still matches the returned uuid. A missing position defaults to -1, and any
     * out-of-range index throws; the catch then drops the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 8888 && resultCode == Activity.RESULT_OK) {
            data ?: return
            val position = data.getIntExtra("position", -1)
            try {
                communityChildListAdapter.data[position].apply {
                    if (this.uuid == data.getStringExtra("uuid")) {
                        this.followed = data.getBooleanExtra("followed", false)
                        // The returned follower count defaults to 0 when the extra is absent.
                        this.followerCount = data.getIntExtra("followedCnt", 0)
                        communityChildListAdapter.notifyItemChanged(position)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

}
