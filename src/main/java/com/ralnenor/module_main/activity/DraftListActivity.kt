/*
 * Shows a paged list of drafts and lets the user open or delete each one. Pages from the view
 * model arrive through onListItemInserted and are copied into data, which is the list the adapter
 * reads. Tapping an item loads its detail and, depending on nd_type, opens the publish screen or a
 * detail screen once its topics are loaded. A delete records the draft in pendingDeletes under its
 * position, and the draft leaves data only when delResultLiveData reports success.
 */
package com.ralnenor.module_main.activity

import androidx.databinding.ObservableList
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.DraftListAdapter
import com.ralnenor.module_main.databinding.ActivityDraftListBinding
import com.ralnenor.module_main.model.DraftModel
import com.ralnenor.module_main.model.toArticleBean
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.vm.DraftListViewModel
import com.lxj.androidktx.core.dividerInset
import me.shouheng.utils.ktx.toast

class DraftListActivity : BaseListActivity<DraftListViewModel, ActivityDraftListBinding, DraftModel>() {

    val data = arrayListOf<DraftModel>()
    private lateinit var adapter: DraftListAdapter
    private val pendingDeletes = mutableMapOf<Int, DraftModel>()

    override fun initView() {
        // The first lambda receives the tapped position, and the trailing lambda receives the
        // position to delete.
        adapter = DraftListAdapter(data, {
            showLoading()
            // Loading stays visible until a screen opens or the error callback runs. For nd_type
            // 1, the publish screen opens straight away without loading topics.
            mViewModel.getDraftDetail(data[it].nd_id, { draftDetail ->
                if (draftDetail.nd_type == 1) {
                    hideLoading()
                    PublishActivityNew.goPublishArticle(this, draftDetail.toArticleBean())
                } else {
                    // Topics must be loaded before opening the detail page
                    mViewModel.getTopicListByManuscriptId(draftDetail.global_id
                            ?: "", {
                        hideLoading()
                        draftDetail.topicList = it
                        // Any type other than 2 or 3 only hides loading and opens nothing.
                        when (draftDetail.nd_type) {
                            2 -> ArticleDetailActivity.goArtDetailWithVideo(this@DraftListActivity, draftDetail.toArticleBean())
                            3 -> ArticleDetailActivity.goArtDetailWithPics(this@DraftListActivity, draftDetail.toArticleBean())
                        }
                    })
                }
            }, {
                hideLoading()
                toast(it)
            })
        }) {
            // The draft is kept under its position so the later result can be matched back to it.
            showConfirmDialog(context = this, title = "确认删除文件？", onConfirmListener = {
                pendingDeletes[it] = data[it]
                mViewModel.deleteDraft(it, data[it].nd_id, data[it].global_id)
            })
        }
        mBinding.rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rv.dividerInset(size = 16.dp)
        mBinding.rv.adapter = adapter
        mBinding.refreshLayout.setOnRefreshListener { getData(true) }
        mBinding.refreshLayout.setOnLoadMoreListener { getData(false) }
        // Registers the list and refresh layout with the base class helpers before the first load
        // below.
        setShimmerRecyclerView(mBinding.rv)
        setLoadSir(mBinding.rv)
        setRefreshLayout(mBinding.refreshLayout)
        getData(true)
    }

    override fun initViewObservable() {
        mViewModel.delResultLiveData.observe(this, Observer {
            // A negative position means the delete failed, so the message in second is shown, or a
            // default if it is null.
            if (it.first >= 0) {
                toast("删除成功")
                val draft = pendingDeletes.remove(it.first)
                // The match is by nd_id, not by the reported position, so the right draft is
                // removed even if the list has shifted since the request. An unknown position
                // removes nothing.
                val index = if (draft == null) -1 else data.indexOfFirst { d -> d.nd_id == draft.nd_id }
                if (index >= 0) data.removeAt(index)
                adapter.notifyDataSetChanged()
                // An empty list switches the page to the empty status.
                if (data.isEmpty()) mViewModel.listViewStatus.postValue(ViewStatus.EMPTY)
            } else toast(it.second ?: "删除失败")
        })
    }

    private fun getData(refresh: Boolean) {
        if (refresh) mViewModel.tryToRefresh()
        else mViewModel.tryToNextPage()
    }

    override fun onListItemInserted(totalData: ObservableList<DraftModel>, nowData: ArrayList<DraftModel>, isRefresh: Boolean) {
        // A refresh replaces the whole list with totalData, while load-more appends only nowData.
        if (isRefresh) {
            data.clear()
            data.addAll(totalData)
            adapter.notifyDataSetChanged()
        } else {
            val p = data.size
            data.addAll(nowData)
            // For example, with 10 rows and a new page of 10, rows 10 to 19 are reported as
            // inserted.
            adapter.notifyItemRangeInserted(p, nowData.size)
        }
    }

    override fun pageTitle(): String {
        return "草稿箱"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_draft_list)
    }
}
