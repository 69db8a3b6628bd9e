/*
 * Shared base for channel news feed fragments that show HomeNewsBean items. Subclasses assign
 * viewRv and viewRefresh before initView runs, and supply the actual requests through tryToRefresh
 * and tryToLoadMore. The pull-to-refresh, load-more and lazy-load hooks call those two methods.
 * Each loaded page comes back through onListItemInserted, which replaces or extends the data list
 * that the adapter shares. Item clicks are reported as tracking events and routed to topic, live
 * or detail screens by n_type, and the channel id is kept across saved instance state.
 */
package com.ralnenor.module_main.fragment.basefeed

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.module_main.activity.startLiveVideoDetail
import com.ralnenor.module_main.activity.startTopicActivity
import com.ralnenor.module_main.adapter.HomeNewsAdapter
import com.ralnenor.module_main.fragment.HomeFragment
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.N_TYPE_LIVE
import com.ralnenor.module_main.model.N_TYPE_TOPIC
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.handleBannerClick
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.utils.startDetailActivity
import com.lxj.androidktx.core.dividerInset
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class BaseCommonFeedFragment<VM : BaseListViewModel<HomeNewsBean>, DB : ViewDataBinding>(
    private val channelItem: ChannelItem? = null
) : BaseListFragment<VM, DB, HomeNewsBean>() {

    /**
     * Created in initView, so jumpToDetail(position) and onListItemInserted throw if they are
     * called before initView.
     */
    lateinit var mAdapter: HomeNewsAdapter
    /**
     * Set when the fragment is constructed and reset on every onResume.
     */
    private var startTime = System.currentTimeMillis()
    /**
     * Set to true by the adapter's click callback; this class never sets it back to false.
     */
    var onItemClicked = false
    protected lateinit var viewRv: ShimmerRecyclerView
    protected lateinit var viewRefresh: SmartRefreshLayout
    /**
     * The adapter gets this same list instance through setNewInstance, so appends made here show
     * up in the adapter after a notify. A refresh swaps in a new list and hands that list to the
     * adapter again.
     */
    protected var data: MutableList<HomeNewsBean> = ArrayList()
    protected fun getChannelItem() = channelItem

    override fun onResume() {
        super.onResume()

        startTime = System.currentTimeMillis()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The "bcc_id" key is only written when a channel item exists.
        channelItem?.also { outState.putInt("bcc_id", it.id) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the channel id before super.onCreate, so the id is back in place before the
        // base class's onCreate runs. If the key is absent the current id is kept, and if there is
        // no channel item nothing happens.
        savedInstanceState?.also {
            channelItem?.also { that -> that.id = savedInstanceState.getInt("bcc_id", that.id) }
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView(view: View) {
        setLoadSir(viewRv)
        setShimmerRecyclerView(viewRv)
        // mLoadService is nullable, so showSuccess is skipped when it is null.
        mLoadService?.showSuccess()

        mAdapter = HomeNewsAdapter {
            onItemClicked = true
            // If no tracking model is available, every field assignment below is skipped and
            // dingNewLog still receives null. With no channel item, pTypeId becomes the string
            // "null".
            val clickChannelBanner = requireContext().getBuryingPointModel()?.clickChannelBanner
            clickChannelBanner?.pTypeId = getChannelItem()?.id.toString()
            clickChannelBanner?.pBizId = parseManuscriptBuryingBizId(it)
            clickChannelBanner?.bizId = it.b_use_id

            //上报埋点
            dingNewLog(clickChannelBanner)
            requireActivity().handleBannerClick(it)
        }.also {
            // The adapter starts out on the fragment's own data list, not a copy.
            it.setNewInstance(data)
        }

        viewRv.dividerInset(0, 0, false, 16.getDp())
        viewRv.adapter = mAdapter
        setRefreshLayout(viewRefresh)
    }

    fun topToRefresh() {
        // Ignored while the list is already loading. Otherwise it scrolls to the top and calls
        // autoRefresh, which fires the refresh listener set in initViewObservable.
        if (mViewModel.listViewStatus.value != ViewStatus.LOADING) {
            viewRv.scrollToPosition(0)
            viewRefresh.autoRefresh()
        }
    }

    fun itemClickPoint(pBizId: String, bizId: String, typeName: String) {
        val clickNewslist = requireContext().getBuryingPointModel()?.clickNewslist
        clickNewslist?.pBizId = pBizId
        clickNewslist?.bizId = bizId
        clickNewslist?.typeName = typeName
        // As with the banner click, a missing channel item yields the string "null" here.
        clickNewslist?.pTypeId = getChannelItem()?.id.toString()

        dingNewLog(clickNewslist)
    }

    fun itemClickPointTitle(t_title: String?, n_title: String?): String {
        // Prefers t_title, unless it is null or empty: ("Topic", "News") gives "Topic", ("",
        // "News") gives "News", and (null, null) gives "".
        return if (!t_title.isNullOrEmpty()) t_title else n_title ?: ""
    }

    override fun initViewObservable() {
        viewRefresh.setOnRefreshListener {
            (parentFragment as? HomeFragment)?.forceRefreshWidget()
            tryToRefresh()
        }
        viewRefresh.setOnLoadMoreListener { tryToLoadMore() }
    }

    /**
     * position indexes mAdapter.data directly, with no header offset subtracted.
     */
    protected fun jumpToDetail(position: Int) = jumpToDetail(mAdapter.data[position])

    protected fun jumpToDetail(bean: HomeNewsBean) {
        // n_type 50 opens the topic screen with t_id, while N_TYPE_TOPIC opens it with
        // n_refer_source_id. In both cases a null id falls back to 0. Types not matched here go to
        // the generic detail screen.
        when (bean.n_type) {

            //话题
            50 -> requireActivity().startTopicActivity(bean.t_id?.toInt() ?: 0)
            //话题
            N_TYPE_TOPIC -> {
                requireActivity().startTopicActivity(bean.n_refer_source_id?.toInt() ?: 0)
            }
            //直播
            N_TYPE_LIVE -> {
                with(bean) {
                    // The id is passed on as nullable, and the cover is the first n_cover_url
                    // entry, or "" when the list is null or empty.
                    requireActivity().startLiveVideoDetail(
                        n_refer_source_id?.toInt(),
                        n_title,
                        if (n_cover_url.isNullOrEmpty()) "" else n_cover_url[0]
                    )
                }
            }
            //其他
            else -> requireActivity().startDetailActivity(
                bean.n_type,
                bean.n_id,
                bean.n_first_channel
            )
        }
    }

    //惰性加载
    override fun lazyLoadData() {
        tryToRefresh()
    }

    /**
     * tryToRefresh is called from the refresh listener and from lazyLoadData, and tryToLoadMore
     * from the load-more listener.
     */
    abstract fun tryToRefresh()
    abstract fun tryToLoadMore()

    override fun onListItemInserted(
        totalData: ObservableList<HomeNewsBean>,//所有的布局数据
        nowData: ArrayList<HomeNewsBean>, //当前请求到的数据
        isRefresh: Boolean //是否是刷新
    ) {
        // On refresh, nowData is copied into a new list that replaces both data and the adapter's
        // list. On load-more the page is appended and only the new range is notified, shifted past
        // any headers. For example, 20 items, 1 header and 10 new items notify 10 insertions
        // starting at position 21.
        if (isRefresh) {
            data = nowData.toMutableList()
            mAdapter.setNewInstance(data)
        } else {
            val oldSize = data.size
            data.addAll(nowData)
            if (mAdapter.hasHeaderLayout()) {
                mAdapter.notifyItemRangeInserted(
                    oldSize + mAdapter.headerLayoutCount,
                    nowData.size
                )
            } else {
                mAdapter.notifyItemRangeInserted(oldSize, nowData.size)
            }
        }
    }

}
