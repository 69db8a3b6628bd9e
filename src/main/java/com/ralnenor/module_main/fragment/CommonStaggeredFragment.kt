/*
 * Drives a two-column staggered feed. The view model pages the data in, and this fragment mirrors
 * it into a local list that the adapter shows. initView links the adapter, spacing and load
 * callbacks to the widget. Refresh and load-more both go through getData to the view model.
 * Results come back through onListItemInserted, which stops the indicators and updates the list.
 * Subclasses must set staggeredView before calling initView.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_main.activity.startTopicActivity
import com.ralnenor.module_main.adapter.StaggeredAdapter
import com.ralnenor.module_main.model.StaggeredData
import com.ralnenor.module_main.model.STAGGERED_TYPE_TOPIC
import com.ralnenor.module_main.model.STAGGERED_TYPE_TOPIC_NEW
import com.ralnenor.module_main.model.StaggeredItem
import com.ralnenor.module_main.utils.startDetailActivity
import com.ralnenor.module_main.widget.staggered.GridItemDecoration
import com.ralnenor.module_main.widget.staggered.LoadMoreAndRefresh
import com.ralnenor.module_main.widget.staggered.StaggeredRecyclerView

abstract class CommonStaggeredFragment<DB:ViewDataBinding,VM:BaseListViewModel<StaggeredItem>>:
    BaseListFragment<VM,DB,StaggeredItem>() {

    /**
     * The adapter is given this same list instance, so onListItemInserted changes it in place and
     * then notifies the adapter.
     */
    protected val data= arrayListOf<StaggeredItem>()
    protected lateinit var adapter:StaggeredAdapter
    protected lateinit var staggeredView:StaggeredRecyclerView
    /**
     * This is read only once, when the adapter is built in initView.
     */
    protected open var isRoundedPage:Boolean= false

    override fun initView(view: View) {
        // Setup runs only while the fragment has a context.
        context?.let {
            adapter=StaggeredAdapter(it, data,isRoundedPage)
            adapter.onOnItemClickListener = { position, t ->
                onClickToDetail(t)
            }
            // The same 2 is passed to GridItemDecoration, so change both together.
            staggeredView.link(adapter,2)
            staggeredView.addDecoration(GridItemDecoration(6.getDp(),2))
            staggeredView.addCallbackListener(object: LoadMoreAndRefresh {
                override fun onLoadMore() {
                    getData(false)
                }

                override fun onRefresh() {
                    getData(true)
                }

            })
            // The recycler and the refresh layout are handed to BaseListFragment for its own state
            // handling.
            setLoadSir(staggeredView.rv)
            setRefreshLayout(staggeredView.smartRefreshLayout)
        }
    }
    /**********这是条目点击监听和详情跳转****************/
    /**
     * 是否是条目点击
     */
     var  onItemClicked=false
     /**
      * The flag is set before navigating, and nothing here resets it. Both topic types open the
      * topic screen, using t_id or n_refer_source_id. Every other type opens the detail screen
      * with n_type and n_id as a string.
      */
     open fun onClickToDetail(item: StaggeredData){
        onItemClicked=true
        when(item.n_type){
            STAGGERED_TYPE_TOPIC->{
                requireActivity().startTopicActivity(item.t_id)
            }
            STAGGERED_TYPE_TOPIC_NEW->{
                requireActivity().startTopicActivity(item.n_refer_source_id)
            }
            else->{
                requireActivity().startDetailActivity(item.n_type, item.n_id.toString())
            }
        }
    }

    /**
     * The first load counts as a refresh, so the list starts from the first page.
     */
    override fun lazyLoadData() {
        getData(true)
    }
    open fun getData(refresh:Boolean){
        if(refresh){
            mViewModel.tryToRefresh()
        }else{
            mViewModel.tryToNextPage()
        }
    }

    override fun onListItemInserted(
        totalData: ObservableList<StaggeredItem>,
        nowData: ArrayList<StaggeredItem>,
        isRefresh: Boolean
    ) {
        // Both indicators are finished because the same callback ends a refresh or a load-more.
        staggeredView.smartRefreshLayout.finishRefresh()
        staggeredView.smartRefreshLayout.finishLoadMore()
        // A refresh replaces everything. Otherwise rows are appended. For example, with 20 rows
        // and 10 new ones, startIndex is 20 and positions 20 to 29 are inserted.
        if(isRefresh){
            data.clear()
            data.addAll(nowData)
            adapter.notifyDataSetChanged()
        }else{
            val startIndex=data.size
            data.addAll(nowData)
            adapter.notifyItemRangeInserted(startIndex,nowData.size)
        }
    }
}
