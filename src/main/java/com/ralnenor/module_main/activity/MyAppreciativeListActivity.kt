/*
 * Shows a paged list of appreciation records whose title and row layout depend on the "title"
 * extra. Pull-down refresh and load-more call the view model, and the fetched pages come back
 * through onListItemInserted. That method copies each page into the same mutable list the adapter
 * displays, then notifies the adapter. Row clicks look up that list by position to open the detail
 * screen.
 */
package com.ralnenor.module_main.activity

import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableList
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityMyAppreciativeListBinding
import com.ralnenor.module_main.model.MyAppreciativeModel
import com.ralnenor.module_main.vm.MyAppreciativeVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 我的赞赏中使用
 */
class MyAppreciativeListActivity : BaseListActivity<MyAppreciativeVM, ActivityMyAppreciativeListBinding, MyAppreciativeModel>() {
    /**
     * This is the list handed to both adapters, so it must only be changed together with an
     * adapter notify call, as onListItemInserted does.
     */
    private var data = mutableListOf<MyAppreciativeModel>()

    override fun pageTitle(): String {
        // A missing or empty extra falls back to the default title.
        return intent.getStringExtra("title").takeIf { !it.isNullOrEmpty() } ?: "我的赞赏"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_my_appreciative_list)
    }

    override fun initView() {
        setLoadSir(mBinding.smartRefreshLayout)
        setRefreshLayout(mBinding.smartRefreshLayout)

        // Neither callback fills the list directly; the view model's results reach the screen
        // through onListItemInserted.
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.tryToRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.tryToNextPage()
            }
        })

        // Only the exact title "交易记录" picks the transaction layout. It hides the avatar and arrow
        // and reads describe, createTime and money. Any other title, including none, reads the
        // u_avatar, u_nickname, o_create_time and o_money fields instead.
        val adapter = if ("交易记录" == intent.getStringExtra("title")) {
            getAdapter(R.layout.item_my_appreciative_list, { helper: BaseViewHolder, item: MyAppreciativeModel ->
                helper.getView<ImageView>(R.id.ivAvatar).visibility = View.GONE
                helper.getView<ImageView>(R.id.ivNext).visibility = View.GONE
                helper.setText(R.id.tvName, item.describe)
                helper.setText(
                    R.id.tvTime, item.createTime
                )
                helper.setText(R.id.tvMoney, "${item.money}")
                helper.itemView.onDebouncedClick {
                    openMyAppreciationDetailActivity(item)
                }
            }, data)
        } else {
            getAdapter(R.layout.item_my_appreciative_list, { helper: BaseViewHolder, item: MyAppreciativeModel ->
                helper.getView<ImageView>(R.id.ivAvatar)
                    .load(item.u_avatar, R.drawable.default_avatar)
                // A null or empty nickname is shown as "佚名".
                helper.setText(
                    R.id.tvName,
                    item.u_nickname.takeIf { !it.isNullOrEmpty() } ?: "佚名")
                helper.setText(
                    R.id.tvTime, item.o_create_time
                )
                helper.setText(R.id.tvMoney, "${item.o_money}")
            }, data)
        }

        // The position indexes the shared data list, which holds the same items, in the same
        // order, as the adapter.
        adapter.setOnItemClickListener { adapter, view, position ->
            openMyAppreciationDetailActivity(data[position])
        }

        mBinding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // The first page is loaded through the refresh path, so it replaces the list rather than
        // appending to it.
        mViewModel.tryToRefresh()
    }

    override fun onListItemInserted(
        totalData: ObservableList<MyAppreciativeModel>,
        nowData: ArrayList<MyAppreciativeModel>,
        isRefresh: Boolean
    ) {
        // A refresh replaces everything and redraws the whole list. A further page is appended and
        // only its new range is announced. For example, with 20 rows held and 10 arriving,
        // notifyItemRangeInserted(20, 10) is called.
        if (isRefresh) {
            data.clear()
            data.addAll(nowData)
            mBinding.recyclerView.adapter?.notifyDataSetChanged()
        } else {
            val size = data.size
            data.addAll(nowData)
            mBinding.recyclerView.adapter?.notifyItemRangeInserted(
                size, nowData.size
            )
        }
    }
}
