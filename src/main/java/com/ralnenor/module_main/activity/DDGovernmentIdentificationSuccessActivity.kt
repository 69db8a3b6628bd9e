/*
 * Shows the result of the user's government-institution certification. On start it requests the
 * certification and fills the name and a display-only image gallery built from the certificate
 * material. Cancel resets the certification through the view model. On success it shows a toast,
 * reopens DDIdentificationActivity flagged as complete and closes itself. Edit hands off to
 * editGovernment(true).
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityDdgovernmentIdentificationSuccessBinding
import com.ralnenor.module_main.model.LeaderMsgMediaModel
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.ralnenor.module_main.vm.DDEachIdentificationViewModel
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class DDGovernmentIdentificationSuccessActivity : BaseActivity<DDEachIdentificationViewModel, ActivityDdgovernmentIdentificationSuccessBinding>() {
    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_ddgovernment_identification_success)

    override fun initData() {
        setLoadSir(mBinding.clLoading)
        // Editing and the add button are turned off so the gallery only displays the certificate
        // images.
        mBinding.ivLA.setEdit(false)
        mBinding.ivLA.setShowAdd(false)

        // The second callback is empty, so nothing on the page changes for that outcome.
        mViewModel.getUserCertification({
            mBinding.tvJobName.text = it.name

            val data = mutableListOf<LeaderMsgMediaModel>().apply {
                // Each cert_material entry becomes one IMAGE item, so three entries give three
                // thumbnails and an empty list gives an empty gallery.
                it.cert_material.forEach { s -> add(LeaderMsgMediaModel(s, LeaderMsgMediaType.IMAGE.type)) }
            }
            mBinding.ivLA.setData(data)
        }, {})
    }

    override fun initViewObservable() {
        mBinding.tvCancelApply.onDebouncedClick {
            mViewModel.resetCertification {
                toast("取消认证成功")

                // The identification page is started before finish() so the user lands there once
                // this page closes.
                goFinishDDIdentificationActivity()
                finish()
            }
        }
        mBinding.tvEditCer.onDebouncedClick { editGovernment(true) }
    }

    override fun pageTitle() = "政府机构认证"
}
