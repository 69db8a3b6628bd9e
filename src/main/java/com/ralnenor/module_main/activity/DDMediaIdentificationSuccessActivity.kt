/*
 * Shows a completed company/media certification as a read-only page. initData marks clLoading
 * through setLoadSir and makes both image pickers display-only. It then fetches the user's
 * certification and fills the type, name and institution code, a list of work links, and two image
 * lists. The works-link section stays visible only for media type 3. Two debounced buttons either
 * reopen the media form with the last data or reset the certification, show a toast and close this
 * page.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.MediaLinkAdapter
import com.ralnenor.module_main.databinding.ActivityDdmediaIdentificationSuccessBinding
import com.ralnenor.module_main.model.LeaderMsgMediaModel
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.ralnenor.module_main.vm.DDEachIdentificationViewModel
import me.shouheng.utils.ktx.gone
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

/**
 *  企业媒体认证成功页面
 */
class DDMediaIdentificationSuccessActivity :
    BaseActivity<DDEachIdentificationViewModel, ActivityDdmediaIdentificationSuccessBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_ddmedia_identification_success)
    }

    override fun initData() {
        setLoadSir(mBinding.clLoading)
        mBinding.rvSelectImage.setShowAdd(false)
        mBinding.rvSelectImage.setEdit(false)
        mBinding.ivLA.setShowAdd(false)
        mBinding.ivLA.setEdit(false)
        mViewModel.getUserCertification({
            mBinding.tvJobType.text = it.media_type_name
            mBinding.tvJobName.text  = it.name
            mBinding.tvOrganName.text = it.institution_code
            // The works-link title, list and divider are hidden for any other type, so media_type
            // 1 hides all three. The adapter below is still attached either way.
            if (it.media_type != 3) {
                mBinding.tvWorksLinkTitle.gone()
                mBinding.rvLink.gone()
                mBinding.line5.gone()
            }
            val adapter = MediaLinkAdapter(it.original_works)
            // Clear icons are turned off because the links here can't be edited.
            adapter.isShowClearIcon = false
            mBinding.rvLink.adapter = adapter
            // Each cert_material URL becomes one image model, so two URLs give two thumbnails. The
            // authorization loop below does the same for ivLA.
            val selectData: MutableList<LeaderMsgMediaModel> = arrayListOf()
            for (imgUrl in it.cert_material) {
                selectData += LeaderMsgMediaModel(imgUrl,LeaderMsgMediaType.IMAGE.type)
            }

            val laSelectData: MutableList<LeaderMsgMediaModel> = arrayListOf()
            for (imgUrl in it.authorization) {
                laSelectData += LeaderMsgMediaModel(imgUrl, LeaderMsgMediaType.IMAGE.type)
            }
            mBinding.rvSelectImage.setData(selectData)
            mBinding.ivLA.setData(laSelectData)

        }, { })
    }

    override fun initViewObservable() {
        mBinding.tvEditCer.onDebouncedClick {
            // Opens the media form with the last data and request code 1. This page is not
            // finished here.
            editMedia(true)
        }
        mBinding.tvCancelApply.onDebouncedClick {
            // The toast and the closing steps run inside the callback passed to
            // resetCertification.
            mViewModel.resetCertification() {
                toast("取消认证成功")
                goFinishDDIdentificationActivity()
                finish()
            }
        }
    }

    override fun pageTitle(): String {
        return "企业/媒体认证"
    }
}
