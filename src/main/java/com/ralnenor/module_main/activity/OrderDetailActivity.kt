/*
 * Shows one transaction's details, read from the OrderListModel sent in the "model" extra by
 * openOrderDetailActivity. It fills five text views from that model and loads nothing else, so its
 * view model is EmptyViewModel.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityOrderDetailBinding
import com.ralnenor.module_main.model.OrderListModel

class OrderDetailActivity : BaseActivity<EmptyViewModel, ActivityOrderDetailBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_order_detail)
    }

    override fun initView() {
        // The "model" extra must hold an OrderListModel; a missing or differently typed extra
        // makes this cast throw.
        val model = intent.getSerializableExtra("model") as OrderListModel
        mBinding.tvTitle.text = model?.type_text
        mBinding.tvMoney.text = model?.display_amount
        mBinding.tvOrderPayNum.text = model?.relation_id
        mBinding.tvOrderTime.text = model?.create_time
        mBinding.tvOrderPosPayNum.text = model?.description
    }

    override fun pageTitle(): String {
        return "交易详情"
    }

}
