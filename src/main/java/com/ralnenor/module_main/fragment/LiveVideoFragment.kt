/*
 * Shows a paged, pull-to-refresh vertical list of live videos with a banner section above it, all
 * drawn by one adapter that holds the banner list and the page data by reference. Loading starts
 * in lazyLoadData, which sets the shared currentSort, fetches banners and refreshes the view
 * model's list. Pages delivered by the base class arrive in onListItemInserted, which mutates the
 * same list the adapter holds and then notifies it. Banner taps, list taps and the "more" action
 * log a tracking event before opening their screen.
 */
package com.ralnenor.module_main.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.SubscribeActivity
import com.ralnenor.module_main.activity.startLiveVideoDetail
import com.ralnenor.module_main.adapter.LiveVideoAdapter
import com.ralnenor.module_main.databinding.FragmentLiveVideoBinding
import com.ralnenor.module_main.model.LiveModel
import com.ralnenor.module_main.utils.currentSort
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.vm.LiveVideoViewModel
import com.lxj.androidktx.core.divider
import com.youth.banner.listener.OnBannerListener
import me.shouheng.utils.ktx.toast

class LiveVideoFragment :
    BaseListFragment<LiveVideoViewModel, FragmentLiveVideoBinding, LiveModel>() {
    //是否点击了banner或者列表项
    var onItemClicked = false
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.fragment_live_video)
    /**
     * The adapter keeps this exact list, so it is only cleared and refilled in place, never
     * reassigned; it is declared above mAdapter because that initializer reads it.
     */
    private var bannerList = ArrayList<LiveModel>()
    override fun onResume() {
        super.onResume()
        // Each resume overwrites the start time that was set when the fragment was constructed.
        startTime = System.currentTimeMillis()
    }

    private var data = mutableListOf<LiveModel>()
    /**
     * The callbacks are, in order: the subscribe toggle on a banner, the "more" action, and a
     * banner tap.
     */
    private var mAdapter = LiveVideoAdapter(bannerList, data, { subscribe, pos ->
        handleSubscribe(subscribe, pos)
    }, {
        dingNewLog(getBuryingPointModel(requireContext())?.clickLiveMore)
        val intent = Intent(activity, SubscribeActivity::class.java)
        val bundle = arrayOf("type" to 1).toBundle()
        // The !! throws if toBundle returns null.
        intent.putExtras(bundle!!)
        startActivity(intent)
    }, OnBannerListener<LiveModel> { model, position ->
        onItemClicked = true
        // If the tracking model is null, the fields are not set and dingNewLog receives null.
        val clickLivingVideoSubscribe =
            getBuryingPointModel(requireContext())?.clickLivingVideoSubscribe
        clickLivingVideoSubscribe?.typeName =
            bannerList[position].live_title ?: ""
        // A null live_id is written as the text "null".
        clickLivingVideoSubscribe?.bizId = "${bannerList[position].live_id}"
        dingNewLog(clickLivingVideoSubscribe)
        requireActivity().startLiveVideoDetail(bannerList[position])
    })

    override fun initView(view: View) {
        setLoadSir(mBinding.rv)
        setRefreshLayout(mBinding.refresh)
        setShimmerRecyclerView(mBinding.rv)
        mBinding.rv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.rv.divider(Color.parseColor("#F5F5F5"))
        mBinding.rv.adapter = mAdapter
    }

    /**
     * 回到顶部刷新
     */
    fun topToRefresh() {
        // Skipping while a request is in flight avoids a second, overlapping refresh.
        if (mViewModel.listViewStatus.value == ViewStatus.LOADING) return//请求中不刷新
        mBinding.rv.scrollToPosition(0)
        mBinding.refresh.autoRefresh()
    }

    override fun lazyLoadData() {
        // Item taps later copy this shared value into the log's typeId.
        currentSort = "-4"
        loadBanner()
        mViewModel.tryToRefresh()
    }

    override fun initViewObservable() {
        mBinding.refresh.setOnRefreshListener {
            (parentFragment as? HomeFragment)?.forceRefreshWidget()
            lazyLoadData()
        }
        mBinding.refresh.setOnLoadMoreListener {
            mViewModel.tryToNextPage()
        }
        mAdapter.onItemClick = {
            onItemClicked = true
            val clickLiveDetail = getBuryingPointModel(requireContext())?.clickLiveDetail
            clickLiveDetail?.typeId = currentSort
            clickLiveDetail?.bizId = "${it.live_id}"
            dingNewLog(clickLiveDetail)
            requireActivity().startLiveVideoDetail(it)
        }
    }

    private fun handleSubscribe(subscribe: Boolean, pos: Int) {
        // On success, the banner's subscribe flag becomes 1 or 0 and the whole adapter redraws,
        // with a toast only when subscribing. The failure callback is empty, so the UI stays
        // unchanged when the call fails.
        mViewModel.subscribe(bannerList[pos].live_id, subscribe, {
            bannerList[pos].subscribe = if (subscribe) 1 else 0
            mAdapter.notifyDataSetChanged()
            if (subscribe) toast("预约成功，开播前将以push形式提醒你观看直播")
        }, {
        })
    }

    //加载所有banner
    private fun loadBanner() {
        // A failed request leaves the banners already shown in place.
        mViewModel.getBannerList({ apiList ->
            bannerList.clear()
            bannerList.addAll(apiList)
            mAdapter.notifyDataSetChanged()
        }, {

        })
    }

    override fun onListItemInserted(
        totalData: ObservableList<LiveModel>,
        nowData: ArrayList<LiveModel>,
        isRefresh: Boolean
    ) {
        // A refresh replaces the data and redraws everything, while a later page appends to the
        // data.
        if (isRefresh) {
            this.data.clear()
            this.data.addAll(nowData)
            mAdapter.notifyDataSetChanged()
        } else {
            val oldLast = this.data.size
            this.data.addAll(nowData)
            // With 10 items held and 5 new ones, this notifies 5 insertions starting at position
            // 11.
            mAdapter.notifyItemRangeInserted(oldLast + 1, nowData.size)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private var startTime = System.currentTimeMillis()
}
