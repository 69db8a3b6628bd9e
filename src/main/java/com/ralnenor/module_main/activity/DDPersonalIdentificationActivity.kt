/*
 * Collects a person's job category, specific job and up to five proof images, then submits them as
 * a certification request through PersonalIdentifyVM. The category list is fetched in initData and
 * feeds two chained pickers. Choosing a category stores its id and index and resets the job, and
 * the job picker opens only once a valid category index exists. Images come from the previous
 * certification (when the intent flag isShowLastData is true) or from the picture selector, and
 * all of them are held in hasSelected. On submit, the form is validated, local files are uploaded,
 * and the collected URLs are posted with the job ids.
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.config.DD_IDENTIFY_URL
import com.ralnenor.module_main.config.PRIVACY_POLICY_URL
import com.ralnenor.module_main.config.USER_AGREEMENT_URL
import com.ralnenor.module_main.databinding.ActivityDdpersonalIdentificationBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.model.LeaderMsgMediaModel
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.ralnenor.module_main.model.ProfessionModel
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.getStringPaths
import com.ralnenor.module_main.utils.goSelectPics
import com.ralnenor.module_main.utils.setCheckBox
import com.ralnenor.module_main.utils.setClickText
import com.ralnenor.module_main.utils.uploadFileListSync
import com.ralnenor.module_main.view.OnClickAddImgItemListener
import com.ralnenor.module_main.vm.PersonalIdentifyVM
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class DDPersonalIdentificationActivity : BaseActivity<PersonalIdentifyVM, ActivityDdpersonalIdentificationBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_ddpersonal_identification)
    }

    override fun pageTitle(): String {
        return "职业认证"
    }

    /**
     * Every image shown in the grid: remote paths loaded from the last certification and local
     * paths returned by the selector. Its size sets the remaining selection quota and the submit
     * check.
     */
    private var hasSelected = mutableListOf<LeaderMsgMediaModel>()

    /**
     * URLs sent as cert_material. The list is rebuilt on every submit from the http entries of
     * hasSelected plus the URL returned for each upload.
     */
    private var uploadImage = mutableListOf<String>()

    /**
     * -1 means not chosen, and submit refuses to proceed while either id is -1.
     */
    var jobType = -1//职业类型
    var jobNameId = -1//职业id
    /**
     * Index of the chosen category in professionList, which the job picker uses to find that
     * category's children.
     */
    var selectTypePos = -1

    private var selectJobPos = -1

    private val REQUEST_IMG = 3

    val professionList = ArrayList<ProfessionModel>()

    override fun initView() {
        mBinding.cbAgreement.setCheckBox(
            "我已阅读并同意《用户协议》和《隐私政策》",
            listOf(Pair("《用户协议》", {
                startWebActivity("用户协议", USER_AGREEMENT_URL)
            }), Pair("《隐私政策》", {
                startWebActivity("隐私政策", PRIVACY_POLICY_URL)
            })),
            resources.getColor(R.color.ff529aff)
        )
        val string = "最多可上传5张资料图片，具体请参考《顶端认证》中职业认证部分"
        mBinding.tvUploadFileHint.setClickText(
            string,
            listOf(Pair("《顶端认证》", {
                startWebActivity("顶端认证", DD_IDENTIFY_URL)
            }))
        )
        mBinding.rvSelectImage.setOnClickAddImgItemListener(object : OnClickAddImgItemListener {
            override fun onClickAddIcon() {
                // Image selection starts only through the permission callback. The two numeric
                // arguments are passed through as given.
                checkPermissionsWithDenied(
                    this@DDPersonalIdentificationActivity,
                    { selectImage() },
                    65281,
                    65288
                )
            }

        })
        mBinding.tvJobType.onDebouncedClick {
            val pvOptions = OptionsPickerBuilder(
                this,
                OnOptionsSelectListener { options1, options2, options3, v ->
                    selectTypePos = options1
                    if (selectTypePos >= professionList.size) {
                        return@OnOptionsSelectListener
                    } else {
                        mBinding.tvJobType.text = professionList[selectTypePos].name
                        //重新清空基础职业
                        jobType = professionList[selectTypePos].id ?: -1
                        jobNameId = -1
                        mBinding.tvJobName.text = ""
                    }
                })
                .setTitleText("选择职业类别")
                .setCancelColor(resources.getColor(R.color.text_666))
                .setSubmitColor(resources.getColor(R.color.color_primary))
                .build<ProfessionModel>()

            pvOptions.setPicker(professionList)
            pvOptions.show()
        }
        mBinding.tvJobName.onDebouncedClick {
            // Blocks the job picker until the stored category index lies inside professionList.
            // For example, it is still -1 before any choice is made.
            if ((professionList.size <= selectTypePos) || selectTypePos < 0) {
                toast("请先选择职业类别")
            } else {
                val children = professionList[selectTypePos].children
                val pvOptions = OptionsPickerBuilder(
                    this,
                    OnOptionsSelectListener { options1, options2, options3, v ->
                        if (options1 >= (children?.size
                                ?: 0)
                        ) {
                            return@OnOptionsSelectListener
                        } else {
                            mBinding.tvJobName.text =
                                children?.get(options1)?.name
                            jobNameId = children?.get(options1)?.id ?: -1
                        }
                    })
                    .setTitleText("选择职业")
                    .setCancelColor(resources.getColor(R.color.text_666))
                    .setSubmitColor(resources.getColor(R.color.color_primary))
                    .build<ProfessionModel>()

                pvOptions.setPicker(children)
                pvOptions.show()
            }
        }
    }


    override fun initData() {
        super.initData()
        // Replaces the contents in place, so the pickers, which read professionList on each click,
        // see the latest data.
        mViewModel.getProfessionList {
            professionList.clear()
            professionList.addAll(it)
        }
        // Runs right after the list request is made, without waiting for it.
        initLastData()
    }

    private fun initLastData() {
        val isShowLastData = intent.getBooleanExtra("isShowLastData", false)
        if (!isShowLastData) return
        mViewModel.getUserCertification(
            {
                // A category id of 18 shows the fixed text "其他" instead of the returned name.
                mBinding.tvJobType.text = if (it.profession_type_name.id == 18) {
                    "其他"
                } else {
                    it.profession_type_name.name
                }
                mBinding.tvJobName.text = it.profession_name.name
                // Restores both ids, so resubmitting without changes passes validation.
                jobType = it.profession_type_name.id
                jobNameId = it.profession_name.id

                // Each stored material becomes an image entry that keeps its remote path, so
                // submitImage sends it without uploading it again.
                it.cert_material.forEach {
                    hasSelected.add(
                        LeaderMsgMediaModel(
                            it,
                            LeaderMsgMediaType.IMAGE.type
                        )
                    )

                }
                mBinding.rvSelectImage.setData(hasSelected)
            },
            {
            }
        )

    }


    override fun initViewObservable() {
        // Checks run in order and stop at the first failure: category, job, at least one image,
        // then the agreement checkbox.
        mBinding.tvSubmit.onDebouncedClick {
            if (jobType == -1) {
                toast("请选择职业类型")
                return@onDebouncedClick
            }

            if (jobNameId == -1) {
                toast("请选择职业")
                return@onDebouncedClick
            }

            if (hasSelected.size == 0) {
                toast("请上传认证材料")
                return@onDebouncedClick
            }

            if (!mBinding.cbAgreement.isChecked) {
                toast("请勾选隐私协议")
                return@onDebouncedClick
            }
            submitImage()

        }
    }

    private fun submitImage() {
        showLoading()
        loadingTxt("提交中...")
        uploadImage.clear()

        val fileList = mutableListOf<String>()

        // Paths starting with "http" (case-sensitive, since ignoreCase is false) go straight into
        // uploadImage. Any other path is treated as a local file to upload.
        hasSelected.forEach {
            if (it.path.startsWith("http", false)) {
                uploadImage.add(it.path)
            } else {
                fileList.add(it.path)
            }
        }

        // When every image is remote, nothing is uploaded and the request is posted at once.
        if (fileList.isEmpty()) {
            submitInfo()
        } else {
            uploadFileListSync(this, ArrayList(fileList), object : IUploadCallBack {
                override fun onProgress(index: Int, percentCurrent: Long) {

                }

                // Each finished file appends its URL, and the form is posted only when complete is
                // true. uploadImage then holds the remote entries first and the new uploads after
                // them. For example, two remote images plus one local image give three URLs.
                override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                    uploadImage.add(url)
                    if (complete) {
                        //上传图片成功
                        submitInfo()
                    }
                }

                // Only the loading dialog is closed here. submitInfo is not called, so nothing is
                // posted.
                override fun onFail(msg: String) {
                    toast("上传图片失败，请重试")
                    hideLoading()
                }

            })
        }
    }

    private fun submitInfo() {
        // cert_material is the JSON array text of uploadImage. For example, two URLs become a
        // two-element JSON string array. The type values 1 and 11 are fixed for this screen.
        mViewModel.postCertInfo(
            mutableMapOf(
                Pair("cert_type", 1),//类型 1个人
                Pair("user_cert_type", 11),//个人认证子类型 11职业认证
                Pair("cert_material", Gson().toJson(uploadImage)),
                Pair("profession_type_id", jobType),//职业类型id
                Pair("profession_id", jobNameId)//职业id
            ),
            {
                hideLoading()
                toast("提交成功")
                goFinishDDIdentificationActivity()
                finish()
            },
            {
                // A null error falls back to the generic failure text, and the screen stays open
                // for a retry.
                hideLoading()
                toast(it?.errorMsg ?: "提交失败")
            })

    }

    fun selectImage() {
        goSelectPics(
            REQUEST_IMG,
            maxSelectNum = 5 - hasSelected.size
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result leaves hasSelected unchanged.
        if (RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            REQUEST_IMG -> {
                val dataSelect = PictureSelector.obtainMultipleResult(data)
                val getStringPaths = dataSelect.getStringPaths()
                // New paths are appended after the existing entries, and the whole list is handed
                // back to the grid.
                getStringPaths.forEach {
                    hasSelected.add(
                        LeaderMsgMediaModel(
                            it,
                            LeaderMsgMediaType.IMAGE.type,
                            "",
                            0L
                        )
                    )
                }
                mBinding.rvSelectImage.setData(hasSelected)
            }
        }
    }

}
