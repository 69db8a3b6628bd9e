/*
 * Collects an organization name, up to five certification-material images and one
 * authorization-letter image, checks the form, uploads any local images, and then posts the
 * certification through the view model. Submission runs as a chain: submitImage fills uploadImage,
 * then calls submitLAImage, which fills uploadImageLA and then calls submitInfo. The two selected
 * lists are shared by three parts: the pickers (through onActivityResult), the optional prefill
 * from the previous certification, and the submit chain. An entry whose path starts with "http"
 * counts as already uploaded and is passed through unchanged.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.config.DD_IDENTIFY_URL
import com.ralnenor.module_main.config.PRIVACY_POLICY_URL
import com.ralnenor.module_main.config.USER_AGREEMENT_URL
import com.ralnenor.module_main.databinding.ActivityDdotherOrgansIdentificationBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.model.LeaderMsgMediaModel
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.getStringPaths
import com.ralnenor.module_main.utils.goSelectPics
import com.ralnenor.module_main.utils.setCheckBox
import com.ralnenor.module_main.utils.setClickText
import com.ralnenor.module_main.utils.uploadFileListSync
import com.ralnenor.module_main.view.OnClickAddImgItemListener
import com.ralnenor.module_main.vm.DDEachIdentificationViewModel
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

/**
 * 其他组织认证
 */
class DDOtherOrgansIdentificationActivity :
    BaseActivity<DDEachIdentificationViewModel, ActivityDdotherOrgansIdentificationBinding>() {

    /**
     * These request codes tell the two picker results apart in onActivityResult, so they must
     * differ.
     */
    private val REQUEST_IMG = 3       //证书照片
    private val REQUEST_LA_IMG = 4    //授权书图片
    /**
     * hasSelected holds the material images shown in rvSelectImage. uploadImage is rebuilt on each
     * submit: remote paths come first, then newly uploaded URLs in the order their uploads report
     * back.
     */
    private var hasSelected = mutableListOf<LeaderMsgMediaModel>()
    private var uploadImage = mutableListOf<String>()
    /**
     * This is the same selected/uploaded pair, kept for the authorization letter shown in
     * selectIvLA.
     */
    private var hasSelectedLA = mutableListOf<LeaderMsgMediaModel>()
    private var uploadImageLA = mutableListOf<String>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_ddother_organs_identification)
    }

    override fun initView() {
        mBinding.run {

            cbAgreement.setCheckBox(
                "我已阅读并同意《用户协议》和《隐私政策》",
                listOf(
                    "《用户协议》" to {
                        this@DDOtherOrgansIdentificationActivity.startWebActivity("用户协议", USER_AGREEMENT_URL);
                    },
                    "《隐私政策》" to {
                        this@DDOtherOrgansIdentificationActivity.startWebActivity("隐私政策", PRIVACY_POLICY_URL);
                    }
                ),
                resources.getColor(R.color.ff529aff)
            )

            //授权书
            tvLAHint.setClickText("授权书需要自行下载，填写完毕后需要加盖公章，上传清晰扫描件 授权书模板",
                listOf("授权书模板" to {
                    openDefaultWeb("https://static.portal.example/org_authorization.docx");
                }))


            //认证资料
            tvUploadFileHint.setClickText("最多可上传5张资料图片，具体请参考《顶端认证》中其他认证部分",
                listOf("《顶端认证》" to {
                    this@DDOtherOrgansIdentificationActivity.startWebActivity("顶端认证", DD_IDENTIFY_URL);
                }))


            //选择照片
            rvSelectImage.setOnClickAddImgItemListener(object : OnClickAddImgItemListener {
                override fun onClickAddIcon() {
                    // The picker opens only from the success callback of
                    // checkPermissionsWithDenied. The two numeric arguments are passed through as
                    // given.
                    checkPermissionsWithDenied({
                        selectImage()
                    }, 65281, 65288)
                }
            })

            //选择授权书图片
            selectIvLA.setMaxShowCount(1)
            // The letter view shows at most one image, which matches the picker limit in
            // selectLAImage.
            selectIvLA.setOnClickAddImgItemListener(object : OnClickAddImgItemListener {
                override fun onClickAddIcon() {
                    checkPermissionsWithDenied({
                        selectLAImage()
                    }, 65281, 65288)
                }
            })

            //提交
            tvSubmit.onDebouncedClick {
                // The checks run in order and stop at the first failure, so only one toast shows
                // per tap. submitImage starts only with a non-empty name, at least one image in
                // each list and the agreement box ticked.
                if (etJobName.text.toString().isEmpty()) {
                    toast("请填写组织名称")
                    return@onDebouncedClick
                }
                if (hasSelected.size == 0) {
                    toast("请上传认证材料")
                    return@onDebouncedClick
                }
                if (hasSelectedLA.size == 0) {
                    toast("请上传授权书")
                    return@onDebouncedClick
                }
                if (!cbAgreement.isChecked) {
                    toast("请勾选隐私协议")
                    return@onDebouncedClick
                }
                submitImage()
            }
        }
    }

    override fun initData() {
        initLastData()
    }

    private fun initLastData() {
        // The form is prefilled only when the caller sets isShowLastData to true. Otherwise no
        // request is made.
        val isShow = intent.getBooleanExtra("isShowLastData", false)
        if (!isShow) {
            return
        }
        // On success the name is filled in with the cursor at its end. Every stored material and
        // authorization URL becomes an image item, so a later submit re-sends them without
        // uploading them again. The error callback is empty, so a failed fetch leaves the form
        // blank.
        mViewModel.getUserCertification({
            mBinding.etJobName.setText(it.name)
            mBinding.etJobName.setSelection(it.name.length)
            it.cert_material.forEach { item ->
                hasSelected.add(
                    LeaderMsgMediaModel(
                        item,
                        LeaderMsgMediaType.IMAGE.type
                    )
                )
            }
            mBinding.rvSelectImage.setData(hasSelected)

            it.authorization.forEach { item ->
                hasSelectedLA.add(
                    LeaderMsgMediaModel(
                        item,
                        LeaderMsgMediaType.IMAGE.type
                    )
                )
            }
            mBinding.selectIvLA.setData(hasSelectedLA)
        }, { })
    }

    //上传图片
    private fun submitImage() {
        // The loading dialog stays up across both upload steps. It is hidden only by an upload
        // onFail or by the success or failure callback of submitInfo.
        showLoading()
        loadingTxt("提交中...")
        // The list is cleared so that a retry after a failed upload does not repeat URLs from the
        // earlier attempt.
        uploadImage.clear()
        val pathList = arrayListOf<String>()//照片地址
        hasSelected.forEach { item ->
            if (item.path.startsWith("http")) {
                uploadImage.add(item.path)
            } else {
                pathList.add(item.path)
            }
        }
        // When every image is already remote, the upload is skipped and the chain goes straight to
        // the letter step.
        if (pathList.isEmpty()) {
            submitLAImage()
            return
        }

        uploadFileListSync(this, pathList, object : IUploadCallBack {
            // Each onNext appends one URL. Only the call flagged isLastFile moves the chain on, so
            // submitLAImage runs once, after all local files are done.
            override fun onNext(isLastFile: Boolean, url: String, coverUrl: String?) {
                uploadImage.add(url)
                if (isLastFile) {
                    submitLAImage()
                }
            }

            // A failure ends the chain. Tapping submit again restarts it from a cleared list.
            override fun onFail(errmsg: String) {
                toast("上传图片失败，请重试")
                hideLoading()
            }

            override fun onProgress(index: Int, percentCurrent: Long) {}
        })
    }

    //上传授权书图片
    private fun submitLAImage() {
        // This mirrors submitImage for the letter list, but its last step is submitInfo.
        uploadImageLA.clear()
        val pathList = arrayListOf<String>()//照片地址
        hasSelectedLA.forEach { item ->
            if (item.path.startsWith("http")) {
                uploadImageLA.add(item.path)
            } else {
                pathList.add(item.path)
            }
        }
        if (pathList.isEmpty()) {
            submitInfo()
            return
        }

        uploadFileListSync(this, pathList, object : IUploadCallBack {
            override fun onNext(isLastFile: Boolean, url: String, coverUrl: String?) {
                uploadImageLA.add(url)
                if (isLastFile) {
                    submitInfo()
                }
            }

            override fun onFail(errmsg: String) {
                toast("上传图片失败，请重试")
                hideLoading()
            }

            override fun onProgress(index: Int, percentCurrent: Long) {}
        })
    }

    private fun submitInfo() {
        // Both URL lists are sent as JSON array strings made by Gson, for example ["u1","u2"]. The
        // name is read again at this moment, so edits made during the upload are included.
        mViewModel.postCertInfo(mutableMapOf(
            "cert_type" to 3,
            "user_cert_type" to 31,
            "cert_material" to Gson().toJson(uploadImage),
            "authorization" to Gson().toJson(uploadImageLA),
            "name" to mBinding.etJobName.text.toString()
        ), {
            hideLoading()
            toast("提交成功")
            // After goFinishDDIdentificationActivity, finish closes this screen.
            goFinishDDIdentificationActivity()
            finish()
        }, {
            hideLoading()
            // The generic message is used when either the error object or its errorMsg is null.
            toast(it?.errorMsg ?: "提交失败")
        })
    }

    /**
     * 选择图片
     */
    private fun selectImage() {
        // The limit is the room left out of five: with 2 images already chosen, the picker allows
        // 3 more.
        this@DDOtherOrgansIdentificationActivity.goSelectPics(
            REQUEST_IMG,
            maxSelectNum = 5 -hasSelected.size
        )
    }

    /**
     * 选择授权书图片
     */
    private fun selectLAImage() {
        // The limit is one minus the current count, so 1 when no letter has been chosen yet.
        this@DDOtherOrgansIdentificationActivity.goSelectPics(
            REQUEST_LA_IMG,
            maxSelectNum = 1 -hasSelectedLA.size
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks are ignored. New paths are added to the existing list, and the whole
        // list is set on the view again.
        if (resultCode == Activity.RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            val imgPaths = selectList.getStringPaths()
            // Only the two known request codes change any state. Results for other codes are only
            // passed to super.
            if (requestCode == REQUEST_IMG) {
                imgPaths.forEach {
                    hasSelected.add(LeaderMsgMediaModel(it, LeaderMsgMediaType.IMAGE.type, "", 0L))
                }
                mBinding.rvSelectImage.setData(hasSelected)
            }else if(requestCode == REQUEST_LA_IMG){
                //授权书图片
                imgPaths.forEach {
                    hasSelectedLA.add(LeaderMsgMediaModel(it, LeaderMsgMediaType.IMAGE.type, "", 0L))
                }
                mBinding.selectIvLA.setData(hasSelectedLA)
            }

        }
    }

    override fun pageTitle(): String {
        return "其他组织认证"
    }
}
