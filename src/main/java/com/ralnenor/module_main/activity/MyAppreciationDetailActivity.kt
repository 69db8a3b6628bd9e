/*
 * Shows the details of a single appreciation transaction. The data comes from a
 * MyAppreciativeModel passed in the "model" extra, which is copied field by field into the bound
 * text views.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityMyAppreciationDetailBinding
import com.ralnenor.module_main.model.MyAppreciativeModel

class MyAppreciationDetailActivity: BaseActivity<EmptyViewModel, ActivityMyAppreciationDetailBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_my_appreciation_detail)
    }

    override fun initView() {
        // The cast needs the extra to be present and of this type.
        // openMyAppreciationDetailActivity puts it there.
        val model = intent.getSerializableExtra("model") as MyAppreciativeModel
            mBinding.tvTitle.text = model.o_order_name
            mBinding.tvMoney.text = model.o_pay_money
            mBinding.tvOrderPayNum.text = model.o_pay_num
            mBinding.tvOrderTime.text = model.o_create_time
            mBinding.tvOrderPosPayNum.text = model.o_order_describe
            // A null or empty nickname is shown as "佚名" inside the sentence.
            mBinding.tvOrderName.text = "赞赏${if (model.u_nickname.isNullOrEmpty()) "佚名" else model.u_nickname}创作者"
    }

    override fun pageTitle(): String {
        return "交易详情"
    }
}
