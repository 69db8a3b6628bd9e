/*
 * Loads the user's identity verification info once and shows it only when the user is both
 * certified and in active status. Otherwise it shows a toast.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityIdIdentifiedBinding
import com.ralnenor.module_main.vm.IDIdentifiedVM
import me.shouheng.utils.ktx.toast

/**
 * 身份认证
 */
class IDIdentifiedActivity:BaseActivity<IDIdentifiedVM,ActivityIdIdentifiedBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_id_identified)
    }

    override fun initData() {
        super.initData()
        mViewModel.getIdVerifyInfo({
            // Both u_cert and u_status must equal 1; any other value counts as not verified.
            if (it.u_cert==1&&it.u_status==1){
                mBinding.layoutInfo.visible()
                mBinding.tvName.text=it.u_cellphone
                // A null ID card number is shown as an empty string.
                mBinding.tvID.text=it.u_idcard?:""
                mBinding.tvRealName.text=it.u_realname
            }else{
                // The failure callback below is empty, so a failed request shows nothing.
                toast("未实名认证成功")
            }
        },{ })
    }

    override fun pageTitle(): String {
        return "实名认证"
    }
}
