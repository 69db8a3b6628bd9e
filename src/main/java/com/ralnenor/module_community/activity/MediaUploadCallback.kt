/*
 * Reflects the upload of media picked for a post on the post-publishing screen, always on its UI
 * thread. Each onNext adds one URL to the shared listUrl holder. Only on the completing call are
 * those URLs turned into grid pictures, or the latest one into the post's video.
 */
package com.ralnenor.module_community.activity

import com.ralnenor.module_community.model.ImageEditFileModel
import com.ralnenor.module_community.model.TopicImage
import com.ralnenor.module_community.model.TopicVideo
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.model.MediaType

import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import me.shouheng.utils.ktx.toast

class MediaUploadCallback
    (val activity: CommunityPostPublicActivity, val listUrl: Ref.ObjectRef<ArrayList<String>>, val editImageModel: ArrayList<ImageEditFileModel>?, val paths: java.util.ArrayList<*>) :
    IUploadCallBack {
    override fun onNext(complete: Boolean, url: String, coverUrl: String?) {
        // The URL is appended on every call, including the completing one. By completion the
        // holder lists each URL it received, in arrival order.
        listUrl.element!!.add(url)
        if (complete) {
            activity.runOnUiThread(Runnable {
                activity.hideLoading()
                when (activity.type) {
                    MediaType.ONLY_IMAGE -> {
                        var files = arrayListOf<TopicImage>()
                        var index = 0;
                        for (img in listUrl.element!!) {
                            // Sizes from editImageModel are used only when it has exactly one
                            // entry per URL, paired by index. Otherwise width, height and size are
                            // all 0.
                            if (editImageModel != null && editImageModel.size == listUrl.element!!.size) {
                                val info = editImageModel!![index]
                                val file = TopicImage(img, info.width, info.height, info.size, "")
                                files.add(file)
                            } else {
                                val file = TopicImage(img, 0, 0, 0, "")
                                files.add(file)
                            }
                            index++
                        }
                        activity.adapter.addPics(files)
                    }
                    MediaType.ONLY_VIDEO -> {
                        activity.publicModel.topicVoide = TopicVideo(url, "")
                        // The filename is the text after the last slash, so .../v/clip.mp4 gives
                        // clip.mp4. A URL with no slash is kept whole.
                        val filename = url.split("/").last()
                        activity.publicModel.topicVoide?.filename = filename
                        if (coverUrl != null) {
                            activity.publicModel.topicVoide?.firstFrameUrl = coverUrl
                            Glide.with(activity).load(coverUrl).into(
                                activity.mBinding.ivVideoView!!
                            )
                        }
                    }
                    else -> {
                    }
                }
            })
        }
    }

    override fun onFail(msg: String) {
        activity.runOnUiThread {
            activity.hideLoading()
            toast("上传失败,$msg")
        }
    }

    // index is zero-based, so index 0 of 3 paths at 45 shows 1/3个  45%.
    override fun onProgress(index: Int, percentCurrent: Long) {
        activity.runOnUiThread {
            activity.loadingTxt("${index + 1}/${paths.size}个  $percentCurrent%")
        }
    }

}
