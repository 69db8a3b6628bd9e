/*
 * Shows a news-style feed for one channel in a pull-to-refresh list and opens a different screen
 * depending on the type fields of the tapped banner or item. initView builds the adapter over a
 * private list, and subclasses supply loading and item-click wiring through tryToRefresh and
 * setListAdapter. onListItemInserted either replaces that list on refresh or appends to it on
 * load-more, keeping adapter and data in step. Time between onResume and onPause is sent in whole
 * seconds to two logging helpers.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startLiveVideoDetail
import com.ralnenor.module_main.activity.startTopicActivity
import com.ralnenor.module_main.activity.startWebActivity
import com.ralnenor.module_main.adapter.HomeNewsAdapter
import com.ralnenor.module_main.databinding.FragmentNewsBinding
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.N_TYPE_LIVE
import com.ralnenor.module_main.model.N_TYPE_TOPIC
import com.ralnenor.module_main.utils.actionLog
import com.ralnenor.module_main.utils.dingLog
import com.ralnenor.module_main.utils.startDetailActivity
import com.lxj.androidktx.core.divider

abstract class BaseFeedFragment<VM : BaseListViewModel<HomeNewsBean>>(
    private val channelItem: ChannelItem
) : BaseListFragment<VM, FragmentNewsBinding, HomeNewsBean>() {

    /**
     * Created in initView, so reading it earlier throws because it is lateinit.
     */
    lateinit var mAdapter: HomeNewsAdapter

    /**
     * Shared with the adapter; onListItemInserted either swaps in a copy or appends to this same
     * list.
     */
    private var data: MutableList<HomeNewsBean> = ArrayList()

    /**
     * Reset on every resume so the logged duration covers only the latest visible stretch.
     */
    private var startTime = System.currentTimeMillis()

    /**
     * Set true by any banner tap and never cleared in this class.
     */
    var onItemClicked = false

    override fun initView(view: View) {
        setLoadSir(mBinding.rv)
        mAdapter = HomeNewsAdapter(
            bannerCallBack = {
                onItemClicked = true
                when (it.b_type) {
                    1 -> {
                        // Only id types 1, 2 or 3 open the detail screen; any other value falls
                        // back to a web page.
                        if (it.n_use_id_type == 1 || it.n_use_id_type == 2 || it.n_use_id_type == 3) {
                            requireActivity().startDetailActivity(
                                it.n_use_id_type,
                                it.b_use_id,
                                channel = it.channel
                            )
                        } else {
                            requireActivity().startWebActivity("", if (it.b_url.startsWith("http")) it.b_url else "http://" + it.b_url)
                        }
                    }
                    2 -> requireActivity().startTopicActivity(it.b_use_id.toInt())
                    3 -> {
                        requireActivity().startLiveVideoDetail(it.b_use_id.toInt(), it.b_name, it.b_imgs)
                    }
                    4, 5 -> {
                        requireActivity().startWebActivity(
                            "",
                            if (it.b_url.startsWith("http")) it.b_url else "http://" + it.b_url
                        )
                    }
                }
            }
        )
        // The adapter holds this list from the start, so appends to data show up once the adapter
        // is notified.
        mAdapter.setNewInstance(data)
        mBinding.rv.divider()
        mBinding.rv.adapter = mAdapter
        setRefreshLayout(mBinding.refresh)
        // Called last so the subclass finds the adapter already attached and the refresh layout
        // set.
        setListAdapter()
    }

    abstract fun tryToRefresh()

    abstract fun setListAdapter()

    override fun initViewObservable() {
        mBinding.refresh.setOnRefreshListener { tryToRefresh() }
    }

    protected fun jumpToDetail(position: Int) {
        // position must index the adapter's current data, otherwise this throws.
        val bean = mAdapter.data[position]
        when (bean.n_type) {
            N_TYPE_TOPIC -> {
                // A missing source id falls back to 0.
                requireActivity().startTopicActivity(bean.n_refer_source_id?.toInt() ?: 0)
            }
            50 -> {
                requireActivity().startTopicActivity(bean.t_id?.toInt() ?: 0)
            }
            N_TYPE_LIVE -> {
                requireActivity().startLiveVideoDetail(
                    bean.n_refer_source_id?.toInt(),
                    bean.n_title,
                    (if (bean.n_cover_url.isNullOrEmpty()) "" else bean.n_cover_url[0])
                )
            }
            else -> {
                requireActivity().startDetailActivity(bean.n_type, bean.n_id, channel = bean.n_first_channel)
            }
        }
    }

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_news)

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Integer division truncates, so 2999 ms is logged as 2 seconds.
        actionLog(
            "channel_page_stop_time", mutableMapOf(
                Pair("channelname", channelItem.name),
                Pair("seconds", (System.currentTimeMillis() - startTime) / 1000L)
            )
        )
        // The duration is computed again here, so it can differ slightly from the value sent
        // above.
        dingLog(
            "channel_page_stop_time",
            "channel",
            "channel_page" + channelItem.id,
            channelItem.id.toString(),
            ((System.currentTimeMillis() - startTime) / 1000L).toString()
        )
    }

    override fun lazyLoadData() {
        // The first lazy load runs the same path as a pull-to-refresh.
        tryToRefresh()
    }

    override fun onListItemInserted(
        totalData: ObservableList<HomeNewsBean>,
        nowData: ArrayList<HomeNewsBean>,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            // Takes a copy so later appends change this list, not totalData, and setNewInstance
            // replaces everything shown.
            data = totalData.toMutableList()
            mAdapter.setNewInstance(data)
        } else {
            // New items start right after the current last item
            val positionStart = data.size
            data.addAll(nowData)
            // Items must be added before notifying; with 20 existing and 10 new items, positions
            // 20 to 29 are announced.
            mAdapter.notifyItemRangeInserted(positionStart, nowData.size)
        }
    }
}
