/*
 * Collects an organisation's name and code, up to five certification images and one authorization
 * image, then submits them as a certification request. initView wires the clickable hint texts and
 * the two image pickers, and initData optionally prefills everything from the server when the
 * screen is opened for editing. onActivityResult appends picked images to two lists that back the
 * pickers, and those lists hold both server URLs and local file paths. tvApply validates the form
 * and starts the chain commit, then uploadAuth, then uploadAllInfo, where each step runs only
 * after the previous upload reports completion.
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.module_main.R
import com.ralnenor.module_main.config.DD_IDENTIFY_URL
import com.ralnenor.module_main.config.PRIVACY_POLICY_URL
import com.ralnenor.module_main.config.USER_AGREEMENT_URL
import com.ralnenor.module_main.databinding.ActivityMcnIdentifyBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.model.LeaderMsgMediaModel
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.goSelectPics
import com.ralnenor.module_main.utils.setClickText
import com.ralnenor.module_main.utils.uploadFileListSync
import com.ralnenor.module_main.utils.uploadFileSync
import com.ralnenor.module_main.view.OnClickAddImgItemListener
import com.ralnenor.module_main.vm.DDEachIdentificationViewModel
import com.luck.picture.lib.PictureSelector
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class DDMCNIdentifyActivity :
    BaseActivity<DDEachIdentificationViewModel, ActivityMcnIdentifyBinding>() {

    /**
     * Backing list for rvSelectImage. Items from initData carry isNetRes = true and are submitted
     * as they are, while items added in onActivityResult are local compressed paths that commit
     * uploads first.
     */
    val listIdentifyInfo = arrayListOf<LeaderMsgMediaModel>()
    /**
     * Backing list for rvAuth. Only element 0 is ever submitted, by uploadAuth.
     */
    private val listAuthInfo = arrayListOf<LeaderMsgMediaModel>()


    override fun pageTitle(): String {
        return "MCN认证"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_mcn_identify)
    }

    override fun initView() {
        super.initView()

        mBinding.tvPre.onDebouncedClick {
            finish()
        }

        // setClickText makes each listed substring clickable and runs the lambda paired with it,
        // so each key must appear verbatim in the full text.
        mBinding.tvUploadFileHint.setClickText(
            "最多可上传5张资料图片，具体请参考《顶端认证》中MCN认证部分",
            listOf("《顶端认证》" to {
                startWebActivity(
                    title = "顶端认证",
                    url = DD_IDENTIFY_URL
                )
            })
        )

        mBinding.tvLAHint.setClickText(
            "授权书需要自行下载，填写完毕后需要加盖公章，上传清晰扫描件 授权书模版",
            listOf("授权书模版" to {
                openDefaultWeb(url = "https://static.example/mcn_authorization.docx"
                )
            })
        )

        mBinding.cbAgreement.setClickText(
            "我已阅读并同意《用户协议》和《隐私政策》",
            listOf("《用户协议》" to {
                startWebActivity(
                    title = "用户协议",
                    url = USER_AGREEMENT_URL
                )
            },
                "《隐私政策》" to {
                    startWebActivity(
                        title = "隐私政策",
                        url = PRIVACY_POLICY_URL
                    )
                }
            )
        )

        //认证资料，请求码 1
        mBinding.rvSelectImage.apply {
            // Results from this picker come back with request code 1 and go into listIdentifyInfo.
            // The remaining quota is 5 minus the images already held, so with 2 existing images at
            // most 3 more can be picked.
            setColumnCount(3)
            setMaxShowCount(5)
            setOnClickAddImgItemListener(object : OnClickAddImgItemListener {
                override fun onClickAddIcon() {
                    // The picker opens only through the lambda that checkPermissionsWithDenied
                    // receives.
                    checkPermissionsWithDenied(this@DDMCNIdentifyActivity, {
                        this@DDMCNIdentifyActivity.goSelectPics(
                            1,
                            maxSelectNum = (5 - listIdentifyInfo.size)
                        )
                    }, 65281, 65288)
                }
            })
        }

        //授权书，请求码 2
        mBinding.rvAuth.apply {
            // Results from this picker use request code 2 and go into listAuthInfo. No
            // maxSelectNum is passed here, unlike the certification picker.
            setColumnCount(3)
            setMaxShowCount(1)
            setOnClickAddImgItemListener(object : OnClickAddImgItemListener {
                override fun onClickAddIcon() {
                    checkPermissionsWithDenied(this@DDMCNIdentifyActivity, {
                        this@DDMCNIdentifyActivity.goSelectPics(
                            2
                        )

                    }, 65281, 65288)
                }
            })
        }

    }

    override fun initData() {
        super.initData()

        // Without the isEdit extra the form starts empty and nothing is fetched.
        val isEdit = intent.getBooleanExtra("isEdit", false)
        if (isEdit) {
            showLoading()
            // On success, fills the text fields and both lists from the server. Because those
            // images are marked isNetRes, commit and uploadAuth reuse their paths instead of
            // uploading them again.
            mViewModel.getUserCertification({
                hideLoading()

                mBinding.etJobName.setText(it.name)
                // Moves the cursor to the end of the prefilled name.
                mBinding.etJobName.setSelection(it.name.length)
                mBinding.etCode.setText(it.institution_code)

                //认证信息
                listIdentifyInfo.addAll(it.cert_material.map {
                    LeaderMsgMediaModel(it, LeaderMsgMediaType.IMAGE.type, isNetRes = true)
                })
                mBinding.rvSelectImage.setData(listIdentifyInfo)

                //授权信息
                listAuthInfo.addAll(it.authorization.map {
                    LeaderMsgMediaModel(it, LeaderMsgMediaType.IMAGE.type, isNetRes = true)
                })
                mBinding.rvAuth.setData(listAuthInfo)

            }, {
                hideLoading()
                toast(it)
            })
        }

    }

    override fun initViewObservable() {

        mBinding.tvPre.onDebouncedClick {
            finish()
        }

        // The checks run in order and the first failure shows a toast and returns, so commit runs
        // only when both fields are non-empty, both image lists have content and the agreement box
        // is checked.
        mBinding.tvApply.onDebouncedClick {

            if (mBinding.etJobName.text.toString().isEmpty()) {
                toast("请输入企业名称")
                return@onDebouncedClick
            }

            if (mBinding.etCode.text.toString().isEmpty()) {
                toast("请输入企业代码")
                return@onDebouncedClick
            }
            if (listIdentifyInfo.isEmpty()) {
                toast("请上传认证材料")
                return@onDebouncedClick
            }

            if (listAuthInfo.isEmpty()) {
                toast("请上传授权书")
                return@onDebouncedClick
            }


            //校验协议
            if (!mBinding.cbAgreement.isChecked) {
                toast("请先同意用户协议")
                return@onDebouncedClick
            }

            commit()

        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Nothing is added when data is null or the picker did not return RESULT_OK.
        data?.let {
            if (resultCode != RESULT_OK) return

            val listLocalMedia = PictureSelector.obtainMultipleResult(data)

            when (requestCode) {
                1 -> {
                    //资料
                    listLocalMedia.forEach {
                        // These entries are built without the isNetRes = true flag that initData
                        // sets, so commit treats their compressPath as a file still to upload.
                        listIdentifyInfo.add(
                            LeaderMsgMediaModel(
                                it.compressPath,
                                LeaderMsgMediaType.IMAGE.type,
                                "",
                                0L
                            )
                        )
                    }
                    // Passes the whole list again so the grid shows prefilled and newly picked
                    // images together.
                    mBinding.rvSelectImage.setData(listIdentifyInfo)
                }
                2 -> {
                    //授权书
                    listLocalMedia.forEach {
                        listAuthInfo.add(
                            LeaderMsgMediaModel(
                                it.compressPath,
                                LeaderMsgMediaType.IMAGE.type,
                                "",
                                0L
                            )
                        )
                    }
                    mBinding.rvAuth.setData(listAuthInfo)
                }
            }


        }
    }


    /**
     * 提交mcn认证资料
     */
    private fun commit() {
        // The loading state stays on across the whole upload chain. It is hidden only in an onFail
        // callback or in uploadAllInfo's success or error handler.
        showLoading()
        val listIdentifyUrl: ArrayList<String> = arrayListOf()
        val listPath = arrayListOf<String>()
        // Splits the images by origin. For example, 2 prefilled and 3 local images give
        // listIdentifyUrl two URLs and listPath three paths. The uploaded URLs are appended after
        // the prefilled ones, so the submitted order can differ from the on-screen order.
        listIdentifyInfo.forEach {
            if (it.isNetRes) {
                listIdentifyUrl.add(it.path)
            } else {
                listPath.add(it.path)
            }
        }

        if (listPath.isNotEmpty()) {
            uploadFileListSync(this, paths = listPath, callBack = object :
                IUploadCallBack {
                override fun onFail(msg: String) {
                    hideLoading()
                    toast(msg)
                }

                // Each upload result is appended to the shared URL list, and the authorization
                // step starts once onNext reports fileComplete.
                override fun onNext(fileComplete: Boolean, uploadFilePath: String, coverPath: String?) {
                    listIdentifyUrl.add(uploadFilePath)

                    if (fileComplete) {
                        uploadAuth(listIdentifyUrl)
                    }
                }

                override fun onProgress(index: Int, percentCurrent: Long) {}

            })
        } else {
            // When every certification image is already remote, the file upload is skipped
            // entirely.
            uploadAuth(listIdentifyUrl)

        }

    }

    /**
     * Reads listAuthInfo[0] without a size check, which relies on the apply validation having
     * rejected an empty list.
     */
    private fun uploadAuth(listIdentifyUrl: ArrayList<String>) {

        if (listAuthInfo[0].isNetRes){
            uploadAllInfo(listIdentifyUrl,listAuthInfo[0].path)
        }else{
            // A local authorization image is uploaded on its own, and its returned path is
            // submitted once onNext reports fileComplete.
            uploadFileSync(
                this,
                path = listAuthInfo[0].path,
                callBack = object : IUploadCallBack {
                    override fun onFail(msg: String) {
                        hideLoading()
                        toast(msg)
                    }

                    override fun onNext(
                        fileComplete: Boolean,
                        uploadFilePath: String,
                        coverPath: String?
                    ) {
                        if (fileComplete) {
                            uploadAllInfo(listIdentifyUrl, uploadFilePath)
                        }
                    }

                    override fun onProgress(index: Int, percentCurrent: Long) {}

                }
            )
        }


    }

    /**
     * Final step of the chain. Both image lists are sent as JSON strings, and the single
     * authorization URL is wrapped in a one-element list before serialization. The type fields are
     * fixed strings, and the name and code are read from the inputs at this moment rather than
     * when validation ran.
     */
    private fun uploadAllInfo(listIdentifyUrl: ArrayList<String>, authUrl: String) {
        // On success, shows a toast, calls goFinishDDIdentificationActivity and closes this
        // screen. On error, shows the server's errorMsg, or a default text when it is null.
        mViewModel.postCertInfo(
            map = mutableMapOf(
                "cert_type" to "2",
                "user_cert_type" to "23",
                "cert_material" to listIdentifyUrl.toJsonStr(),
                "name" to mBinding.etJobName.text.toString(),
                "institution_code" to mBinding.etCode.text.toString(),
                "authorization" to listOf(authUrl).toJsonStr()
            ),
            onSuccess = {
                hideLoading()
                toast("已提交认证")
                goFinishDDIdentificationActivity()
                finish()
            },
            onError = {
                hideLoading()
                toast(it?.errorMsg ?: "提交失败")
            }

        )
    }

}
