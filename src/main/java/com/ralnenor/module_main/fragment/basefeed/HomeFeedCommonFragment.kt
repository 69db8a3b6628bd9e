/*
 * Base fragment for one channel's news feed. It fills a shimmer RecyclerView with a
 * HomeCardNewsAdapter and routes pull-to-refresh and load-more to the subclass's tryToRefresh and
 * tryToLoadMore. onListItemInserted merges each loaded page into the shared data list. Taps from
 * the adapter's callbacks either open a detail screen through jumpToDetail or go through a
 * per-type switch, and most taps log a tracking event tagged with the channel id. Subclasses must
 * assign viewRv and viewRefresh before initView runs, because initView and initViewObservable use
 * them at once.
 */
package com.ralnenor.module_main.fragment.basefeed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.ralnenor.lib_base.ext.Adapter
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.startActivity
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.module_main.MainActivity
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.CovidListActivity
import com.ralnenor.module_main.activity.HotListActivity
import com.ralnenor.module_main.activity.TopicListActivity
import com.ralnenor.module_main.activity.openOnStepService
import com.ralnenor.module_main.activity.openZhengService
import com.ralnenor.module_main.activity.startLeaderMessageDetail
import com.ralnenor.module_main.activity.startLiveVideoDetail
import com.ralnenor.module_main.activity.startPersonalPageActivity
import com.ralnenor.module_main.activity.startTopicActivity
import com.ralnenor.module_main.activity.startWebActivity
import com.ralnenor.module_main.adapter.HomeCardNewsAdapter
import com.ralnenor.module_main.adapter.newsprovider.CLICK_ONE_STEP_SERVICE_MORE
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_COVID_LIST
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_HOT_LIST
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_LIVING
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_MANU_DETAIL
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_MESSAGE_BOARD
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_MESSAGE_DETAIL
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_PERSON
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_TOPIC_DETAIL
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_TOPIC_LIST
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_VIDEO
import com.ralnenor.module_main.adapter.newsprovider.CLICK_ZSERVICE_ITEM
import com.ralnenor.module_main.adapter.newsprovider.CLICK_ZSERVICE_MORE
import com.ralnenor.module_main.fragment.HomeFragment
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.model.N_TYPE_LIVE
import com.ralnenor.module_main.model.N_TYPE_TOPIC
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.handleBannerClick
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.utils.parseManuscriptBuryingItemId
import com.ralnenor.module_main.utils.startDetailActivity
import com.lxj.androidktx.core.divider
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * channelItem is optional. When it is null, each tracking pTypeId becomes the string "null",
 * because calling toString on a null Kotlin value yields "null".
 */
abstract class HomeFeedCommonFragment<VM : BaseListViewModel<HomeNewsBean>, DB : ViewDataBinding>(
    private val channelItem: ChannelItem? = null
) : BaseListFragment<VM, DB, HomeNewsBean>() {


    /**
     * Both views are lateinit, so initView, initViewObservable and topToRefresh throw
     * UninitializedPropertyAccessException if the subclass has not assigned them.
     */
    protected lateinit var viewRv: ShimmerRecyclerView
    protected lateinit var viewRefresh: SmartRefreshLayout
    lateinit var mAdapter: HomeCardNewsAdapter
    /**
     * This list object is handed to the adapter by setNewInstance. A refresh replaces it with a
     * fresh list and hands that over again. Load-more appends to it in place, which relies on the
     * adapter reading this same list object.
     */
    protected var data: MutableList<HomeNewsBean> = mutableListOf()

    /**
     * Banner and item taps set this to true; nothing in this class resets it to false.
     */
    var onItemClicked = false

    /**
     * Holds the time of the most recent onResume, reset on every resume.
     */
    private var startTime = System.currentTimeMillis()

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The channel id is saved only when a channelItem exists.
        channelItem?.run {
            outState.putInt(KEY_CHANNEL_ID, id)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved id is written back into the existing channelItem before super.onCreate. The
        // current id is the fallback if the key is missing. With no channelItem, nothing is
        // restored.
        if(null!=savedInstanceState){
            channelItem?.run {
                id = savedInstanceState.getInt(KEY_CHANNEL_ID,id)
            }
        }
        super.onCreate(savedInstanceState)

    }

    /**
     * The loading-state wrapper and the shimmer are attached to viewRv before the adapter exists,
     * and the success state is shown at once.
     */
    override fun initView(view: View) {
        setLoadSir(viewRv)
        setShimmerRecyclerView(viewRv)
        mLoadService?.showSuccess()
        mAdapter = HomeCardNewsAdapter(
                onBannerClick = { news ->
                    onItemClicked = true

                    val context = requireContext()
                    val pageModel = getBuryingPointModel(context)
                    val itemModel = pageModel?.clickChannelBanner

                    itemModel?.run {
                        // The channel id becomes a string here, so a null channel logs "null".
                        pTypeId = channelItem?.id.toString()
                        pBizId = parseManuscriptBuryingBizId(news)
                        bizId = news.b_use_id
                    }
                    dingNewLog(itemModel)

                    requireActivity().handleBannerClick(news)
                },
                onItemClick = { news ->
                    onItemClicked = true

                    jumpToDetail(news)

                    val pBizIdTemp = parseManuscriptBuryingBizId(news)
                    val bizIdTemp = parseManuscriptBuryingItemId(news)
                    val typeNameTemp = itemClickPointTitle(news.t_title,news.n_title)

                    itemClickPoint(pBizIdTemp,bizIdTemp,typeNameTemp)
                },
                hotTopicClickListener = { hotTopic ->
                    when (hotTopic.type) {
                        CLICK_TYPE_TOPIC_DETAIL -> {//专题
                            if (hotTopic.id != null) {
                                requireActivity().startTopicActivity(hotTopic.id)

                                val pBizIdTemp = "64"
                                val bizIdTemp = hotTopic.id.toString()
                                val typeNameTemp = hotTopic.title.orEmpty()

                                itemClickPoint(pBizIdTemp,bizIdTemp,typeNameTemp)
                            }
                        }
                        CLICK_TYPE_TOPIC_LIST -> { //专题列表
                            // The list screen receives the hot block's hotTitle as its "title"
                            // extra, not the item title.
                            requireContext().startActivity<TopicListActivity>("title" to hotTopic.hotTitle)

                            val pBizIdTemp = "64"
                            val bizIdTemp = hotTopic.id.toString()
                            val typeNameTemp = hotTopic.title.orEmpty()

                            itemClickPoint(pBizIdTemp,bizIdTemp,typeNameTemp)
                        }
                        CLICK_TYPE_MANU_DETAIL ->
                            if (hotTopic.n_type == N_TYPE_TOPIC) { //专题
                                // A null refreSourceId falls back to topic id 0. A non-numeric
                                // value makes toInt throw NumberFormatException.
                                requireActivity().startTopicActivity(hotTopic.refreSourceId?.toInt() ?: 0)

                                val pBizIdTemp = "64"
                                val bizIdTemp = hotTopic.refreSourceId.orEmpty()
                                val typeNameTemp = hotTopic.title.orEmpty()

                                itemClickPoint(pBizIdTemp,bizIdTemp,typeNameTemp)
                            } else if (hotTopic.n_type == N_TYPE_LIVE) {//直播
                                requireActivity().startLiveVideoDetail(hotTopic.refreSourceId?.toInt())

                                // Live items log the fixed pBizId "63", while other manuscript
                                // types derive theirs from n_type.
                                val pBizIdTemp = "63"
                                val bizIdTemp = hotTopic.refreSourceId.orEmpty()
                                val typeNameTemp = hotTopic.title.orEmpty()

                                itemClickPoint(pBizIdTemp,bizIdTemp,typeNameTemp)
                            } else {
                                // Tracking is logged before navigation in this branch, the reverse
                                // of the topic and live branches.
                                val pBizIdTemp = parseManuscriptBuryingBizId(hotTopic.n_type ?: 0)
                                val bizIdTemp = hotTopic.id?.toString().orEmpty()
                                val typeNameTemp = hotTopic.title.orEmpty()

                                itemClickPoint(pBizIdTemp,bizIdTemp,typeNameTemp)
                                requireActivity().startDetailActivity(hotTopic.n_type, hotTopic.id?.toString(), hotTopic.channel)
                            }
                        CLICK_TYPE_PERSON -> {//个人主页
                            // A person tap with a null id does nothing, and no tracking is logged
                            // for person taps.
                            if (hotTopic.id != null) {
                                requireActivity().startPersonalPageActivity(hotTopic.id)
                            }
                        }
                        CLICK_TYPE_MESSAGE_DETAIL -> {//留言板
                            // Logs through the clickMessageBoardDetail model rather than
                            // itemClickPoint, with an empty bizId when id is null.
                            val page = getBuryingPointModel(requireContext())
                            val itemModel = page?.clickMessageBoardDetail
                            itemModel?.run {
                                bizId = hotTopic.id?.toString().orEmpty()
                            }
                            dingNewLog(itemModel)
                            requireActivity().startLeaderMessageDetail(hotTopic.id?.toString().orEmpty())
                        }
                        CLICK_TYPE_MESSAGE_BOARD -> {//领导留言
                            val activity = requireActivity()
                            // This only acts when the host is MainActivity. It starts MainActivity
                            // again with the isLeaderMessage extra set to true.
                            if (activity is MainActivity) {
                                val intent = Intent(activity, MainActivity::class.java)
                                intent.putExtra("isLeaderMessage", true)
                                startActivity(intent)
                            }
                        }
                        CLICK_TYPE_HOT_LIST -> { //热榜
                            requireContext().startActivity<HotListActivity>("title" to hotTopic.hotTitle)
                        }
                        CLICK_TYPE_VIDEO -> {
                            requireActivity().startDetailActivity(hotTopic.n_type ?: 0, hotTopic.id.toString(), hotTopic.channel)
                        }
                        CLICK_TYPE_LIVING -> {//直播
                            requireActivity().startLiveVideoDetail(hotTopic.id)
                        }
                        CLICK_TYPE_COVID_LIST -> { //疫情列表
                            requireContext().startActivity<CovidListActivity>("id" to hotTopic.id)
                        }
                        CLICK_ZSERVICE_MORE -> {
                            // These branches use the nullable activity, so they silently do
                            // nothing while the fragment is detached, whereas requireActivity
                            // would throw.
                            activity?.openZhengService()
                        }
                        CLICK_ZSERVICE_ITEM -> {
                            // The event key joins "zhenghaoban_card" with the id, so a null id
                            // produces the text "null" in the key.
                            dingNewLog("zhenghaoban_card", "zhenghaoban", "zhenghaoban_card${hotTopic.id}", hotTopic.id?.toString())
                            activity?.openZhengService(hotTopic.id)
                        }
                        CLICK_ONE_STEP_SERVICE_MORE -> { //一站式服务大厅
                            activity?.openOnStepService()
                        }
                    }

                },
                onFollowClick = { userId: Int, position: Int, itemPosition: Int, adapter: Adapter<UserInfoModel> ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        val result = apiService().attentionOperate(mutableMapOf("target_id" to userId, "type" to 1))

                        withContext(Dispatchers.Main) {
                            if (result.isResultSuccess()) {
                                ToastUtils.showShort("关注成功")
                                // Marks the nested user as followed by setting is_attention to 1.
                                // Only the inner adapter is told to redraw, and only at
                                // itemPosition. position indexes mAdapter.data directly.
                                mAdapter.data[position].cardUserList?.get(itemPosition)?.is_attention = 1
                                adapter.notifyItemChanged(itemPosition)
                            } else {
                                ToastUtils.showShort(result.msg)
                            }
                        }
                    }
                }
        )

        mAdapter.run {
            // This header adds one to headerLayoutCount, which onListItemInserted adds to its
            // insertion positions.
            addHeaderView(LayoutInflater.from(this@HomeFeedCommonFragment.context).inflate(R.layout.item_empty_divider, null, false))
            setNewInstance(this@HomeFeedCommonFragment.data)
        }


        // Items are spaced with a 6dp divider.
        viewRv.divider(0, 6.dp)
        viewRv.adapter = mAdapter

        setRefreshLayout(viewRefresh)
    }

    fun topToRefresh() {
        // Nothing happens while a load is in progress, so one refresh cannot overlap another.
        // autoRefresh then fires the refresh listener set in initViewObservable.
        if (mViewModel.listViewStatus.value != ViewStatus.LOADING) {
            viewRv.scrollToPosition(0)
            viewRefresh.autoRefresh()
        }
    }

    /**
     *  itemClick事件统一埋点
     */
    fun itemClickPoint( pBizId: String, bizId:String, typeName: String){
        // If no page model is found, itemModel is null and dingNewLog receives null.
        val context = requireContext()
        val pageModel = getBuryingPointModel(context)
        val itemModel = pageModel?.clickNewslist

        itemModel?.run {
            this.pBizId = pBizId
            this.bizId = bizId
            this.typeName = typeName
            pTypeId = channelItem?.id.toString()
        }
        dingNewLog(itemModel)
    }

    /**
     *  返回 t_title/n_title 标题，用于点击埋点
     */
    fun itemClickPointTitle(t_title: String?, n_title: String?): String{
         // For example, t_title "" with n_title "Weather" returns "Weather", and two nulls return
         // "".
         if(t_title.isNullOrEmpty()){
             return n_title.orEmpty()
         }else{
             return t_title
         }
    }

    override fun initViewObservable() {
        viewRefresh.setOnRefreshListener {
            //通知首页刷新组件
            (parentFragment as? HomeFragment)?.forceRefreshWidget()
            tryToRefresh()
        }
        viewRefresh.setOnLoadMoreListener { tryToLoadMore() }

    }

    abstract fun tryToRefresh()

    abstract fun tryToLoadMore()

    /**
     * position is an index into mAdapter.data, not a raw RecyclerView position that would include
     * the header.
     */
    protected fun jumpToDetail(position: Int) {
        jumpToDetail(mAdapter.data[position])
    }

    protected fun jumpToDetail(bean: HomeNewsBean) {

        // Ad items are handled first and never reach the n_type dispatch.
        if (handleAdClick(bean)) return

        when (bean.n_type) {
            // n_type 50 opens a topic using t_id, while N_TYPE_TOPIC uses n_refer_source_id. In
            // both cases a null id falls back to 0.
            50 -> requireActivity().startTopicActivity(bean.t_id?.toInt() ?: 0)
            N_TYPE_TOPIC -> requireActivity().startTopicActivity(bean.n_refer_source_id?.toInt() ?: 0)//n_type为4，代表专题就跳转专题
            // The live screen gets the first cover URL, or "" when the list is empty or null.
            N_TYPE_LIVE -> requireActivity().startLiveVideoDetail(bean.n_refer_source_id?.toInt(), bean.n_title, bean.n_cover_url?.getOrElse(0) { "" } ?: "")
            else -> {
                requireActivity().startDetailActivity(bean.n_type, bean.n_id, bean.n_first_channel)
            }

        }
    }

    protected fun handleAdClick(bean: HomeNewsBean): Boolean {
        return when (bean.main_type) {
            // These main_type values always return true, even without a jumpUrl, so such items are
            // consumed with no navigation.
            100000, 100001, 100002, 100003 -> {
                bean.ad?.adInfo?.run {
                    if (!this.jumpUrl.isNullOrEmpty()) {
                        requireActivity().startWebActivity(title.orEmpty(), this.jumpUrl)
                    }
                }
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * The first lazy load is a refresh.
     */
    override fun lazyLoadData() {
        tryToRefresh()
    }

    override fun onListItemInserted(totalData: ObservableList<HomeNewsBean>, nowData: ArrayList<HomeNewsBean>, isRefresh: Boolean) {
        if (isRefresh) {
            // A refresh swaps in a copy of the new page and rebinds the adapter, dropping all
            // earlier items.
            data = nowData.toMutableList()
            mAdapter.setNewInstance(data)
        } else {
            // The start index is taken before appending. For example, with 10 items, one header
            // and 5 new items, the adapter is told that 5 items were inserted at position 11.
            val positionStart = data.size
            data.addAll(nowData)
            //添加Header 因此需要加上header
            if (mAdapter.hasHeaderLayout()) {
                mAdapter.notifyItemRangeInserted(positionStart + mAdapter.headerLayoutCount, nowData.size)
            } else {
                mAdapter.notifyItemRangeInserted(positionStart, nowData.size)
            }
        }
    }

    companion object{
        /**
         * The Bundle key under which the channel id is saved and restored.
         */
        const val KEY_CHANNEL_ID = "bcc_id"
    }

}
