/*
 * Base for the leader-message list screens: subclasses supply the refresh layout, the list view
 * and whether they come from search, and this class wires list display, click tracking and paging.
 * All filters live in requestMap, and every filter property setter writes its key there, then
 * refreshes through the view model. Pages come back through onListItemInserted, which replaces the
 * adapter's backing list on a refresh and appends on load-more. The region, leader and department
 * filters exclude each other inside requestMap.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startLeaderMessageDetail
import com.ralnenor.module_main.adapter.LeaderMessageListAdapter
import com.ralnenor.module_main.model.LeaderMessageModel
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.widget.DividerItem
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * <p>
 * 模块：领导留言列表基类
 */
abstract class BaseMessageListFragment<VM : BaseListViewModel<LeaderMessageModel>, DB : ViewDataBinding>(private val needLoadInit: Boolean = false) :
    BaseListFragment<VM, DB, LeaderMessageModel>() {

    /**
     * Picks which click-tracking event is sent when an item is tapped, search detail or message
     * board detail.
     */
    abstract val isFromSearch: Boolean

    abstract val refreshLayout:SmartRefreshLayout

    abstract val recyclerView:RecyclerView

    /**
     * Backing list shared with the adapter by reference, so it must only be changed together with
     * the matching notify call in onListItemInserted.
     */
    protected val data = ArrayList<LeaderMessageModel>()

    private val adapter = LeaderMessageListAdapter(data)

    /**
     * Parameter map sent with every refresh and next-page request; it is the only place filter
     * state is read from when requesting.
     */
    protected val requestMap = HashMap<String, Any>()

    /**
     * Each setter below triggers a refresh immediately, so changing three filters one after
     * another issues three requests.
     */
    var replyStatus: String = "all"
        set(value) {
            field = value
            requestMap["reply_status"] = value
            mViewModel.tryToRefresh(requestMap)
        }

    var requestType: Int? = null
        set(value) {
            field = value
            if (value == null) {
                requestMap.remove("search_type")
            } else {
                requestMap["search_type"] = value
            }
            mViewModel.tryToRefresh(requestMap)
        }

    var keyword: String? = null
        set(value) {
            field = value
            if (value == null) {
                requestMap.remove("keyword")
            } else {
                requestMap["keyword"] = value
            }
            mViewModel.tryToRefresh(requestMap)
        }

    var userPhone: String? = null
        set(value) {
            field = value
            if (value == null) {
                requestMap.remove("user_phone")
            } else {
                requestMap["user_phone"] = value
            }
            mViewModel.tryToRefresh(requestMap)
        }

    var classifyId: Int? = null //分类id
        set(value) {
            field = value
            if (value == null) {
                requestMap.remove("classify_id")
            } else {
                requestMap["classify_id"] = value
            }
            mViewModel.tryToRefresh(requestMap)
        }

    var fieldId: Int? = null //留言分类
        set(value) {
            field = value
            if (value == null) {
                requestMap.remove("field_id")
            } else {
                requestMap["field_id"] = value
            }
            mViewModel.tryToRefresh(requestMap)
        }

    /**
     * Setting a region drops leader_id and department_id from requestMap but leaves the leaderId
     * and departmentId properties unchanged. Requests follow the map, and the properties may still
     * show old values.
     */
    var regionId: Int? = null //地区id
        set(value) {
            field = value
            if (value == null) {
                requestMap.remove("region_id")
            } else {
                //切换到地区搜索时，leader_id和部门ID不再生效
                requestMap.remove("leader_id")
                requestMap.remove("department_id")
                //地区id
                requestMap["region_id"] = value
            }
            mViewModel.tryToRefresh(requestMap)
        }

    /**
     * The leader takes over in requestMap, removing region_id and department_id. Only the last of
     * region, leader or department that was set is sent.
     */
    var leaderId: Int? = null //领导id
        set(value) {
            field = value
            if (value == null) {
                requestMap.remove("leader_id")
            } else {
                //如果选择具体领导，那么地市ID和部门ID不再生效
                requestMap.remove("region_id")
                requestMap.remove("department_id")
                //领导人ID
                requestMap["leader_id"] = value
            }
            mViewModel.tryToRefresh(requestMap)
        }

    /**
     * The department takes over in requestMap the same way, removing region_id and leader_id.
     */
    var departmentId: Int? = null //部门
        set(value) {
            field = value
            if (value == null) {
                requestMap.remove("department_id")
            } else {
                //如果选择具体部门，那么地市ID和领导人ID不再生效
                requestMap.remove("region_id")
                requestMap.remove("leader_id")
                //领导人部门ID
                requestMap["department_id"] = value
            }
            mViewModel.tryToRefresh(requestMap)
        }

    /**
     * The nullable properties still hold their declared null defaults when this block runs, so in
     * this class only reply_status is placed in the map here.
     */
    init {
        //预置默认状态
        requestMap["reply_status"] = "all"
        //如果存在默认数据,则赋值
        requestType?.let { requestMap["search_type"] = it }
        keyword?.let { requestMap["keyword"] = it }
        userPhone?.let { requestMap["user_phone"] = it }

        classifyId?.let { requestMap["classify_id"] = it }

        fieldId?.let { requestMap["field_id"] = it }
        //领导id
        leaderId?.let { requestMap["leader_id"] = it }
        //地区id
        regionId?.let { requestMap["region_id"] = it }
        //部门id
        departmentId?.let { requestMap["department_id"] = it }
    }

    /**
     * 部门领导人重置请求参数
     */
    fun resetLeaderParams() {
        // Clears all three location-style filters at once with a single refresh. The matching
        // properties keep their values.
        requestMap.remove("leader_id")
        requestMap.remove("region_id")
        requestMap.remove("department_id")
        mViewModel.tryToRefresh(requestMap)
    }

    override fun initView(view: View) {
        // The local copy reads the abstract recyclerView once, so the subclass getter is evaluated
        // a single time for the setup below.
        val recyclerView = recyclerView
        setRefreshLayout(refreshLayout)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(
            DividerItem(
                requireContext(),
                RecyclerView.VERTICAL,
                R.drawable.divider_f5f5f5_h8
            )
        )
        // The callback receives the tapped position, which indexes data; data and the adapter
        // share the same list, so the position and the item stay in step.
        adapter.onItemClick = {
            if (isFromSearch) {
                dingNewLog(
                    getBuryingPointModel(requireContext())?.clickSearchDetail?.apply {
                        data[it].let {
                            bizId = it.id.toString()
                        }
                    }?.apply {
                        // The search detail event also gets pTypeId "200"; the message board event
                        // does not.
                        pTypeId = "200"
                    }
                )
            } else {
                dingNewLog(
                    getBuryingPointModel(requireContext())?.clickMessageBoardDetail?.apply {
                        data[it].let {
                            bizId = it.id.toString()
                        }
                    }
                )
            }
            requireActivity().startLeaderMessageDetail(data[it].id.toString())
        }
        recyclerView.adapter = adapter
    }

    /**
     * A list shows data on first display only when built with needLoadInit; otherwise the first
     * request waits for a filter setter or refresh().
     */
    override fun lazyLoadData() {
        if (needLoadInit) {
            mViewModel.tryToRefresh(requestMap)
        }
    }

    /**
     * totalData is not used; data is updated from nowData only.
     */
    override fun onListItemInserted(
        totalData: ObservableList<LeaderMessageModel>,
        nowData: ArrayList<LeaderMessageModel>,
        isRefresh: Boolean
    ) {
        // A refresh replaces the whole list and redraws everything.
        if (isRefresh) {
            data.clear()
            data.addAll(nowData)
            adapter.notifyDataSetChanged()
        } else {
            // Load-more appends. For example, with 20 items shown and 10 new ones,
            // notifyItemRangeInserted(20, 10) animates only positions 20 to 29.
            val positionStart = data.size
            data.addAll(nowData)
            adapter.notifyItemRangeInserted(positionStart, nowData.size)
        }
    }

    /**
     * Both helpers send the current requestMap, so pull-to-refresh and paging keep every filter
     * applied.
     */
    protected fun refresh() {
        mViewModel.tryToRefresh(requestMap)
    }

    protected fun loadMore() {
        mViewModel.tryToNextPage(requestMap)
    }
}
