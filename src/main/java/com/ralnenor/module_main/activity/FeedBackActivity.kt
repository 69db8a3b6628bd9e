/*
 * Collects feedback text, at least one picked image and a contact phone. It uploads the picked
 * files, then sends the text, the joined image URLs and the phone through FeedBackVM. Picking
 * starts behind a permission check in selectMedia. The result comes back in onActivityResult and
 * is appended to hasSelected, which also fills the image grid. On submit, checkMustInsertData
 * validates the input and starts the upload; the loading indicator stays up until a failure or
 * until success finishes the activity.
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityFeedBackBinding
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.model.LeaderMsgMediaModel
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.goSelectPicsForLeaderMsg
import com.ralnenor.module_main.utils.uploadFileListSync
import com.ralnenor.module_main.view.OnClickAddImgItemListener
import com.ralnenor.module_main.vm.FeedBackVM
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast

class FeedBackActivity : BaseActivity<FeedBackVM, ActivityFeedBackBinding>() {
    /**
     * Request code shared by the picker launched in selectMedia and the branch in
     * onActivityResult; both must use the same value.
     */
    private val REQUEST_MEDIA = 5
    /**
     * Picked media in selection order; it only grows, and its size limits how many more the picker
     * allows.
     */
    private val hasSelected: MutableList<LeaderMsgMediaModel> = mutableListOf()
    /**
     * Uploaded URLs in arrival order; cleared before each submission so a retry after a failure
     * starts with no URLs from the earlier attempt.
     */
    var uploadTempImgList: MutableList<String> = mutableListOf()
    override fun pageTitle() = "意见反馈"
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_feed_back)
    }

    override fun initView() {
        mBinding.selectImageView.columnCount = 4
        mBinding.selectImageView.maxShowCount = 9
        mBinding.selectImageView.addIconResource = R.drawable.dd_leader_write_msg_add_media_icon
        mBinding.selectImageView.onClickAddImgItemListener=object :OnClickAddImgItemListener{
            override fun onClickAddIcon() {
                // selectMedia is handed to checkPermissionsWithDenied as a callback instead of
                // being called directly; the two numbers are passed as they stand.
                checkPermissionsWithDenied({selectMedia()},65281,65288)
            }
        }
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the field's full length after each change, e.g. 12 typed characters show
                // 12/200.
                mBinding.tvWordNum.text = "${mBinding.etContent.text.length}/200"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Debounced so a quick double tap does not start validation and upload twice.
        mBinding.tvSubmit.onDebouncedClick {
            checkMustInsertData()
        }
    }

    private fun checkMustInsertData(){
        val content = mBinding.etContent.text.toString()
        // Checks stop at the first failure, so only one prompt shows, in the order empty text, no
        // image, empty phone.
        if (content.isEmpty()){
            toast("请输入您的问题和建议")
            return
        }
        if (hasSelected.isEmpty()){
            toast("请选择图片说明")
            return
        }
        val phone = mBinding.etPhone.text.toString()
        if (phone.isEmpty()){
            toast("请输入您的联系方式")
            return
        }

        val uploadList = mutableListOf<String>()
        hasSelected.forEach {
            uploadList.add(it.path)
        }
        uploadTempImgList.clear()
        showLoading()
        // A fresh ArrayList copy is passed, so the upload works on its own list.
        uploadFileListSync(this, ArrayList(uploadList), object : IUploadCallBack {
            override fun onProgress(index: Int, percentCurrent: Long) {
            }

            override fun onFail(msg: String) {
                hideLoading()
                toast(msg)
            }
            // complete marks the last file; only then are the URLs joined, e.g. three uploads give
            // a,b,c. They are sent with text and phone read again from the fields at that moment.
            override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
                uploadTempImgList.add(url)
                if (complete) {
                    val imgUrls = uploadTempImgList.joinToString(",")
                    mViewModel.uploadInfo(mBinding.etContent.text.toString(),imgUrls,mBinding.etPhone.text.toString(),{
                        toast("提交成功")
                        hideLoading()
                        finish()
                    },{
                        hideLoading()
                        toast(it)
                    })

                }
            }

        })

    }

    private fun selectMedia() {
        // Offers only the remaining slots, e.g. with 3 already picked at most 6 more, keeping the
        // total at nine.
        goSelectPicsForLeaderMsg(
            
            REQUEST_MEDIA,
            PictureMimeType.ofImage(),
            9 - hasSelected.size,
            0
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks leave the current selection unchanged.
        if (resultCode != RESULT_OK) {
            return
        }
        data?.let {
            when (requestCode) {
                REQUEST_MEDIA -> {
                    val mediaList = PictureSelector.obtainMultipleResult(it)
                    for (media in mediaList) {
                        val realPath =
                            if (PictureMimeType.isJPEG(media.mimeType) || PictureMimeType.isJPG(media.mimeType)) media.compressPath else media.realPath
                        // Videos use their own path as cover and keep their duration; images get
                        // an empty cover and zero duration.
                        if (PictureMimeType.isHasVideo(media.mimeType)) {
                            hasSelected.add(
                                LeaderMsgMediaModel(
                                    realPath,
                                    LeaderMsgMediaType.VIDEO.type,
                                    realPath,
                                    media.duration
                                )
                            )
                        } else {
                            hasSelected.add(
                                LeaderMsgMediaModel(
                                    realPath,
                                    LeaderMsgMediaType.IMAGE.type,
                                    "",
                                    duration = 0
                                )
                            )
                        }
                    }
                    // The whole list is passed each time, so the grid shows earlier and new picks
                    // together.
                    mBinding.selectImageView.setData(hasSelected)
                }
            }
        }
    }


}
