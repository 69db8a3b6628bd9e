/*
 * Lets the user pick a community circle and hands the choice back to the calling activity. Loading
 * the parent categories for the left list selects the first one and stores its uuid in
 * currentParentUUID. refreshChildData and loadMoreData then use that uuid to fetch a page of
 * circles for the right list, either from the follow view model or through
 * mViewModel.searchCircle. The child-list observers replace or append rows depending on the shared
 * refreshStatus. Tapping a circle finishes the activity with RESULT_OK and the entity under
 * "model", while the toolbar back arrow finishes it with RESULT_CANCELED. Search text opens an
 * overlay pager that holds one result fragment.
 */
package com.ralnenor.module_community.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.Constant.RefreshStatus
import com.ralnenor.module_community.activity.CommunityActivity
import com.ralnenor.module_community.adapter.CommunityChildListAdapter
import com.ralnenor.module_community.adapter.CommunityParentListAdapter
import com.ralnenor.module_community.model.CommunityListChildEntity
import com.ralnenor.module_community.model.CommunityListChildModel
import com.ralnenor.module_community.model.CommunityParentListModel
import com.ralnenor.module_community.vm.AllCommunityViewModel
import com.ralnenor.module_community.vm.CommunitySearchViewModel
import com.ralnenor.module_community.vm.MyFollowCommunityViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.SearchFragmentAdapter
import com.ralnenor.module_main.databinding.FragmentSelectFragmentBinding
import com.lxj.androidktx.core.vertical
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast
import me.shouheng.utils.ktx.visible
import me.shouheng.utils.ktx.gone

class SelectCircleFragment :
    BaseFragment<AllCommunityViewModel, FragmentSelectFragmentBinding>() {
    private lateinit var communityParentListAdapter: CommunityParentListAdapter
    private lateinit var communityChildListAdapter: CommunityChildListAdapter
    /**
     * Zero-based page index sent with every child-list request. refreshChildData sets it back to
     * 0, and loadMoreData raises it before requesting, so two load-mores after a refresh ask for
     * page 2 with pageSize 20.
     */
    private var pageNumber = 0
    private val pageSize = 20
    /**
     * Empty until the parent list arrives, and refresh or load-more then re-request that parent
     * list instead. The literal "MY_FOLLOE_CIRCLE" sends requests to myFollowCommunityViewModel,
     * and any other value goes to mViewModel.searchCircle.
     */
    private var currentParentUUID = ""
    /**
     * Decides whether a child page replaces the list or is appended, and how the refresh layout is
     * closed. It is written by refreshChildData, by loadMoreData and by the allCViewStatus
     * observer, so the last writer before a page arrives wins.
     */
    private var refreshStatus: Constant.RefreshStatus = Constant.RefreshStatus.REFRESH
    private var searchViewModel: CommunitySearchViewModel =
        CommunitySearchViewModel(BaseApplication.getInstance())
    /**
     * Built once at field initialisation with the application instance, separately from
     * mViewModel, which the base class provides; its LiveData is observed in initViewObservable
     * alongside mViewModel's.
     */
    private var myFollowCommunityViewModel: MyFollowCommunityViewModel =
        MyFollowCommunityViewModel(BaseApplication.getInstance())

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_select_fragment)
    }

    override fun initView(view: View) {
        setTitle("选择圈子", true)
        setLoadSir(mBinding.rvChildList)
        mBinding.refresh.setEnableLoadMore(true)
        mBinding.refresh.setEnableRefresh(true)
        // Pull-down restarts the right list at page 0 for the currently selected parent.
        mBinding.refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                refreshChildData()
            }

        })
        // Pull-up fetches the next page and appends it.
        mBinding.refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                loadMoreData()
            }

        })
        // 设置左面列表
        communityParentListAdapter = CommunityParentListAdapter()
        communityParentListAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                // Only taps on the row container change the selection; other child views of a
                // parent row are ignored.
                when (view.id) {
                    R.id.cl_container -> {
                        // 选中效果
                        val mData =
                            adapter.data as MutableList<CommunityParentListModel>
                        // Clears every earlier selection before marking the tapped row, so exactly
                        // one parent stays highlighted. Re-setting the same list and notifying
                        // redraws the highlight, and the new uuid then drives a fresh page-0 load
                        // of that parent's circles.
                        val listData = mData.filter {
                            it.selected == true
                        }
                        listData.forEach {
                            it.selected = false
                        }
                        mData[i].selected = true
                        communityParentListAdapter.setNewInstance(mData)
                        communityParentListAdapter.notifyDataSetChanged()
                        currentParentUUID = mData[i].uuid
                        refreshChildData()
                    }
                }
            }
        })
        mBinding.rvParentList.vertical()
        mBinding.rvParentList.adapter = communityParentListAdapter
        // 设置右侧列表
        communityChildListAdapter =
            CommunityChildListAdapter(CommunityChildListAdapter.TYPE.TYPE_MY_COMMUNITY, false);
        communityChildListAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int
            ) {
                // Cast before the view id check, so every child click in this list assumes
                // CommunityListChildEntity rows.
                val mData = adapter.data[i] as CommunityListChildEntity
                when (view.id) {
                    // Returns the chosen circle as a Serializable extra named "model" and closes
                    // the screen. If the fragment is no longer attached, activity is null and
                    // nothing happens.
                    R.id.cl_type_hor -> {
                        val uuid = mData.uuid
                        // 选中操作
                        val activity: Activity? = activity
                        if (activity != null) {
                            val intent = Intent()
                            val bundle = Bundle()
                            bundle.putSerializable("model", mData)
                            intent.putExtras(bundle)
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }
                    R.id.follow_status -> {
                    }
                }
            }
        })
        mBinding.rvChildList.vertical()
        mBinding.rvChildList.adapter = communityChildListAdapter
        // 点击后展开搜索结果
        mBinding.tvCancel.onDebouncedClick {
            mBinding.searchCircleLayout.visible()
            mBinding.ivClear.visible()
            searchLayout()
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Clearing the text by any means hides both the clear icon and the result overlay, so
            // stale results never stay on screen.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    mBinding.ivClear.gone()
                    mBinding.searchCircleLayout.gone()
                } else {
                    mBinding.ivClear.visible()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        mBinding.etSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // Acts only on the key-up of Enter, so one press searches once. It returns true
                // only when a search was started, and whitespace-only input is rejected with a
                // toast because the text is trimmed first.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        if (mBinding.etSearch.text.toString().trim().isNotEmpty()) {
                            searchLayout()
                            return true
                        } else {
                            toast("输入内容不能为空")
                        }
                    }
                    return false
                }
                return false
            }
        })
        // Hides itself and the overlay before emptying the text; the text watcher then sees empty
        // input and hides them again.
        mBinding.ivClear.onDebouncedClick {
            it.gone()
            mBinding.searchCircleLayout.gone()
            mBinding.etSearch.setText("")
        }
    }

    // 搜索
    private fun searchLayout() {
        // Unlike the Enter path, this check does not trim, so text made only of spaces reaches the
        // search when tvCancel is tapped.
        if (mBinding.etSearch.text.toString().isNotEmpty()) {
            KeyBoardUtils.closeKeybord(mBinding.etSearch, context)
            // Without a host activity the method returns after the keyboard is closed but before
            // the overlay is shown.
            val manager: FragmentManager = activity?.supportFragmentManager ?: return
            mBinding.searchCircleLayout.visible()
            // A new adapter and a new CommunitySearchReturnFragment are created on every search,
            // so the single "圈子" tab always reflects the current query text.
            mBinding.searchCircleViewPage.removeAllViews()
            mBinding.searchCircleViewPage.adapter =
                SearchFragmentAdapter(
                    manager,
                    listOf(
                        CommunitySearchReturnFragment(
                            Constant.ListType.CIRCLE,
                            mBinding.etSearch.text.toString()
                        )
                    ),
                    arrayListOf(
                        "圈子"
                    )
                )
            mBinding.searchCircleViewPage.offscreenPageLimit = 1
        } else {
            mBinding.ivClear.gone()
            mBinding.searchCircleLayout.gone()
        }
    }

    /**
     * Requires the host activity to be a CommunityActivity, because the toolbar becomes its
     * support action bar. When resIcon is 0, the default up indicator is kept.
     */
    fun setTitle(
        titleStr: String,
        displayBack: Boolean = false,
        resIcon: Int = com.ralnenor.lib_base.R.drawable.base_nav_back
    ) {
        // Needed so that onOptionsItemSelected receives the home (back arrow) click.
        setHasOptionsMenu(true)
        val toolbar = mBinding.toolbar;
        //返回值不为空，证明布局中存在toolbar，默认以toolbar实现
        if (toolbar != null) {
            //隐藏默认Toolbar
            activity?.setTitle("")
            (activity as CommunityActivity).setSupportActionBar(toolbar)
            (activity as CommunityActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
                displayBack
            ) //是否显示返回图标
            if (resIcon != 0) {
                (activity as CommunityActivity).supportActionBar?.setHomeAsUpIndicator(resIcon) //切换返回图标
            }
            toolbar.visibility = View.VISIBLE
            // The title goes into the toolbar's first child only when that child is a TextView;
            // otherwise no title text is set.
            val childView: View? = toolbar.getChildAt(0)
            if (childView is TextView) {
                childView.setText(titleStr)
            }
        } else {
            activity?.setTitle(titleStr)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The back arrow ends selection with RESULT_CANCELED and no data, so the caller can tell
        // it apart from a picked circle.
        return if (item.itemId == android.R.id.home) {
            val activity: Activity? = activity
            if (activity != null) {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // 初始加载数据
    override fun lazyLoadData() {
        // Only requests the parent categories; the allCircleListLD observer then selects the first
        // one and loads its circles.
        mViewModel.getParentCircleListData(true);
    }

    override fun initViewObservable() {
        //decide refresh or loadmore view's state
        myFollowCommunityViewModel.showListViewLoading.observe(this as LifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    // A null emission would throw here because of the non-null assertion.
                    if (!t!!) { //not show loading
                        mBinding.refresh.finishRefresh()
                        if (refreshStatus === Constant.RefreshStatus.NO_MORE_DATA) {
                            mBinding.refresh.finishLoadMoreWithNoMoreData()
                        } else if (refreshStatus === Constant.RefreshStatus.ERROR) {
                            mBinding.nodata.visibility = View.GONE
                            mBinding.refresh.finishLoadMore()
                        } else {
                            mBinding.refresh.finishLoadMore()
                        }
                    }
                }
            })
        // Same closing logic as above for mViewModel, without the ERROR branch.
        mViewModel.showListViewLoading.observe(this as LifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (!t!!) { //not show loading
                    mBinding.refresh.finishRefresh()
                    if (refreshStatus === Constant.RefreshStatus.NO_MORE_DATA) {
                        mBinding.refresh.finishLoadMoreWithNoMoreData()
                    } else {
                        mBinding.refresh.finishLoadMore()
                    }
                }
            }
        })
        // The view model's status overwrites the fragment's own, so the next child-list emission
        // is interpreted by whatever it reported last.
        mViewModel.allCViewStatus.observe(this as LifecycleOwner, object : Observer<RefreshStatus> {
            override fun onChanged(t: RefreshStatus?) {
                refreshStatus = t!!
            }
        })
        mViewModel.allCircleListLD.observe(this as LifecycleOwner,
            object : Observer<MutableList<CommunityParentListModel>> {
                override fun onChanged(t: MutableList<CommunityParentListModel>?) {
                    // A non-empty list starts with its first parent selected and that parent's
                    // circles loaded. A null or empty list only shows the no-data view.
                    if (t?.isEmpty() == false) {
                        t.forEach { it.selected = false }
                        t.first().selected = true
                        communityParentListAdapter.setNewInstance(t)
                        currentParentUUID = t[0].uuid
                        refreshChildData()
                    } else {
                        mBinding.nodata.visibility = View.VISIBLE
                    }
                }
            })
        mViewModel.communityChildListLiveData.observe(this as LifecycleOwner,
            object : Observer<CommunityListChildModel> {
                override fun onChanged(t: CommunityListChildModel?) {
                    // For a null model or empty content, a refresh shows the no-data view in place
                    // of the list. Any other status marks the end of paging, for example an empty
                    // page 3 after a load-more calls finishLoadMoreWithNoMoreData.
                    if (t?.content.isNullOrEmpty()) {
                        if (refreshStatus === RefreshStatus.REFRESH) {
                            mBinding.nodata.visibility = View.VISIBLE
                            mBinding.rvChildList.visibility = View.GONE
                        } else {
                            mBinding.refresh.finishRefresh()
                            mBinding.refresh.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        mBinding.nodata.visibility = View.GONE
                        mBinding.rvChildList.visibility = View.VISIBLE
                        // On REFRESH the page replaces the adapter data; any other status appends
                        // it after the existing rows.
                        if (refreshStatus === RefreshStatus.REFRESH) {
                            communityChildListAdapter.setNewInstance(t?.content);
                            mBinding.refresh.finishRefresh()
                            mBinding.refresh.finishLoadMore()
                        } else {
                            communityChildListAdapter.addData(t?.content ?: listOf())
                            mBinding.refresh.finishRefresh()
                            mBinding.refresh.finishLoadMore()
                        }
                    }
                }
            })
        // 我的圈子监听
        myFollowCommunityViewModel.communityListChilidModelLD.observe(this as LifecycleOwner,
            object : Observer<CommunityListChildModel> {
                override fun onChanged(t: CommunityListChildModel?) {
                    if (t?.content.isNullOrEmpty()) {
                        if (refreshStatus === RefreshStatus.REFRESH) {
                            mBinding.nodata.visibility = View.VISIBLE
                            mBinding.rvChildList.visibility = View.GONE
                        } else {
                            mBinding.refresh.finishRefresh()
                            mBinding.refresh.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        mBinding.nodata.visibility = View.GONE
                        mBinding.rvChildList.visibility = View.VISIBLE
                        if (refreshStatus === RefreshStatus.REFRESH) {
                            communityChildListAdapter.setNewInstance(t?.content);
                            mBinding.refresh.finishRefresh()
                            mBinding.refresh.finishLoadMore()
                        } else {
                            communityChildListAdapter.addData(t?.content ?: listOf())
                            mBinding.refresh.finishRefresh()
                            mBinding.refresh.finishLoadMore()
                        }
                    }
                }
            })
    }

    // 刷新右侧数据
    private fun refreshChildData() {
        pageNumber = 0
        refreshStatus = RefreshStatus.REFRESH
        // Re-enables load-more after an earlier page reported no more data.
        mBinding.refresh.resetNoMoreData();
        if (currentParentUUID.isEmpty()) {
            lazyLoadData();
        } else {
            // The second argument to searchCircle is the literal "undefined" in both refresh and
            // load-more.
            if ("MY_FOLLOE_CIRCLE".equals(currentParentUUID)) {
                myFollowCommunityViewModel.requestMyFollowCommunityData(pageNumber, pageSize);

            } else {
                mViewModel.searchCircle(
                    currentParentUUID,
                    "undefined",
                    pageNumber,
                    pageSize
                )
            }
        }
    }

    // 加载更多数据
    private fun loadMoreData() {
        // The page number is raised before the request, so from page 0 this asks for page 1. With
        // no parent selected, it reloads the parent list, which restarts the whole screen at page
        // 0.
        refreshStatus = RefreshStatus.LOADMORE
        pageNumber += 1
        if (currentParentUUID.isEmpty()) {
            lazyLoadData();
        } else {
            if ("MY_FOLLOE_CIRCLE".equals(currentParentUUID)) {
                myFollowCommunityViewModel.requestMyFollowCommunityData(pageNumber, pageSize);
            } else {
                mViewModel.searchCircle(
                    currentParentUUID,
                    "undefined",
                    pageNumber,
                    pageSize
                )
            }
        }
    }
}
