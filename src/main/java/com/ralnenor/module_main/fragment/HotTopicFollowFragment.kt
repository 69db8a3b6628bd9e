/*
 * Shows HotTopicModel items in pages, passing type and wd to HotTopicFollowVM on every refresh and
 * next-page request. The fragment owns one list that the adapter receives when it is built, so
 * onListItemInserted edits that list in place and only notifies the adapter. initView has to run
 * before any list callback, because it creates the lateinit adapter. Row clicks open the topic's
 * conversation detail, and they log a search click first when type is TYPE_TOPIC_SEARCH_RESULT.
 * The follow button calls the view model only after a login check, and on success it updates
 * is_attention.
 */
package com.ralnenor.module_main.fragment

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startTopicConversationDetailActivity
import com.ralnenor.module_main.adapter.HotTopicFollowAdapter
import com.ralnenor.module_main.databinding.FragmentHotTopicFollowBinding
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.model.HotTopicModel
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.vm.HotTopicFollowVM
import me.shouheng.utils.ktx.toast

class HotTopicFollowFragment(
    private var type: Int = TYPE_TOPIC_USER_FOLLOW,
    private var wd: String = ""
) :
    BaseListFragment<HotTopicFollowVM, FragmentHotTopicFollowBinding, HotTopicModel>() {
    private lateinit var adapter: HotTopicFollowAdapter
    /**
     * This list is never reassigned because the adapter keeps this instance, so a refresh clears
     * and refills it instead of replacing it.
     */
    val data = arrayListOf<HotTopicModel>()

    /**
     * The system recreates the fragment without constructor arguments, so type and wd are saved
     * here and restored in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", type)
        outState.putString("wd", wd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            type = it.getInt("type", type)
            wd = it.getString("wd", wd)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onListItemInserted(
        totalData: ObservableList<HotTopicModel>,
        nowData: ArrayList<HotTopicModel>,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            data.clear()
            data.addAll(nowData)
            adapter.notifyDataSetChanged()
        } else {
            // For example, 15 rows plus 5 new ones notifies rows 15 to 19.
            val size = data.size
            data.addAll(nowData)
            adapter.notifyItemRangeInserted(size, nowData.size)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_hot_topic_follow)

    override fun initView(view: View) {
        setLoadSir(mBinding.rv)
        setRefreshLayout(mBinding.smartRefreshLayout)
        setShimmerRecyclerView(mBinding.rv)
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = HotTopicFollowAdapter(
            data,
            onItemClick = { i ->
                data[i].id?.let {
                    // This is reached only when the topic has an id; search results log the click
                    // with that id before the detail screen opens.
                    if (type == TYPE_TOPIC_SEARCH_RESULT) {
                        requireContext().getBuryingPointModel()?.clickSearchDetail?.apply {
                            pBizId = "67"
                            bizId = it.toString()
                        }
                            .dingNewLog()
                    }
                    activity?.startTopicConversationDetailActivity(it)
                }
            },
            followAction = { i, isFollow ->
                if (requireContext().checkLogin()) {
                    // A missing id is sent as 0. On success, the reported follow state is stored
                    // as is_attention 1 or 0 and row i is redrawn; on failure, the message is
                    // shown as a toast.
                    mViewModel.follow(
                        data[i].id ?: 0,
                        isFollow, success = {
                            data[i].is_attention = if (it) {
                                1
                            } else {
                                0
                            }
                            adapter.notifyItemChanged(i)
                        }, fail = {
                            toast(it)
                        }
                    )
                }
            }
        )
        mBinding.rv.adapter = adapter
    }

    override fun initViewObservable() {
        mBinding.smartRefreshLayout
            .setOnLoadMoreListener {
                mViewModel.tryToNextPage(type, wd)
            }
            .setOnRefreshListener {
                mViewModel.tryToRefresh(type, wd)
            }
    }

    override fun lazyLoadData() {
        // The first visible load uses the same request as pull-to-refresh.
        mViewModel.tryToRefresh(type, wd)
    }
}
