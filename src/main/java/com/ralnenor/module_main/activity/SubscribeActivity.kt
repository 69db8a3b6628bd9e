/*
 * Shows a paged list of live broadcasts in one of two modes chosen by the "type" extra: 1 for
 * upcoming broadcasts, 2 for the user's own reservations. Refresh and load-more gestures, and
 * every onResume, ask SubscribeVM for pages of that type. onListItemInserted copies the results
 * into the local list that the adapter reads. Toggling a reservation calls the view model, then
 * reloads the whole list in mode 2 or patches the single row in mode 1.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.SubscribeAdapter
import com.ralnenor.module_main.databinding.ActivitySubscribeBinding
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.model.LiveModel
import com.ralnenor.module_main.vm.SubscribeVM

import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

/**
 * 直播预告 / 我的预约
 * */
class SubscribeActivity : BaseListActivity<SubscribeVM, ActivitySubscribeBinding, LiveModel>() {
    private lateinit var adapter: SubscribeAdapter

    // 1 直播预告 2 我的预约
    private var type = 1
    /**
     * Backing list shared with the adapter by reference; each change to it must be followed by a
     * matching adapter notify call.
     */
    private val data = ArrayList<LiveModel>()

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_subscribe)

    override fun initParams() {
        // A missing extra falls back to 1, so the screen opens in upcoming mode.
        type = intent.getIntExtra("type", 1)
    }

    override fun pageTitle(): String {
        return if (type == 1) "直播预告" else "我的预约"
    }

    override fun initData() {
    }

    override fun initView() {
        setLoadSir(mBinding.rv)
        setRefreshLayout(mBinding.refresh)
        if (type == 1) {
            mBinding.tvSubs.visible()
            mBinding.tvSubs.onDebouncedClick {
                if (checkLogin()) {
                    // 打开"我的预约"列表
                    val context: Context = this
                    val intent = Intent(this, SubscribeActivity::class.java)
                    // Here the context is always this Activity, so the new-task flag is never
                    // added.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    // Opens a second instance of this same activity in reservation mode (type 2).
                    intent.putExtras(arrayOf<Pair<String, Any?>>("type" to 2).toBundle()!!)
                    context.startActivity(intent)
                }
            }
        } else {
            mBinding.tvSubs.gone()
        }
        mBinding.refresh.setOnRefreshListener {
            mViewModel.tryToRefresh(type)
        }
        mBinding.refresh.setOnLoadMoreListener {
            mViewModel.tryToNextPage(type)
        }
        adapter = SubscribeAdapter(data, {
            startLiveVideoDetail(data[it])
        }, { subb, pos ->
            val liveId = data[pos].live_id
            mViewModel.subscribe(liveId, subb) {
                //是预约列表一定要刷新
                if (type == 2) {
                    mViewModel.tryToRefresh(type)
                } else {
                    // The row is looked up again by live_id rather than by pos, in case a refresh
                    // replaced the list while the request ran; an index of -1 means the row is
                    // gone and nothing changes.
                    val index = data.indexOfFirst { it.live_id == liveId }
                    if (index >= 0) {
                        data[index].subscribe = if (subb) 1 else 0
                        adapter.notifyItemChanged(index)
                    }
                    if (subb) toast("预约成功，开播前将以push形式提醒你观看直播")
                }
            }
        })
        mBinding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rv.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, so reservations changed in the mode-2 screen show
        // up here.
        mViewModel.tryToRefresh(type)
    }

    override fun onListItemInserted(
        totalData: ObservableList<LiveModel>,
        nowData: ArrayList<LiveModel>,
        isRefresh: Boolean
    ) {
        // A refresh replaces everything with totalData, while a later page appends only nowData.
        // For example, 20 rows plus a page of 10 notifies an insert of 10 items at position 20.
        if (isRefresh) {
            data.clear()
            data.addAll(totalData)
            adapter.notifyDataSetChanged()
        } else {
            val preSize = data.size
            data.addAll(nowData)
            adapter.notifyItemRangeInserted(preSize, nowData.size)
        }

    }
}
