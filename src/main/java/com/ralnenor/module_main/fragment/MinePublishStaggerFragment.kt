/*
 * Shows the user's own manuscripts of one list type in a two-column staggered grid and acts on a
 * tapped card according to its release status. The type comes from the constructor and is kept
 * across recreation through the saved state, and every paging request to MineStaggeredViewModel
 * carries it. Pull-to-refresh and load-more callbacks go through getData, and rows come back
 * through onListItemInserted, which changes the shared `data` list that the adapter reads.
 * initView must run before rows arrive because it creates the adapter.
 */
package com.ralnenor.module_main.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableList

import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.ArticleDetailActivity
import com.ralnenor.module_main.activity.PublishActivityNew
import com.ralnenor.module_main.activity.startAgentWebActivity
import com.ralnenor.module_main.adapter.PublishStaggerAdapter
import com.ralnenor.module_main.databinding.FragmentNestedStaggeredBinding
import com.ralnenor.module_main.model.StaggeredItem
import com.ralnenor.module_main.model.toArticleBean
import com.ralnenor.module_main.utils.startDetailActivity
import com.ralnenor.module_main.widget.dialog_content.SimpleList
import com.ralnenor.module_main.widget.staggered.GridItemDecoration
import com.ralnenor.module_main.widget.staggered.LoadMoreAndRefresh
import com.ralnenor.lib_common.utils.showBottomDialog
import com.ralnenor.module_main.vm.MineStaggeredViewModel

import me.shouheng.uix.common.bean.TextStyleBean
import me.shouheng.utils.ktx.toast

/**
 * 发布页面
 */
class MinePublishStaggerFragment @JvmOverloads constructor(type: Int = TYPE_PUBLISHED) :
    BaseListFragment<MineStaggeredViewModel, FragmentNestedStaggeredBinding, StaggeredItem>() {

    /**
     * Starts from the constructor argument and is replaced in onCreate by the saved value, so a
     * fragment rebuilt with the default no-argument constructor still asks for its own list type.
     */
    private var type: Int = type
    /**
     * Assigned in initView; onListItemInserted and the delete callback use it and throw if it is
     * not yet set.
     */
    lateinit var adapter: PublishStaggerAdapter
    /**
     * The same instance is given to the adapter, so it is only changed in place, followed by a
     * notify call, and never reassigned.
     */
    val data: ArrayList<StaggeredItem> = ArrayList()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_nested_staggered)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.apply {

            // Keeps the current type when the key is missing.
            type = getInt("type", type)
        }
        super.onCreate(savedInstanceState)
    }


    override fun initView(view: View) {
        super.initView(view)

        adapter = PublishStaggerAdapter(requireContext(), data)
        // `position` is the tapped card's index in `data` at tap time; the delete branch reuses it
        // after the network call returns.
        adapter.onOnItemClickListener = { position, item ->
            when (item.n_release_status) {
                0 -> {
                    requireActivity().startDetailActivity(
                        item.n_type,
                        item.n_id.toString(),
                        item.n_first_channel,
                        true
                    )
                }
                1 -> {//预览
                    showLoading()
                    // The loading view stays up until one of the two callbacks runs; on success
                    // the returned string is handed to the web activity, and on failure the
                    // message is shown as a toast.
                    mViewModel.getPreviewKey(item.nm_id, {
                        hideLoading()
                        requireActivity().startAgentWebActivity("", it)
                    }) {
                        hideLoading()
                        toast(it)
                    }
                }
                2 -> {//修改或删除
                    // The ids 0 and 1 are what the dialog's click listener below switches on: 0
                    // edits and 1 deletes.
                    val dataList = mutableListOf(
                        SimpleList.Item(0, "修改"),
                        SimpleList.Item(1, "删除"),
                    )
                    // The dialog title is the audit result text, or an empty title when that text
                    // is null or empty.
                    showBottomDialog(
                        requireActivity(),
                        if (item.n_audit_result.isNullOrEmpty()) "" else item.n_audit_result,
                        SimpleList.builder()
                            .setTextStyle(TextStyleBean(Color.BLACK, 18f))
                            .setList(
                                dataList
                            )
                            .setShowIcon(false)
                            .setOnItemClickListener { _, itemView ->
                                when (itemView.id) {
                                    //修改
                                    0 -> {
                                        //跳转到详情
                                        showLoading()
                                        // nm_type 1 opens the publish screen at once; every other
                                        // type first loads its topic list, and only 2 (video) and
                                        // 3 (pictures) open a screen, so other types just hide the
                                        // loading view.
                                        mViewModel.getManuscriptDetail(item.nm_id, {
                                            if (it.nm_type == 1) {
                                                hideLoading()
                                                PublishActivityNew.goPublishArticle(
                                                    requireActivity(),
                                                    it.toArticleBean()
                                                )
                                            } else {
                                                // A missing global_id is sent as an empty string,
                                                // and the loaded topics are attached to the
                                                // manuscript before it is converted for the detail
                                                // screen.
                                                mViewModel.getTopicListByManuscriptId(it.global_id ?: "") { topList ->
                                                    hideLoading()
                                                    it.topicList = topList
                                                    when (it.nm_type) {
                                                        2 -> {
                                                            ArticleDetailActivity.goArtDetailWithVideo(
                                                                requireActivity(),
                                                                it.toArticleBean()
                                                            )
                                                        }
                                                        3 -> {
                                                            ArticleDetailActivity.goArtDetailWithPics(
                                                                requireActivity(),
                                                                it.toArticleBean()
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }, {
                                            hideLoading()
                                            toast(it)
                                        })
                                    }
                                    //删除
                                    1 -> {
                                        showLoading()
                                        mViewModel.deleteManuscript(item.nm_id, item.global_id, {
                                            hideLoading()
                                            // The range check skips removal when the list has
                                            // shrunk meanwhile, for example a refresh leaving 3
                                            // rows while the stored position is 5.
                                            if (position in 0 until data.size) {
                                                data.removeAt(position)
                                                adapter.notifyDataSetChanged()
                                            }
                                        }, {
                                            hideLoading()
                                            toast(it)
                                        })
                                    }
                                }
                            }.build(),
                        cancelText = "取消"
                    )
                }
            }
        }
        // Two columns, matching the span count given to the 6dp spacing decoration below.
        mBinding.staggeredView.link(adapter, 2)
        mBinding.staggeredView.addDecoration(
            GridItemDecoration(
                6.getDp(),
                2
            )
        )

        // A pull down restarts from the first page and scrolling to the end asks for the next one,
        // both with this fragment's type.
        mBinding.staggeredView.addCallbackListener(object : LoadMoreAndRefresh {
            override fun onLoadMore() {
                getData(false)
            }

            override fun onRefresh() {
                getData(true)
            }
        })

        // The base class uses the recycler view for its loading, empty and error states and the
        // refresh layout for its indicators.
        setLoadSir(mBinding.staggeredView.rv)

        setRefreshLayout(mBinding.staggeredView.smartRefreshLayout)
    }

    /**
     * The first lazy load and a reload both start over from the first page.
     */
    override fun lazyLoadData() {
        getData(true)
    }

    override fun reloadData() {
        getData(true)
    }

    fun getData(refresh:Boolean){
        if(refresh) {
            mViewModel.tryToRefresh(type)
        }else{
            mViewModel.tryToNextPage(type)
        }
    }
    /**
     * Both indicators are stopped whatever kind of request finished, because only one of them is
     * running. A refresh replaces all rows; a next page appends them and notifies only the new
     * range, so with 20 rows and 10 new ones it calls notifyItemRangeInserted(20, 10).
     */
    override fun onListItemInserted(totalData: ObservableList<StaggeredItem>, nowData: ArrayList<StaggeredItem>, isRefresh: Boolean){
        mBinding.staggeredView.smartRefreshLayout.finishRefresh()
        mBinding.staggeredView.smartRefreshLayout.finishLoadMore()
        if(isRefresh){
            data.clear()
            data.addAll(nowData)
            adapter.notifyDataSetChanged()
        }else{
            val start = data.size
            data.addAll(nowData)
            adapter.notifyItemRangeInserted(start, nowData.size)

        }
    }
}
