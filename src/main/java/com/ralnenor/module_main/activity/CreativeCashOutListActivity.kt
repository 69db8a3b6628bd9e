/*
 * Shows the user's withdrawal history. On start and on each pull-to-refresh it asks the view model
 * for the records, rebuilds the RecyclerView adapter from the result, and switches between the
 * list and an empty view. Load-more is turned off, so each call returns the whole list. A failure
 * stops the refresh spinner and shows the error as a toast.
 */
package com.ralnenor.module_main.activity

import android.graphics.Color
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.getLastFour
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityCreativeCrashListBinding
import com.ralnenor.module_main.model.CashOutResultModel
import com.ralnenor.module_main.vm.CashOutListVM
import me.shouheng.utils.ktx.toast

class CreativeCashOutListActivity :
    BaseActivity<CashOutListVM, ActivityCreativeCrashListBinding>() {
    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.activity_creative_crash_list)

    override fun initView() {
        setLoadSir(mBinding.smartRefreshLayout)
        mBinding.smartRefreshLayout.setEnableLoadMore(false)
        //刷新数据
        mBinding.smartRefreshLayout.setOnRefreshListener {
            getCashOutList()
        }

        getCashOutList()

    }

    fun getCashOutList() {
        // Both callbacks call finishRefresh first, so the spinner stops whether the request
        // succeeds or fails. A null success result skips the rebuild and leaves the previous
        // adapter showing.
        mViewModel.getCashOutList({
            mBinding.smartRefreshLayout.finishRefresh()
            if (it != null) {
                initCashOutListView(it)
            }
        }, {
            mBinding.smartRefreshLayout.finishRefresh()
            toast(it)
        })
    }

    private fun initCashOutListView(list: List<CashOutResultModel>?) {
        // A new adapter is created on every load and replaces the old one, rather than updating it
        // in place.
        val adapter = getAdapter<CashOutResultModel>(
            R.layout.item_creative_crash_list,
            { helper, item ->
                helper.setText(R.id.tvTitle, "提现至${item.bankcard_info.bank_name}(${item.bankcard_info.bankcard_num.getLastFour})")
                helper.setText(R.id.tvMoney, item.withdraw_amount.toString())
                helper.setText(R.id.tvTime, item.create_time.toString())
                // The raw status number is written first. Codes 1 (in progress, blue), 2
                // (succeeded, grey) and 3 (failed, primary colour) replace it with a label and
                // colour. Any other code keeps the number and whatever text colour the recycled
                // row already had.
                helper.setText(R.id.tvStatus, item.status.toString())
                when (item.status) {
                    1 -> {
                        helper.setText(R.id.tvStatus, "提现中")
                        helper.setTextColor(
                            R.id.tvStatus,
                            Color.parseColor("#2689FF")
                        )
                    }
                    2 -> {
                        helper.setText(R.id.tvStatus, "提现成功")
                        helper.setTextColor(
                            R.id.tvStatus,
                            resources.getColor(R.color.font999)
                        )
                    }
                    3 -> {
                        helper.setText(R.id.tvStatus, "提现失败")
                        helper.setTextColor(
                            R.id.tvStatus,
                            resources.getColor(R.color.color_primary)
                        )
                    }
                }

            },
            list,
        )
        mBinding.recyclerView.adapter = adapter



        // This test is true for both null and empty lists. For example, null?.isEmpty() yields
        // null, which is != false, so the empty view is shown and the refresh layout is hidden.
        if (list?.isEmpty() != false) {
            mBinding.emptyView.visible()
            mBinding.smartRefreshLayout.gone()
        } else {
            mBinding.smartRefreshLayout.visible()
            mBinding.emptyView.gone()
        }
    }

    override fun pageTitle(): String {
        return "提现记录"
    }
}
