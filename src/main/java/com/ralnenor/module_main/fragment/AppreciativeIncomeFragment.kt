/*
 * Shows appreciative income. A summary shows yesterday's and total figures from
 * getAppreciativeIncome. Below it, a paged list of articles is loaded through tryToRefresh and
 * tryToNextPage, and the results arrive in onListItemInserted. The data list handed to getAdapter
 * is never reassigned: a refresh clears and refills it, a later page is appended to it, and the
 * adapter is then notified. A hint icon toggles a popup, which a tap on cl dismisses and
 * onDestroyView closes.
 */
package com.ralnenor.module_main.fragment

import android.view.View

import androidx.databinding.ObservableList

import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentAppreciativeIncomeBinding
import com.ralnenor.module_main.model.AppreciativeArticleModel
import com.ralnenor.module_main.utils.startDetailActivityAddLeaderMessage
import com.ralnenor.module_main.vm.AppreciativeIncomeVM
import com.ralnenor.module_main.widget.CommonGrayBgPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 赞赏收益
 */
class AppreciativeIncomeFragment :
    BaseListFragment<AppreciativeIncomeVM, FragmentAppreciativeIncomeBinding, AppreciativeArticleModel>() {

    //弹窗
    private var popup: CommonGrayBgPopup? = null

    private var data: MutableList<AppreciativeArticleModel> = mutableListOf()

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_appreciative_income)

    /**
     * The popup is dismissed and released before the view is torn down; setting it to null makes
     * later popup calls through ?. do nothing.
     */
    override fun onDestroyView() {
        popup?.dismiss()
        popup = null
        super.onDestroyView()
    }

    override fun initView(view: View) {
        setLoadSir(mBinding.recyclerView)
        setRefreshLayout(mBinding.smartRefreshLayout)
        popup = CommonGrayBgPopup(requireContext())
        val adapter = getAdapter<AppreciativeArticleModel>(
            R.layout.item_appreciative_income_list,
            data = data,
            convert = { holder, item ->
                holder.setText(R.id.tvArticleName, item.urdd_n_title)
                holder.setText(R.id.tvArticleTime, item.urdd_day)
                holder.setText(R.id.tvAppreciativeIncome, item.urdd_value)
                holder.setText(R.id.tvAppreciativeNum, item.urdd_user_num.toString())

                holder.itemView.onDebouncedClick {
                    // A null channel id is passed on as 0.
                    requireActivity().startDetailActivityAddLeaderMessage(
                        item.urdd_n_type,
                        item.urdd_n_id,
                        item.urdd_n_channel_id ?: 0
                    )
                }
            })
        mBinding.recyclerView.adapter = adapter

        mViewModel.getAppreciativeIncome(

            onSuccess = {
                mBinding.tvYesterdayNum.text = (it?.yesterday ?: 0).toString()
                mBinding.tvTotalNum.text = (it?.total ?: 0).toString()
            },
            onError = {},

            )

        // The first page is requested here, because pull-down refresh is switched off in
        // initViewObservable.
        mViewModel.tryToRefresh()
    }

    override fun initViewObservable() {
        mBinding.cl.onDebouncedClick {
            popup?.dismiss()
        }
        mBinding.ivHint.onDebouncedClick {
            popup?.setHint("截止昨日的税前总收益")
            // The same icon both opens and closes the popup: if it is showing it is dismissed,
            // otherwise it is shown anchored below the icon.
            if (popup?.isShowing == true) {
                popup?.dismiss()
            } else {
                popup?.showAsDropDown(it)
            }
        }

        // Pull-down refresh is disabled, so the only page request a user can start by gesture is
        // load-more through onLoadMore.
        mBinding.smartRefreshLayout.setEnableRefresh(false)
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.tryToRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.tryToNextPage()
            }
        })
    }

    override fun onListItemInserted(
        totalData: ObservableList<AppreciativeArticleModel>,
        nowData: ArrayList<AppreciativeArticleModel>,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            data.clear()
            data.addAll(nowData)
            mBinding.recyclerView.adapter?.notifyDataSetChanged()
            // An empty first page hides the whole refresh layout, list included; a later non-empty
            // refresh makes it visible again.
            if (data.size == 0) {
                mBinding.smartRefreshLayout.gone()
            } else {
                mBinding.smartRefreshLayout.visible()
            }
        } else {
            // Rows are appended after the current ones: with 15 rows shown and a page of 15
            // arriving, rows 15 to 29 are reported as inserted.
            val pos = data.size
            data.addAll(nowData)
            mBinding.recyclerView.adapter?.notifyItemRangeInserted(pos, nowData.size)
        }
    }

}
