/*
 * Shows a read-only confirmation page for a leader message being written, lets the user confirm a
 * nickname, and then uploads the attached media before submitting the message. initView fills the
 * views from the intent extra. The submit click calls uploadInfo, which splits the resources into
 * images and videos and chains uploadMedia calls, images first and videos second. Uploaded URLs
 * collect in the temp lists and uploadMediaList, are serialized with Gson and go to
 * uploadLastInfo, where the view model sends the message. On success the page finishes and posts a
 * finish event.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityMessageWriteCheckBinding
import com.ralnenor.module_main.event.FinishWriteLeaderMsgPageEvent
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.ralnenor.module_main.model.LeaderUploadMediaModel
import com.ralnenor.module_main.model.LeaderUploadMediaSubModel
import com.ralnenor.module_main.model.LeaderWriteMessageModel
import com.ralnenor.module_main.utils.dingLeaderMessageLog
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.uploadFileListSync
import com.ralnenor.module_main.vm.LeaderMessageCheckVM
import com.google.gson.Gson
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.toast
import org.greenrobot.eventbus.EventBus


/**
 * Opens the check page of a leader message being written; it reads the message as the
 * "LeaderWriteMessageModel" extra.
 */
fun Activity.checkWriteMsgActivity(model: LeaderWriteMessageModel) {
    // The extra key must match the one initView reads back with getSerializableExtra.
    startActivity(Intent(this, LeaderMessageWriteCheckActivity::class.java).putExtra("LeaderWriteMessageModel", model))
}

class LeaderMessageWriteCheckActivity :
    BaseActivity<LeaderMessageCheckVM, ActivityMessageWriteCheckBinding>() {
    /**
     * Message read from the intent; its userName is set to the stored nickname on open and
     * replaced by the edited nickname on submit.
     */
    private var writeMessageModel: LeaderWriteMessageModel? = null
    private var uploadMediaList: LeaderUploadMediaModel = LeaderUploadMediaModel()
    /**
     * URLs returned by the image uploads, cleared at the start of every submit so a retry does not
     * keep results from a failed attempt.
     */
    private var uploadTempImgList: MutableList<String> = ArrayList()
    /**
     * Video results, each pairing a cover URL with the video URL.
     */
    private var uploadTempVideoList: MutableList<LeaderUploadMediaSubModel> = ArrayList()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_message_write_check)
    }

    override fun initView() {
        writeMessageModel =
            intent.getSerializableExtra("LeaderWriteMessageModel") as LeaderWriteMessageModel?
        mBinding.tvObject.text = "@${writeMessageModel?.leaderName}"
        mBinding.tvTitle.text = writeMessageModel?.title
        mBinding.tvContent.text = writeMessageModel?.content
        mBinding.tvPhone.text = writeMessageModel?.userPhone
        // Falls back to an empty name when the user info has no nickname.
        writeMessageModel?.userName = getUserInfo().u_nickname ?: ""
        mBinding.etName.setText(getUserInfo().u_nickname ?: "")
        // The media grid is display-only here: no editing, no add button, four columns.
        mBinding.showMedia.edit = false
        mBinding.showMedia.showAdd = false
        mBinding.showMedia.columnCount = 4
        mBinding.showMedia.data = writeMessageModel?.resourceUrl ?: ArrayList()

    }

    override fun initViewObservable() {
        mBinding.tvSubmit.onDebouncedClick {

            // An empty nickname stops the submit before any upload starts.
            if (TextUtils.isEmpty(mBinding.etName.text.toString())) {
                toast("请输入您的昵称")
                return@onDebouncedClick
            }else{
                writeMessageModel?.userName = mBinding.etName.text.toString()
            }
            uploadInfo()
        }
        mBinding.toolbarBackTitle.onDebouncedClick {
            finish()
        }
    }


    private fun uploadInfo() {
        showLoading(false)
        loadingTxt("提交中")
        uploadTempImgList.clear()
        uploadTempVideoList.clear()
        // For resources [image, video, image], pathList gets two paths and videoList one, so
        // uploadMedia(pathList, videoList, true, false) runs and the video stage follows. With
        // only videos, they are uploaded directly as the last stage. With no resources, the
        // message is sent with an empty media string.
        if ((writeMessageModel?.resourceUrl?.size ?: 0) > 0) {
            val pathList: ArrayList<String> = ArrayList()
            val videoList: ArrayList<String> = ArrayList()
            for (item in writeMessageModel?.resourceUrl ?: ArrayList()) {
                if (item.type == LeaderMsgMediaType.IMAGE.type) {
                    pathList.add(item.path)
                } else {
                    videoList.add(item.path)
                }
            }
            // Images are uploaded first; videos follow once the images are done
            if (pathList.isEmpty()) {
                uploadMedia(videoList, ArrayList(), false, true)
            } else {
                uploadMedia(pathList, videoList, true, videoList.size == 0)
            }
        } else {
            uploadLastInfo(writeMessageModel, "")
        }
    }

    private fun uploadMedia(
        path: ArrayList<String>,
        videoPath: ArrayList<String>,
        isImg: Boolean,
        isLast: Boolean
    ) {
        uploadFileListSync(this, path, object : IUploadCallBack {
            // Called once per uploaded file; finish marks the last file of the current list, and
            // only then does the next stage or the final submit start.
            override fun onNext(finish: Boolean, url: String, coverUrl: String?) {
                if (isImg) {
                    uploadTempImgList.add(url)
                } else {
                    // Video results keep the cover URL from the callback, which may be null.
                    uploadTempVideoList.add(LeaderUploadMediaSubModel(coverUrl, url))
                }

                if (finish) {
                    if (isLast) {
                        // Both lists go into one model, so the JSON holds images and videos
                        // together even when one of them is empty.
                        uploadMediaList.images = uploadTempImgList
                        uploadMediaList.videos = uploadTempVideoList
                        val mediaJson = Gson().toJson(uploadMediaList)
                        uploadLastInfo(writeMessageModel, mediaJson)
                    } else {
                        // This second stage gets an empty video list and isLast true, so it ends
                        // the chain instead of recursing again.
                        uploadMedia(
                            videoPath, ArrayList(),
                            isImg = false,
                            isLast = true
                        )
                    }
                }
            }

            override fun onProgress(index: Int, progress: Long) {

            }

            // A failed upload hides the loading view and shows the message. No JSON is built and
            // the message is not sent, and URLs already added to the temp lists are cleared when
            // submit starts again.
            override fun onFail(msg: String) {
                hideLoading()
                toast(msg)
            }

        })
    }

    private fun uploadLastInfo(
        writeMessageModel: LeaderWriteMessageModel?,
        mediaJson: String
    ) {
        // The message must be non-null here, because the !! operator throws otherwise.
        mViewModel.uploadInfo(
            writeMessageModel!!,
            mediaJson,
            onSuccess = {  hideLoading()
                dingLeaderMessageLog("2")
                toast("提交成功")
                dingNewLog(getBuryingPointModel(this)?.clickPutupMessageBoard?.apply {
                    // The burying-point model is tagged only if it exists, and then logged.
                    typeId = "223"
                    typeName = "提交留言"
                })
                finish()
                EventBus.getDefault().post(FinishWriteLeaderMsgPageEvent())
            },
            onError = {hideLoading()
                toast(it ?: "提交失败")}
        )
    }

    override fun pageTitle(): String {
        return "确认信息"
    }

}
