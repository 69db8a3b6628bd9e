/*
 * Callback that stores the loaded IdIdentifyModel on the activity and switches the page by
 * real-name status.
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.model.IdIdentifyModel
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start

/**
 * Implementing the function type lets an instance be passed wherever an (IdIdentifyModel) -> Unit
 * callback is expected.
 */
private class IdIdentifyStatusCallback(private val activity: DDIdentificationActivity) : (IdIdentifyModel) -> Unit {

    override fun invoke(it: IdIdentifyModel) {
        with(activity) {
            idIdentifyModel = it
            // Branch order matters: u_cert=2 with u_status=2 takes the disabled branch, not the
            // reset one, because status 2 is checked first.
            if (it.u_cert != null && it.u_cert == 1 && it.u_status != null && it.u_status == 1) {
                mBinding.identificationStatus.text = "实名认证已完成"
                mBinding.identificationStatus.onDebouncedClick { start(IDIdentifiedActivity::class.java) }

                // An explicit uIdExtra wins. Otherwise the logged-in user's id is used, and
                // initCerStatus receives the result.
                mViewModel.getUserCertification(uIdExtra ?: getUserInfo().u_id.toString(), ::initCerStatus, {})
            } else if (it.u_status != null && it.u_status == 2) {//实名认证失效
                mBinding.clIdIdentificationDisable.visible()
                mBinding.clIdIdentification.gone()
                mBinding.clDDCert.gone()
                mBinding.clSuccess.gone()
                mBinding.tvEditHint.gone()

                // The disabled card shows the logged-in user's avatar, falling back to
                // default_avatar, and nickname, not data from the model.
                with(getUserInfo()) {
                    mBinding.ivDisableAvatar.load(u_avatar, R.drawable.default_avatar)
                    mBinding.tvDisableUserName.text = u_nickname
                }
            } else if (it.u_cert != null && it.u_cert == 2) {//实名认证已重置
                showIDCerAndDDCer()
                mBinding.identificationStatus.text = "实名认证已重置"
                mBinding.identificationStatus.onDebouncedClick { startActivityForResult(Intent(this, IDIdentifyActivity::class.java), 1) }
                // Only the reset branch also passes the model to initCerStatusByIdCer. The
                // not-done branch only relabels and rewires the status view.
                initCerStatusByIdCer(it)
            } else { //未进行实名认证
                showIDCerAndDDCer()
                mBinding.identificationStatus.text = "实名认证未完成"
                mBinding.identificationStatus.onDebouncedClick { startActivityForResult(Intent(this, IDIdentifyActivity::class.java), 1) }
            }

        }
    }
}
