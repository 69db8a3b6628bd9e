/*
 * Shows paged activity search results. lazyLoadData and pull-to-refresh call tryToRefresh, and
 * load-more calls tryToNextPage, each passing keywordStatus, keywordScope and key.
 * onListItemInserted then feeds each returned page into the adapter. The fragment keeps its own
 * data list: a refresh replaces it and a later page is appended to it. Tapping a row opens its
 * activityLink in a web page titled with the row's name.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import android.widget.ImageView

import androidx.databinding.ObservableList

import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.LoginActivity
import com.ralnenor.module_main.activity.startWebActivity
import com.ralnenor.module_main.adapter.ActivitySquareAdapter
import com.ralnenor.module_main.databinding.FragmentActivityJoinBinding
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.ActivitySquareModel
import com.ralnenor.module_main.vm.ActivitySquareSearchVM
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start

/**
 * 活动搜索结果列表页Fragment
 */
class ActivitySearchFragment :
    BaseListFragment<ActivitySquareSearchVM, FragmentActivityJoinBinding, ActivitySquareModel>() {

    /**
     * Read only once, in initView, where it is copied to the adapter, so it must be set before the
     * view is created.
     */
    var needShowJoin = false

    /**
     * Search text sent with every refresh and next-page request; it is read at call time, so a new
     * value takes effect on the next request.
     */
    var key = ""

    private var data: MutableList<ActivitySquareModel> = mutableListOf()
    private var mAdapter = ActivitySquareAdapter()

    // 活动状态筛选，多个状态以逗号分隔
    var keywordStatus = "11,12"

    //摘要： 我的征文all查询全部   my查询自己
    var keywordScope = "all"

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_activity_join)

    override fun initView(view: View) {
        super.initView(view)

        setLoadSir(mBinding.rv)

        mAdapter.needShowJoin = needShowJoin

        mAdapter.setNewInstance(data)
        mBinding.rv.adapter = mAdapter

        setRefreshLayout(mBinding.refresh)
    }

    override fun lazyLoadData() {
        mViewModel.tryToRefresh(
            keywordStatus,
            keywordScope,
            key
        )
    }


    override fun onListItemInserted(
        totalData: ObservableList<ActivitySquareModel>,
        nowData: ArrayList<ActivitySquareModel>,
        isRefresh: Boolean
    ) {
        // On refresh the list is replaced by a copy of the new page and handed to the adapter
        // again, which drops all earlier pages.
        if (isRefresh) {
            data = nowData.toMutableList()
            mAdapter.setNewInstance(data)
        } else {
            // The insert starts at the old size: with 20 rows shown and a page of 10 arriving,
            // rows 20 to 29 are reported as inserted.
            val pos = data.size
            data.addAll(nowData)
            mAdapter.notifyItemRangeInserted(pos, nowData.size)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        mBinding.refresh.setOnRefreshListener {
            mViewModel.tryToRefresh(
                keywordStatus,
                keywordScope,
                key
            )
        }
        mBinding.refresh.setOnLoadMoreListener {
            mViewModel.tryToNextPage(
                keywordStatus,
                keywordScope,
                key
            )
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val model = mAdapter.data[position]
            requireActivity().startWebActivity(
                model.name,
                model.activityLink
            )
        }

        // The empty-state login image is handled only for the "my" scope. It is hidden when
        // isLogin() is true and shown otherwise, and tapping it opens LoginActivity. For other
        // scopes the empty view is left as it is.
        mLoadService?.setCallBack(EmptyCallback::class.java) { _, view ->
            if (keywordScope == "my") {

                val img = view?.findViewById<ImageView>(R.id.img_login)
                if (isLogin()) {
                    img?.gone()
                } else {
                    img?.visible()
                }

                img?.onDebouncedClick {
                    requireActivity().start(LoginActivity::class.java)
                }
            }
        }
    }
}
