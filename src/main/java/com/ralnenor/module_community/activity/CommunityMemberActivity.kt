/*
 * Lists the members of one circle, named by the CIRCLE_ID intent extra, with pull-to-refresh,
 * load-more paging and an optional keyword search. Every reload path (first data load, pull
 * refresh, retry, clearing the search, submitting a search, a manager change) goes through
 * refresh(), which picks the keyword or plain overload of tryToRefresh from the keyword field;
 * load-more makes the same choice for tryToNextPage. Pages come back through onListItemInserted,
 * which replaces the adapter list on refresh and appends de-duplicated rows otherwise. Tapping a
 * row's manager control calls the view model, and the setManager observer reloads the list.
 */
package com.ralnenor.module_community.activity

import android.view.KeyEvent
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_common.utils.KeyBoardUtils
import com.ralnenor.module_community.adapter.CommunityMemberAdapter
import com.ralnenor.module_community.model.CircleMemberEntity
import com.ralnenor.module_community.vm.CommunityMemberViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityCommunityMemberBinding
import com.lxj.androidktx.core.vertical
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ui.ToastUtils

class CommunityMemberActivity :
    BaseListActivity<CommunityMemberViewModel, ActivityCommunityMemberBinding, CircleMemberEntity>() {
    companion object {
        /**
         * Intent extra key read in initParams; if the extra is missing, circleId stays empty.
         */
        const val CIRCLE_ID = "circle_id"
    }

    /**
     * Handed to the adapter on refresh; later pages are appended here, so notifyItemRangeInserted
     * relies on the adapter holding this same list.
     */
    private var data = mutableListOf<CircleMemberEntity>()
    private val memberAdapter = CommunityMemberAdapter()
    private var circleId: String = ""
    /**
     * Last submitted search term; it is set only by search() and cleared when the input becomes
     * empty or the clear icon is tapped.
     */
    private var keyword: String = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_community_member)
    }

    override fun initParams() {
        circleId = intent.getStringExtra(CIRCLE_ID) ?: ""
    }

    override fun initView() {

        setLoadSir(mBinding.rvMainList)
        mBinding.rvMainList.adapter = memberAdapter
        mBinding.rvMainList.vertical()

        setRefreshLayout(mBinding.refresh)

        mBinding.tvTitle.text = "成员列表"
        //返回
        mBinding.imgBack.setOnClickListener {
            finish()
        }




        // The index check ignores clicks for positions beyond the adapter's current data.
        memberAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (i < adapter.data.size) {
                val bean = adapter.data[i] as CircleMemberEntity
                when (view.id) {
                    R.id.cl_type_hor -> {
                        startCircleUserDetailActivity(bean.userId.toInt()
                        )
                    }
                    //设置管理员
                    R.id.follow_status -> {
                        // 已经是管理员，点击取消管理员
                        if (bean.circleAdminType == 1) {
                            mViewModel.deleteSetManager(bean.circleId, bean.userId)
                        } else {
                            mViewModel.postSetManager(bean.circleId, "1", bean.userId)
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun refresh() {
        // Because of trim, a keyword of only spaces such as "  " falls through to the plain
        // overload.
        if (keyword.trim().isNotEmpty()) {
            mViewModel.tryToRefresh(circleId, keyword)
        } else {
            mViewModel.tryToRefresh(circleId)
        }

    }

    override fun initData() {
        refresh()
    }

    override fun initViewObservable() {

        mBinding.refresh.setOnRefreshListener {
            refresh()
        }
        mBinding.refresh.setOnLoadMoreListener {
            // Same test as refresh(), so the next page stays on the same filter as the rows
            // already shown.
            if (keyword.trim().isNotEmpty()) {
                mViewModel.tryToNextPage(circleId, keyword)
            } else {
                mViewModel.tryToNextPage(circleId)
            }

        }
        //监听文本变化
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only an empty field resets and reloads; typing alone never searches, so keyword
                // keeps its last submitted value.
                if (s.isNullOrEmpty()) {
                    mBinding.ivClear.gone()
                    // 清除输入框内容，刷新搜索
                    keyword = ""
                    refresh()
                } else {
                    mBinding.ivClear.visible()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        //搜索
        mBinding.tvSearch.setOnClickListener {
            // This check does not trim, so "  " is submitted and stored as keyword, then treated
            // as no keyword by refresh().
            if (mBinding.etSearch.text.toString().isNotEmpty()) {
                search(mBinding.etSearch.text.toString())
            } else {
                ToastUtils.showShort("请输入搜索内容")
            }
        }

        // Enter delivers both a down and an up event; only the up event searches and is consumed,
        // so one press searches once. Enter on an empty field is not consumed.
        mBinding.etSearch.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (mBinding.etSearch.text.toString().isNotEmpty()) {
                    if (keyEvent.action == KeyEvent.ACTION_UP) {
                        search(mBinding.etSearch.text.toString())
                        true
                    } else false
                } else false
            } else {
                false
            }
        }

        //删除输入框的内容
        mBinding.ivClear.onDebouncedClick {
            mBinding.etSearch.setText("")
            keyword = ""
            refresh()
        }

        // Reached after either manager request posts a value; the reload picks up the changed
        // admin state.
        mViewModel.setManager.observe(this) {
            refresh()
        }

    }

    /**
     * 搜索
     */
    private fun search(content: String, deleteIndex: Int = Int.MIN_VALUE) {
        KeyBoardUtils.closeKeybord(mBinding.etSearch, this)
        // Stored before refresh() so later pull refreshes and load-more keep using the same term.
        keyword = content
        refresh()
    }


    override fun onListItemInserted(
        totalData: ObservableList<CircleMemberEntity>,
        nowData: ArrayList<CircleMemberEntity>,
        isRefresh: Boolean
    ) {
        // A refresh replaces the adapter's list with a copy of this page; totalData is not used
        // here.
        if (isRefresh) {
            data = nowData.toMutableList()
            memberAdapter.setNewInstance(data)
        } else {
            // Rows already shown are dropped using CircleMemberEntity's equals(); for example, a
            // page of 10 with 2 already in data appends only 8.
            val repeatList = ArrayList<CircleMemberEntity>()
            for (nowBean in nowData) {
                if (data.contains(nowBean)) {
                    repeatList.add(nowBean)
                }
            }
            nowData.removeAll(repeatList.toSet())
            // Read before addAll, so the announced range starts at the first new row: with 20
            // shown and 8 new, positions 20 to 27.
            val startPos = data.size
            data.addAll(nowData)
            memberAdapter.notifyItemRangeInserted(startPos, nowData.size)
        }

    }

    override fun onRetryBtnClick() {
        // Retry reloads with the current keyword, the same as a refresh.
        refresh()
    }


    override fun loadMoreNoData() {
        super.loadMoreNoData()
        // Puts the refresh layout into its no-more-data state, so pulling up stops requesting
        // further pages.
        mBinding.refresh.finishLoadMoreWithNoMoreData()
    }
}
