/*
 * Shows the user's submitted other-organization certification as read-only and offers editing or
 * withdrawal. initData turns off adding and editing on both image lists, registers clLoading for
 * the loading state, then fetches the certification through the view model. It fills in the name,
 * the certificate images and the authorization images. Edit reopens the form with the last data.
 * Cancel passes resetCertification a callback that shows a toast, calls
 * goFinishDDIdentificationActivity and closes this screen.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityDdotherOrgansIdentificationSuccessBinding
import com.ralnenor.module_main.model.LeaderMsgMediaModel
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.ralnenor.module_main.vm.DDEachIdentificationViewModel
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

/**
 * 其他组织认证成功
 */
class DDOtherOrgansIdentificationSuccessActivity :
    BaseActivity<DDEachIdentificationViewModel, ActivityDdotherOrgansIdentificationSuccessBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_ddother_organs_identification_success)
    }

    override fun initData() {
        mBinding.rvSelectImage.setShowAdd(false)
        mBinding.rvSelectImage.setEdit(false)
        mBinding.ivLA.setShowAdd(false)
        mBinding.ivLA.setEdit(false)
        setLoadSir(mBinding.clLoading)
        mViewModel.getUserCertification({ data ->
            mBinding.tvJobName.text = data.name
            // Each certificate material path becomes an image media item, and the authorization
            // paths below are converted the same way.
            mBinding.rvSelectImage.setData(data.cert_material.map {
                LeaderMsgMediaModel(
                    path = it,
                    type = LeaderMsgMediaType.IMAGE.type
                )
            })
            mBinding.ivLA.setData(data.authorization.map {
                LeaderMsgMediaModel(
                    path = it,
                    type = LeaderMsgMediaType.IMAGE.type
                )
            })
        }, {})
    }

    override fun initViewObservable() {
        mBinding.tvEditCer.onDebouncedClick {
            // Passing true makes the form show the previously submitted data.
            editOtherOrg(true)
        }
        mBinding.tvCancelApply.onDebouncedClick {
            mViewModel.resetCertification {
                toast("取消认证成功")
                goFinishDDIdentificationActivity()
                finish()
            }
        }
    }

    override fun pageTitle() = "其他组织认证"
}
