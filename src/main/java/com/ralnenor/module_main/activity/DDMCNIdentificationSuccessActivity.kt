/*
 * Shows a completed MCN certification as a read-only page and lets the user cancel it or edit it.
 * initView makes the two image pickers display-only and gives the people list a three-column grid.
 * initData asks the view model for the user's certification and fills the name, institution code,
 * both image lists and the people grid from that one result. initViewObservable wires two
 * debounced buttons: one resets the certification and then closes this page, the other opens
 * DDMCNAccountCheckingActivity in edit mode.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.McnCheckingAdapter
import com.ralnenor.module_main.databinding.ActivityDdmcnidentificationSuccessBinding
import com.ralnenor.module_main.model.LeaderMsgMediaModel
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.ralnenor.module_main.vm.DDEachIdentificationViewModel
import me.shouheng.utils.ktx.onDebouncedClick

/**
 *  MCN认证成功页面
 */
class DDMCNIdentificationSuccessActivity :
    BaseActivity<DDEachIdentificationViewModel, ActivityDdmcnidentificationSuccessBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_ddmcnidentification_success)
    }

    override fun initView() {
        super.initView()
        // The pickers only show stored material, so editing and the add slot are turned off on
        // both.
        mBinding.rvSelectImage.isEdit = false
        mBinding.rvSelectImage.isShowAdd = false
        mBinding.ivLA.isEdit = false
        mBinding.ivLA.isShowAdd = false
        mBinding.rvHot.layoutManager = GridLayoutManager(this, 3)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mBinding.tvCancelApply.onDebouncedClick {
            // The closing steps sit inside the callback, so the page closes only after
            // resetCertification has called back.
            mViewModel.resetCertification() {
                goFinishDDIdentificationActivity()
                finish()
            }
        }
        mBinding.tvEditCer.onDebouncedClick {
            val context: Context = this@DDMCNIdentificationSuccessActivity
            val intent = Intent(context, DDMCNAccountCheckingActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The extra carries isEdit=true. The `!!` throws if toBundle returns null.
            intent.putExtras(arrayOf<Pair<String, Any?>>("isEdit" to true).toBundle()!!)
            context.startActivity(intent)
        }
    }


    override fun initData() {
        super.initData()
        // The failure lambda is empty, so on an error every field keeps its layout default.
        mViewModel.getUserCertification({
            mBinding.tvJobName.text = it.name
            mBinding.tvOrganName.text = it.institution_code
            // Each URL string becomes an image model, so three cert_material URLs give three image
            // items.
            mBinding.rvSelectImage.setData(it.cert_material.map {
                LeaderMsgMediaModel(it,LeaderMsgMediaType.IMAGE.type)
            })
            mBinding.ivLA.setData(it.authorization.map {
                LeaderMsgMediaModel(it,LeaderMsgMediaType.IMAGE.type)
            })
            // The adapter gets red_people_list and lays it out in the three-column grid set in
            // initView.
            mBinding.rvHot.adapter = McnCheckingAdapter(this,it.red_people_list)
        }, { })
    }


    override fun pageTitle(): String {
        return "MCN认证"
    }
}
