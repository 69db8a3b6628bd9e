/*
 * Collects a government agency name and one authorization image, then submits them as
 * certification material. initData can prefill both from the view model's getUserCertification.
 * Images picked in the gallery return through onActivityResult into hasSelected, which feeds the
 * image list view. On submit, the checks gate submitImage, which keeps http paths as they are,
 * uploads local paths, and only then calls submitInfo with the collected URLs in uploadImage.
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.config.DD_IDENTIFY_URL
import com.ralnenor.module_main.config.PRIVACY_POLICY_URL
import com.ralnenor.module_main.config.USER_AGREEMENT_URL
import com.ralnenor.module_main.databinding.ActivityDdgovernmentIdentificationBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.model.LeaderMsgMediaModel
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.getStringPaths
import com.ralnenor.module_main.utils.setCheckBox
import com.ralnenor.module_main.utils.setClickText
import com.ralnenor.module_main.utils.uploadFileListSync
import com.ralnenor.module_main.utils.goSelectPics
import com.ralnenor.module_main.view.OnClickAddImgItemListener
import com.ralnenor.module_main.vm.DDEachIdentificationViewModel
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class DDGovernmentIdentificationActivity :
    BaseActivity<DDEachIdentificationViewModel, ActivityDdgovernmentIdentificationBinding>() {

    /**
     * Holds every chosen or prefilled image, remote or local. Its size drives the submit check and
     * the remaining picker quota.
     */
    private var hasSelected = mutableListOf<LeaderMsgMediaModel>()
    private val REQUEST_IMG = 3
    /**
     * URLs sent as cert_material. submitImage rebuilds this list on each attempt.
     */
    private var uploadImage = mutableListOf<String>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_ddgovernment_identification)
    }

    override fun initView() {
        // Caps the view at one image, matching the 1 - hasSelected.size quota in selectImage.
        mBinding.rvSelectImage.setMaxShowCount(1)

        mBinding.cbAgreement.setCheckBox("我已阅读并同意《用户协议》和《隐私政策》",
            listOf("《用户协议》" to { startWebActivity("用户协议", USER_AGREEMENT_URL) },
                "《隐私政策》" to { startWebActivity("隐私政策", PRIVACY_POLICY_URL) })
            ,resources.getColor(R.color.ff529aff)
        )
        mBinding.tvLAHint.setClickText("授权公函需要自行下载，填写完毕后需要加盖公章，上传清晰扫描件 授权公函模板",
            listOf("授权公函模板" to { openDefaultWeb("https://static.newsapp.example/gov_authorization.docx") })
        )
        mBinding.tvLAHint2.setClickText("具体请参考《顶端认证》中政府机构认证部分",
            listOf("《顶端认证》" to { startWebActivity("顶端认证", DD_IDENTIFY_URL) }))
    }

    override fun initData() {
        // Prefill happens only when the caller passed true, for example through editGovernment.
        if (intent.getBooleanExtra("isShowLastData", false)) {
            mViewModel.getUserCertification({
                mBinding.etJobName.setText(it.name)
                // Places the cursor after the prefilled name.
                mBinding.etJobName.setSelection(it.name.length)
                // Prefilled materials go into hasSelected, so submitImage keeps any that start
                // with http without uploading them again.
                it.cert_material.forEach { item ->
                    hasSelected.add(LeaderMsgMediaModel(item, LeaderMsgMediaType.IMAGE.type))
                }
                mBinding.rvSelectImage.setData(hasSelected)
            }, {})
        }
    }

    override fun initViewObservable() {
        mBinding.rvSelectImage.setOnClickAddImgItemListener(object : OnClickAddImgItemListener {
            override fun onClickAddIcon() {
                checkPermissionsWithDenied(
                    this@DDGovernmentIdentificationActivity, { selectImage() },
                    0xff01, 0xff08)
            }
        })

        // The checks run in order, and the first one that fails shows a toast and stops the
        // submit.
        mBinding.tvSubmit.onDebouncedClick {
            if (mBinding.etJobName.text.toString().isEmpty()) {
                toast("请填写政府机构名称")
                return@onDebouncedClick
            }
            if (hasSelected.size == 0) {
                toast("请上传确认公函")
                return@onDebouncedClick
            }
            if (!mBinding.cbAgreement.isChecked) {
                toast("请勾选隐私协议")
                return@onDebouncedClick
            }

            submitImage()
        }
    }
    private fun submitImage(){
        showLoading()
        loadingTxt("提交中...")
        // Cleared so that a retry after a failed upload does not resend URLs from the earlier
        // attempt.
        uploadImage.clear()

        val uploadImageList = mutableListOf<String>()
        hasSelected.forEach {
            // A path starting with http counts as already uploaded. Any other path is treated as a
            // local file to upload.
            if(it.path.startsWith("http")){
                uploadImage.add(it.path)
            }else{
                uploadImageList.add(it.path)
            }
        }

        // With nothing local to upload, the form is submitted at once with the remote URLs.
        if(uploadImageList.isEmpty()){
            submitInfo()
        }else{
            uploadFileListSync(this,ArrayList(uploadImageList),object: IUploadCallBack {
                override fun onFail(msg: String) {
                    toast("上传图片失败，请重试")
                    // Partial URLs stay in uploadImage until the next submit clears them.
                    hideLoading()
                }

                override fun onProgress(index: Int, percentCurrent: Long) {}

                // Each uploaded URL is appended after the remote ones. submitInfo runs only on the
                // call that reports complete.
                override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                    uploadImage.add(url)
                    if(complete){
                        submitInfo()
                    }
                }
            })
        }
    }
    private fun submitInfo(){
        val params = mutableMapOf(
            "cert_type" to 2,
            "user_cert_type" to 22,
            "cert_material" to Gson().toJson(uploadImage),
            "name" to mBinding.etJobName.text.toString()
        )
        mViewModel.postCertInfo(params, {
            hideLoading()
            toast("提交成功")
            // Runs before finish so the follow-up navigation starts while this screen is still
            // alive.
            goFinishDDIdentificationActivity()
            finish()
        }, {
            hideLoading()
            toast(it?.errorMsg ?: "提交失败")
        })
    }

    override fun pageTitle(): String {
        return "政府机构认证"
    }

    fun selectImage() {
        // The quota is whatever remains of the single slot. With one image already selected, 1 - 1
        // = 0.
        goSelectPics(REQUEST_IMG, maxSelectNum = 1 - hasSelected.size)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, and cancelled picks, are ignored.
        if ( RESULT_OK == resultCode && requestCode == REQUEST_IMG) {
            val maps = PictureSelector.obtainMultipleResult(data)
            maps.getStringPaths().forEach {
                // Picked paths are local, so submitImage will upload them.
                hasSelected.add(LeaderMsgMediaModel(it, LeaderMsgMediaType.IMAGE.type, "", 0L))
            }

            mBinding.rvSelectImage.setData(hasSelected)
        }
    }
}
