/*
 * Shows the user's submitted profession certification as read-only and offers editing or
 * withdrawal. initData registers clLoading for the loading state, turns off adding and editing on
 * the image list, then fetches the certification through the shared view model. It fills in the
 * profession type, the profession name and the certificate images. Edit reopens the personal form
 * with the last data. Cancel passes resetCertification a callback that shows a toast, calls
 * goFinishDDIdentificationActivity and closes this screen.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityDdpersonalIdentificationSuccessBinding
import com.ralnenor.module_main.model.LeaderMsgMediaModel
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.ralnenor.module_main.vm.DDEachIdentificationViewModel
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

/**
 * 职业认证成功
 */
class DDPersonalIdentificationSuccessActivity :
    BaseActivity<DDEachIdentificationViewModel, ActivityDdpersonalIdentificationSuccessBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_ddpersonal_identification_success)
    }

    override fun initData() {
        setLoadSir(mBinding.clLoading)
        mBinding.rvSelectImage.setShowAdd(false)
        mBinding.rvSelectImage.setEdit(false)
        mViewModel.getUserCertification({
            // Type id 18 is always shown as 其他, whatever its stored name; any other id, such as 3,
            // shows its own name.
            mBinding.tvJobType.text =
                if (it.profession_type_name.id == 18) "其他" else it.profession_type_name.name
            mBinding.tvJobName.text = it.profession_name.name
            mBinding.rvSelectImage.setData(it.cert_material.map { item ->
                LeaderMsgMediaModel(
                    path = item,
                    type = LeaderMsgMediaType.IMAGE.type
                )
            })
        }, {})
    }

    override fun initViewObservable() {
        mBinding.tvEditCer.onDebouncedClick {
            // Passing true makes the form show the previously submitted data.
            editPerson(true)
        }
        mBinding.tvCancelApply.onDebouncedClick {
            mViewModel.resetCertification {
                toast("取消认证成功")
                goFinishDDIdentificationActivity()
                finish()
            }
        }
    }

    override fun pageTitle() = "职业认证"
}
