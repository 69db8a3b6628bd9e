/*
 * Shows a paged list of policy news items whose list id comes from the launching intent, with
 * pull-to-refresh and load-more. initView wires the RecyclerView to the local list field,
 * initViewObservable hooks refresh and load-more to the view model with that id, and initData
 * starts the first refresh. Each result arrives in onListItemInserted, which stops both refresh
 * indicators and then either replaces the list or appends to it. The adapter reads only the list
 * field, so that field must change before any adapter notify call.
 */
package com.ralnenor.module_main.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.CommonVH
import com.ralnenor.module_main.databinding.ActivityCovidListBinding
import com.ralnenor.module_main.databinding.ItemCovidListBinding
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.utils.startDetail
import com.ralnenor.module_main.vm.CovidListVM
import com.gyf.immersionbar.ImmersionBar
import com.lxj.androidktx.core.divider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 疫情政策
 */
class CovidListActivity :
    BaseListActivity<CovidListVM, ActivityCovidListBinding, HomeNewsBean>() {


    /**
     * Taken from the "id" intent extra in initView, or 0 if it is absent, and sent with every
     * refresh and next-page request.
     */
    private var id: Int = 0
    /**
     * Holds the rows the adapter shows; onListItemInserted is the only method here that changes
     * it.
     */
    val list = ArrayList<HomeNewsBean>()


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_covid_list)
    }

    override fun initView() {
        super.initView()

        ImmersionBar.with(this).statusBarView(R.id.viewStatus).init()


        // This must run before initData, which sends id with the first refresh request.
        id = intent?.getIntExtra("id", 0) ?: 0

        setLoadSir(mBinding.rvList)

        setRefreshLayout(mBinding.refresh)

        mBinding.rvList.layoutManager = LinearLayoutManager(this)

        mBinding.rvList.divider()
        mBinding.rvList.adapter = object : RecyclerView.Adapter<CommonVH<ItemCovidListBinding>>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ) = CommonVH<ItemCovidListBinding>(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_covid_list, parent, false
                )
            )

            override fun onBindViewHolder(
                h: CommonVH<ItemCovidListBinding>,
                p: Int
            ) {
                // A position past the list end gets an empty index text and no title, colour or
                // click listener.
                h.binding?.apply {
                    if (p >= list.size) {
                        tvIndex.text = ""
                        return@onBindViewHolder
                    }
                    tvTitle.text = list[p].n_title
                    tvIndex.text = (p + 1).toString()
                    // Rows 1 to 3 get their own colour resources, so position 0 uses
                    // common_ED2700; row 4 onward keeps common_95A2BC.
                    var color = R.color.common_95A2BC

                    when (p) {
                        0 -> {
                            color = R.color.common_ED2700
                        }

                        1 -> {
                            color = R.color.common_FF6D00
                        }

                        2 -> {
                            color = R.color.common_FF9600
                        }
                    }
                    tvIndex.setTextColor(
                        tvIndex.resources.getColor(
                            color
                        )
                    )

                    // The listener is reset on each bind and opens the detail for the item at this
                    // bound position.
                    root.onDebouncedClick {
                        startDetail(
                            
                            list[p]
                        )
                    }
                }
            }

            override fun getItemCount() = list.size

        }
    }

    override fun initViewObservable() {
        mBinding.ivBack.onDebouncedClick {
            finish()
        }

        mBinding.refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                mViewModel.tryToRefresh(id)
            }

        })
        mBinding.refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                mViewModel.tryToNextPage(id)
            }
        })

    }

    override fun onRetryBtnClick() {

        initData()
    }

    override fun initData() {
        super.initData()
        mViewModel.tryToRefresh(id)
    }

    override fun onListItemInserted(
        totalData: ObservableList<HomeNewsBean>,
        nowData: ArrayList<HomeNewsBean>,
        isRefresh: Boolean
    ) {
        // Both indicators are stopped on every result, because this method cannot tell whether a
        // refresh or a load-more produced it.
        mBinding.refresh.finishRefresh()
        mBinding.refresh.finishLoadMore()

        // A refresh replaces every row, so the whole adapter is redrawn instead of inserting a
        // range.
        if (isRefresh) {
            list.clear()
            list.addAll(nowData)
            mBinding.rvList.adapter?.notifyDataSetChanged()
            return
        }

        // The old size is the start of the inserted range; with 10 rows and 10 new items this
        // calls notifyItemRangeInserted(10, 10).
        val last = list.size

        list.addAll(nowData)

        mBinding.rvList.adapter?.notifyItemRangeInserted(last, nowData.size)

    }

}
