/*
 * Collects an organisation's name, institution code and up to five material images, then submits
 * them as a certification request. Selected images live in hasSelected, which is filled from the
 * last submission in initData and from picker results in onActivityResult. Submitting checks the
 * fields in order. It then keeps remote paths as they are, uploads local files, and sends every
 * resulting URL in submitInfo. On success it finishes.
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.config.PRIVACY_POLICY_URL
import com.ralnenor.module_main.config.USER_AGREEMENT_URL
import com.ralnenor.module_main.databinding.ActivityDdmediaIdentificationActivityBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.model.LeaderMsgMediaModel
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.getStringPaths
import com.ralnenor.module_main.utils.goSelectPics
import com.ralnenor.module_main.utils.setCheckBox
import com.ralnenor.module_main.utils.uploadFileListSync
import com.ralnenor.module_main.view.OnClickAddImgItemListener
import com.ralnenor.module_main.vm.DDEachIdentificationViewModel
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

/**
 * 企业/媒体信息认证: the name, the institution code and the certification material (the
 * organisation certification's user type 21, beside the government's 22 and the MCN's 23);
 * with "isShowLastData" the last submission is filled in (editMedia).
 */
class DDMediaIdentificationActivity :
    BaseActivity<DDEachIdentificationViewModel, ActivityDdmediaIdentificationActivityBinding>() {

    /**
     * Mixes remote URLs that are already uploaded with local file paths; its size limits how many
     * more images can be picked.
     */
    private val hasSelected = mutableListOf<LeaderMsgMediaModel>()
    private val uploadImage = mutableListOf<String>()
    /**
     * Passed to the picker and matched in onActivityResult.
     */
    private val REQUEST_IMG = 3

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_ddmedia_identification_activity)

    override fun initView() {
        mBinding.rvSelectImage.setMaxShowCount(5)
        mBinding.cbAgreement.setCheckBox("我已阅读并同意《用户协议》和《隐私政策》",
            listOf("《用户协议》" to { startWebActivity("用户协议", USER_AGREEMENT_URL) },
                "《隐私政策》" to { startWebActivity("隐私政策", PRIVACY_POLICY_URL) }),
            resources.getColor(R.color.ff529aff)
        )
    }

    override fun initData() {
        if (intent.getBooleanExtra("isShowLastData", false)) {
            // Material URLs become IMAGE entries, so submitImage keeps them without uploading them
            // again.
            mViewModel.getUserCertification({
                mBinding.etJobName.setText(it.name)
                mBinding.etCode.setText(it.institution_code)
                it.cert_material.forEach { item -> hasSelected.add(LeaderMsgMediaModel(item, LeaderMsgMediaType.IMAGE.type)) }
                mBinding.rvSelectImage.setData(hasSelected)
            }, {})
        }
    }

    override fun initViewObservable() {
        mBinding.rvSelectImage.setOnClickAddImgItemListener(object : OnClickAddImgItemListener {
            override fun onClickAddIcon() {
                checkPermissionsWithDenied(this@DDMediaIdentificationActivity, {
                    // With 2 images already held, the picker allows 3 more, so the total stays at
                    // 5.
                    goSelectPics(REQUEST_IMG, maxSelectNum = 5 - hasSelected.size)
                }, 0xff01, 0xff08)
            }
        })
        mBinding.tvSubmit.onDebouncedClick {
            // Only the first failing check is reported; submitImage runs only when every check
            // passes.
            when {
                mBinding.etJobName.text.toString().isEmpty() -> toast("请填写企业/媒体名称")
                mBinding.etCode.text.toString().isEmpty() -> toast("请填写统一社会信用代码")
                hasSelected.isEmpty() -> toast("请上传认证材料")
                !mBinding.cbAgreement.isChecked -> toast("请勾选隐私协议")
                else -> submitImage()
            }
        }
    }

    private fun submitImage() {
        showLoading()
        // Cleared so that a retried submission does not repeat URLs from an earlier attempt.
        uploadImage.clear()
        // Paths starting with http are already uploaded and pass straight into uploadImage; only
        // the rest are uploaded. With one URL and two local files, uploadImage starts with the URL
        // and two uploads follow.
        val local = hasSelected.map { it.path }.filter { !it.startsWith("http") }
        uploadImage.addAll(hasSelected.map { it.path }.filter { it.startsWith("http") })
        // With nothing local to upload, the info is sent at once.
        if (local.isEmpty()) {
            submitInfo()
            return
        }
        uploadFileListSync(this, ArrayList(local), object : IUploadCallBack {
            override fun onFail(msg: String) {
                toast("上传图片失败，请重试")
                // Hiding the loader lets the user submit again, which clears uploadImage.
                hideLoading()
            }

            override fun onProgress(index: Int, percentCurrent: Long) {}

            override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                // Each URL is appended as it arrives. submitInfo runs once the upload reports
                // complete, so the list then holds the kept URLs followed by the uploaded ones.
                uploadImage.add(url)
                if (complete) submitInfo()
            }
        })
    }

    private fun submitInfo() {
        // cert_material is the URL list turned into one JSON array string.
        val params = mutableMapOf<String, Any>(
            "cert_type" to 2,
            "user_cert_type" to 21,
            "cert_material" to Gson().toJson(uploadImage),
            "name" to mBinding.etJobName.text.toString(),
            "institution_code" to mBinding.etCode.text.toString()
        )
        mViewModel.postCertInfo(params, {
            hideLoading()
            toast("提交成功")
            goFinishDDIdentificationActivity()
            finish()
        }, {
            hideLoading()
            // Falls back to a generic message when the error carries none.
            toast(it.errorMsg ?: "提交失败")
        })
    }

    override fun pageTitle() = "企业/媒体认证"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are appended to the images already held, and the whole list is set on the
        // view again.
        if (requestCode == REQUEST_IMG && data != null) {
            PictureSelector.obtainMultipleResult(data).getStringPaths().forEach {
                hasSelected.add(LeaderMsgMediaModel(it, LeaderMsgMediaType.IMAGE.type))
            }
            mBinding.rvSelectImage.setData(hasSelected)
        }
    }
}
