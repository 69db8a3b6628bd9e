/*
 * Helpers for the main module that open the media picker, turn picker results into file paths,
 * upload files one at a time, route taps on news items, hot reports and banners to the right
 * screen, and format counts and hashes. The three goSelectPics variants build the same
 * PictureSelector chain and take their look from getWeChatStyle and getWeChatCropStyle. The path
 * helpers then read the picked LocalMedia list, and those paths go to uploadFileSync or
 * uploadFileListSync. Uploads run in sequence: each next upload starts only from the previous
 * one's success callback, and progress, results and errors go back through a single
 * IUploadCallBack.
 */
package com.ralnenor.module_main.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.ext.startActivity
import com.ralnenor.lib_base.ext.tryToInt
import com.ralnenor.lib_base.model.GlideSelectorEngine
import com.ralnenor.lib_common.utils.AppUtils
import com.ralnenor.module_community.util.startCommunityDetailActivity
import com.ralnenor.module_community.util.startPostDetailActivity
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.NewsDetailActivity
import com.ralnenor.module_main.activity.PhotosDetailActivity
import com.ralnenor.module_main.activity.VideoDetailActivity
import com.ralnenor.module_main.activity.startLeaderMessageDetail
import com.ralnenor.module_main.activity.startLiveVideoDetail
import com.ralnenor.module_main.activity.startPersonalPageActivity
import com.ralnenor.module_main.activity.startTopicActivity
import com.ralnenor.module_main.activity.startTopicConversationDetailActivity
import com.ralnenor.module_main.activity.startWebActivity
import com.ralnenor.module_main.interf.IUploadCallBack
import com.ralnenor.module_main.model.BannerOne
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HotReportModel
import com.ralnenor.module_main.net.commonApiService
import com.ralnenor.module_main.utils.upload.HmsObsUpload
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureSelectorUIStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.shouheng.uix.common.utils.UView
import top.zibin.luban.Luban
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Passed as the `from` argument of handleBannerClick to pick which click event is logged for
 * banner types 4 and 5; any other value, including null, logs nothing but still opens the link.
 */
val BANNER_FROM_CHANNEL = 1
val BANNER_FROM_LEADER_MSG_HOME = 2
val BANNER_FROM_LEADER_MSG_LIST = 3

/**
 * Returns the MD5 digest of the string's bytes as lowercase hex, two characters per byte, so any
 * input gives 32 characters; if the runtime has no MD5 provider it returns an empty string instead
 * of throwing.
 */
fun md5(text: String): String {
    var tempStr: String? = ""
    try {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(text.toByteArray()) //update处理
        val encryption = digest.digest() //调用该方法完成计算
        val strBuf = StringBuffer()
        for (b in encryption) {
            // Masking with 0xff turns a signed byte such as -1 into 255 ("ff"); a value below 16,
            // such as 10, gives the single character "a", so a "0" is prepended to make "0a" and
            // keep every byte two characters wide.
            if (Integer.toHexString(0xff and b.toInt()).length == 1) strBuf.append(
                "0"
            ).append(Integer.toHexString(0xff and b.toInt())) else strBuf.append(
                Integer.toHexString(
                    0xff and b.toInt()
                )
            )
        }
        tempStr = strBuf.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return tempStr!!
}

/**
 * 自定义封装OpenGallery相册主入口
 *
 * @param mode   图片类型 PictureMimeType.ofAll()、ofImage()、ofVideo()、ofAudio()
 */
fun Fragment.goSelectPics(
    requestCode: Int,
    mode: Int = PictureMimeType.ofImage(),
    maxSelectNum: Int = 1,
    isCrop: Boolean = false,
    cropX: Int = 0,
    cropY: Int = 0,
    videoMaxSecond: Int = 30 * 60,
    recordVideoSecond: Int = 60
) {
    // requireContext() throws if the fragment is not attached, so this must be called while the
    // fragment is added; the picked media come back in onActivityResult under requestCode.
    PictureSelector.create(this)
        .openGallery(mode)
        .imageEngine(GlideSelectorEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
        .theme(R.style.picture_WeChat_style)
        .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle()) // 动态自定义相册主题
        .setPictureStyle(getWeChatStyle(requireContext())) // 动态自定义相册主题
        .setPictureCropStyle(getWeChatCropStyle(requireContext()))
        .isWeChatStyle(true)
        .isWithVideoImage(true)// 是否混选
        .maxSelectNum(maxSelectNum)// 最大图片选择数量
        .minSelectNum(1)// 最小选择数量
        .maxVideoSelectNum(1)
        .imageSpanCount(4)// 每行显示个数
        .isOriginalImageControl(false)
        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
        .isPreviewImage(true)// 是否可预览图片
        .isPreviewVideo(true)// 是否可预览视频
        .isCamera(true)// 是否显示拍照按钮
        .isGif(true)// 是否显示gif图片
        .isEnableCrop(isCrop)
        .withAspectRatio(cropX, cropY)
        .isUseCustomCamera(true)// 是否使用自定义相机
        .videoMaxSecond(videoMaxSecond)
        .recordVideoSecond(recordVideoSecond)
        .isCompress(true)// 是否压缩
        .minimumCompressSize(200)// 小于200kb的图片不压缩
        .forResult(requestCode) //结果回调onActivityResult requestCode
}

/**
 * 自定义封装OpenGallery相册主入口
 *
 * @param mode   图片类型 PictureMimeType.ofAll()、ofImage()、ofVideo()、ofAudio()
 */
fun Activity.goSelectPics(
    requestCode: Int,
    mode: Int = PictureMimeType.ofImage(),
    maxSelectNum: Int = 1,
    isCrop: Boolean = false,
    cropX: Int = 0,
    cropY: Int = 0,
    videoMaxSecond: Int = 30 * 60,
    recordVideoSecond: Int = 60
) {
    // Same configuration as the Fragment overload, but it uses the Activity itself as the context
    // for the style builders.
    PictureSelector.create(this)
        .openGallery(mode)
        .imageEngine(GlideSelectorEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
        .theme(R.style.picture_WeChat_style)
        .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle()) // 动态自定义相册主题
        .setPictureStyle(getWeChatStyle(this)) // 动态自定义相册主题
        .setPictureCropStyle(getWeChatCropStyle(this))
        .isWeChatStyle(true)
        .isWithVideoImage(true)// 是否混选
        .maxSelectNum(maxSelectNum)// 最大图片选择数量
        .minSelectNum(1)// 最小选择数量
        .maxVideoSelectNum(1)
        .imageSpanCount(4)// 每行显示个数
        .isOriginalImageControl(false)
        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
        .isPreviewImage(true)// 是否可预览图片
        .isPreviewVideo(true)// 是否可预览视频
        .isCamera(true)// 是否显示拍照按钮
        .isGif(true)// 是否显示gif图片
        .isEnableCrop(isCrop)
        .withAspectRatio(cropX, cropY)
        .isUseCustomCamera(true)// 是否使用自定义相机
        .videoMaxSecond(videoMaxSecond)
        .recordVideoSecond(recordVideoSecond)
        .isCompress(true)// 是否压缩
        .minimumCompressSize(200)// 小于200kb的图片不压缩
        .forResult(requestCode) //结果回调onActivityResult requestCode
}


/**
 * Like Activity.goSelectPics, but the caller also sets the minimum count and the maximum video
 * count, which the other variants fix at 1.
 */
fun Activity.goSelectPicsForLeaderMsg(
    requestCode: Int,
    mode: Int = PictureMimeType.ofImage(),
    maxSelectNum: Int = 1,
    minSelectNum: Int = 1,
    maxVideoSelectNum: Int = 1,
    isEnableCrop: Boolean = false,
    aspectRatioX: Int = 0,
    aspectRatioY: Int = 0,
    videoMaxSecond: Int = 30 * 60,
    recordVideoSecond: Int = 60
) {
    PictureSelector.create(this)
        .openGallery(mode)
        .imageEngine(GlideSelectorEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
        .theme(R.style.picture_WeChat_style)
        .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle()) // 动态自定义相册主题
        .setPictureStyle(getWeChatStyle(this)) // 动态自定义相册主题
        .setPictureCropStyle(getWeChatCropStyle(this))
        .isWeChatStyle(true)
        .isWithVideoImage(true)// 是否混选
        .maxSelectNum(maxSelectNum)// 最大图片选择数量
        .minSelectNum(minSelectNum)
        .maxVideoSelectNum(maxVideoSelectNum)
        .imageSpanCount(4)// 每行显示个数
        .isOriginalImageControl(false)
        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
        .isPreviewImage(true)// 是否可预览图片
        .isPreviewVideo(true)// 是否可预览视频
        .isCamera(true)// 是否显示拍照按钮
        .isGif(true)// 是否显示gif图片
        .isEnableCrop(isEnableCrop)
        .withAspectRatio(aspectRatioX, aspectRatioY)
        .isUseCustomCamera(true)// 是否使用自定义相机
        .videoMaxSecond(videoMaxSecond)
        .recordVideoSecond(recordVideoSecond)
        .isCompress(true)// 是否压缩
        .minimumCompressSize(200)// 小于200kb的图片不压缩
        .forResult(requestCode) //结果回调onActivityResult requestCode
}

/**
 * 获取返回图片地址
 *
 */
fun List<LocalMedia>.getStringPaths(): ArrayList<String> {
    // Compressed JPEG/JPG files are read from compressPath, because the pickers above enable
    // compression; every other type uses realPath. Items whose chosen path is empty are skipped,
    // so the result can be shorter than the input and indices may not line up.
    var paths: ArrayList<String> = ArrayList()
    if (this.isNullOrEmpty()) {
        return paths
    }
    if (this.size > 0) {
        for (media in this) {
            var path: String
            if (PictureMimeType.isJPEG(media.mimeType) || PictureMimeType.isJPG(media.mimeType)) {
                path = if (media.compressPath.isNullOrEmpty()) {
                    continue
                } else {
                    media.compressPath
                }
            } else {
                path = if (media.realPath.isNullOrEmpty()) {
                    continue
                } else {
                    media.realPath
                }
            }
            paths.add(path)
        }
    }
    return paths
}

/**
 * 获取返回裁剪图片地址
 *
 */
fun List<LocalMedia>.getCutPaths(): ArrayList<String> {
    // A cropped item uses cutPath; an uncropped one follows the same JPEG-compressed-or-real rule
    // as getStringPaths, and items with an empty path are dropped.
    var paths: ArrayList<String> = ArrayList()
    if (this.isNullOrEmpty()) {
        return paths
    }
    if (this.size > 0) {
        for (media in this) {
            var path: String
            if (media.isCut) {  // 裁剪过的
                path = if (media.cutPath.isNullOrEmpty()) {
                    continue
                } else {
                    media.cutPath
                }
            } else {  // 未裁剪
                if (PictureMimeType.isJPEG(media.mimeType) || PictureMimeType.isJPG(
                        media.mimeType
                    )
                ) {
                    path = if (media.compressPath.isNullOrEmpty()) {
                        continue
                    } else {
                        media.compressPath
                    }
                } else {
                    path = if (media.realPath.isNullOrEmpty()) {
                        continue
                    } else {
                        media.realPath
                    }
                }
            }
            paths.add(path)
        }
    }
    return paths
}

/**
 * 获取返回GIF图片地址
 *
 */
fun List<LocalMedia>.getGifPaths(): java.util.ArrayList<String> {
    // Keeps only GIF items, taking their realPath, so a list with no GIFs gives an empty list
    // rather than an error.
    var paths = ArrayList<String>()
    if (this.isNullOrEmpty()) {
        return paths
    }
    if (this.size > 0) {
        for (media in this) {
            var path: String
            if (PictureMimeType.isGif(media.mimeType)) {
                path = if (media.realPath.isNullOrEmpty()) {
                    continue
                } else {
                    media.realPath
                }
            } else {
                continue
            }
            paths.add(path)
        }
    }
    return paths
}

/**
 * Builds the album screen style shared by every goSelectPics variant with a custom style; colors
 * come from app resources or fixed hex values, and sizes are converted from dp to pixels.
 */
private fun getWeChatStyle(ctx: Context): PictureParameterStyle {
    val selectMainStyle = PictureParameterStyle()
    // 是否改变状态栏字体颜色(黑白切换)
    selectMainStyle.isChangeStatusBarFontColor = false
    // 是否开启右下角已完成(0/9)风格
    selectMainStyle.isOpenCompletedNumStyle = false
    // 是否开启类似QQ相册带数字选择风格
    selectMainStyle.isOpenCheckNumStyle = true
    // 状态栏背景色
    selectMainStyle.pictureStatusBarColor = Color.parseColor("#393a3e")
    selectMainStyle.pictureTitleBarBackgroundColor =
        Color.parseColor("#393a3e") // 相册列表标题栏背景色
    selectMainStyle.pictureContainerBackgroundColor =
        ContextCompat.getColor(ctx, R.color.black) // 相册父容器背景色
    // 标题栏展开箭头
    selectMainStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up
    // 标题栏收起箭头
    selectMainStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down
    // 相册文件夹选中圆点
    selectMainStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval
    //选择相册按钮背景样式
    selectMainStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg
    //相册返回箭头
    selectMainStyle.pictureLeftBackIcon = R.drawable.picture_icon_close
    //标题栏文字颜色
    selectMainStyle.pictureTitleTextColor = ContextCompat.getColor(ctx, R.color.picture_color_white)
    //标题栏右边文字
    selectMainStyle.pictureRightDefaultTextColor =
        ContextCompat.getColor(ctx, R.color.picture_color_53575e)
    //图片list页面缩略图右边的选择框样式
    selectMainStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector
    //图片右下角完成按钮背景样式
    selectMainStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg
    selectMainStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg
    //以下为自定义属性
    selectMainStyle.pictureCancelTextColor =
        ContextCompat.getColor(ctx, R.color.picture_color_53575e)
    selectMainStyle.pictureRightSelectedTextColor =
        ContextCompat.getColor(ctx, R.color.picture_color_white)
    selectMainStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg
    selectMainStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb
    selectMainStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back
    // 相册列表底部背景色
    selectMainStyle.pictureBottomBgColor = ContextCompat.getColor(ctx, R.color.picture_color_grey)
    selectMainStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval
    selectMainStyle.picturePreviewTextColor =
        ContextCompat.getColor(ctx, R.color.picture_color_white)
    selectMainStyle.pictureUnPreviewTextColor =
        ContextCompat.getColor(ctx, R.color.picture_color_9b)
    selectMainStyle.pictureCompleteTextColor =
        ContextCompat.getColor(ctx, R.color.picture_color_white)
    selectMainStyle.pictureUnCompleteTextColor =
        ContextCompat.getColor(ctx, R.color.picture_color_53575e)
    selectMainStyle.picturePreviewBottomBgColor =
        ContextCompat.getColor(ctx, R.color.picture_color_half_grey)
    selectMainStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox
    selectMainStyle.pictureOriginalFontColor = ContextCompat.getColor(ctx, R.color.white)

    selectMainStyle.pictureExternalPreviewGonePreviewDelete = true
    selectMainStyle.pictureNavBarColor = Color.parseColor("#393a3e")
    //标题栏高度
    selectMainStyle.pictureTitleBarHeight = UView.dp2px(48F)
    selectMainStyle.pictureTitleRightArrowLeftPadding = UView.dp2px(3F)
    return selectMainStyle
}

/**
 * Crop screen colors for the same pickers, passed positionally to PictureCropParameterStyle.
 */
private fun getWeChatCropStyle(ctx: Context) = PictureCropParameterStyle(
    ContextCompat.getColor(ctx, R.color.app_color_grey),
    ContextCompat.getColor(ctx, R.color.app_color_grey),
    Color.parseColor("#393a3e"),
    ContextCompat.getColor(ctx, R.color.white),
    true
)

/**
 * Minimal picker: images only, with library defaults for everything else; the result arrives under
 * PictureConfig.CHOOSE_REQUEST.
 */
fun Fragment.goSelectPics() {
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .imageEngine(GlideSelectorEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
        .forResult(PictureConfig.CHOOSE_REQUEST) //结果回调onActivityResult requestCode
}


/**
 * 拨打电话号码
 *
 */
fun callPhone(phone: String?, context: Context) {
    // A null or empty number does nothing.
    if (TextUtils.isEmpty(phone)) {
        return
    }
    val intent = Intent()
    // ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
    // call.
    intent.action = Intent.ACTION_DIAL
    intent.data = Uri.parse("tel:$phone") //指定电话号码
    context.startActivity(intent) //打开拨号界面
}

/**
 * Uploads one file. A video goes through uploadVideoSync as a one-item list at index 0, so it
 * reports the video URL and its cover URL together with isEnd true; any other file reports its URL
 * with a null cover. fileName is passed on only for non-video files.
 */
fun uploadFileSync(
    ctx: Context,
    path: String,
    callBack: IUploadCallBack,
    fileName: String? = null
) {
    val isVideo = AppUtils.isVideo(path)
    if (isVideo) {
        val paths = ArrayList<String>()
        paths.add(path)
        uploadVideoSync(ctx, paths, callBack, 0)
    } else {
        // The three lambdas are success (uploaded URL), failure (message, null becomes ""), and
        // progress, which is always reported under index 0.
        HmsObsUpload.uploadWithPath(path, {
            callBack.onNext(true, it, null)
        }, {
            callBack.onFail(it ?: "")
        }, {
            callBack.onProgress(0, it.toLong())
        }, fileName)
    }
}

/**
 * Compresses an image with Luban into the app's private files directory and returns the resulting
 * file; get(path) returns the file directly, so the work runs on the calling thread.
 */
fun compress(ctx: Context, path: String): File {
    return Luban.with(ctx).apply {
        setTargetDir(ctx.filesDir.absolutePath)
    }.get(path).absoluteFile
}

// 上传视频
private fun uploadVideoSync(
    ctx: Context,
    paths: ArrayList<String>,
    callBack: IUploadCallBack,
    index: Int
) {

    // Handles the video at index. It makes and compresses a thumbnail first, uploads the video,
    // then uploads the thumbnail as its cover, and reports both URLs in one onNext. If more paths
    // follow, it continues the chain through uploadFileListSync with index + 1.
    val path = paths[index]
    // true only for the last path; decides whether onNext marks the whole batch as finished.
    val isEnd = index == paths.size - 1
    // The thumbnail is compressed before any upload starts, so its size is known when the first
    // video progress event computes totalSize.
    val videoThumb = AppUtils.getVideoThumb(ctx, path)
    val compress = compress(ctx, videoThumb)
    // 视频总大小，视频和封面
    var totalSize: Long = 0
    // Holds the last uploaded byte count of the video; cover progress is added on top of it so the
    // combined percentage keeps rising instead of starting again at 0.
    var lastCurrent = 0L
    HmsObsUpload.uploadWithPath(path, {
        // The transcoding request runs in the background and its result is not awaited; a failure
        // is only printed and does not stop the cover upload or the callbacks.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                commonApiService().transcodings(it)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        HmsObsUpload.uploadWithPath(compress.absolutePath, { coverUrl ->
            if (isEnd) {
                callBack.onNext(true, it, coverUrl)
            } else {
                // isEnd false tells the caller that more items follow; the next upload starts only
                // after this one has been reported.
                callBack.onNext(false, it, coverUrl)
                uploadFileListSync(ctx, paths, callBack, index + 1)
            }
        }, {
            callBack.onFail(it ?: "")
        }, progress = { _, current, _ ->
            val sum = lastCurrent + current

            callBack.onProgress(index, sum * 100 / totalSize)
        })
    }, {
        callBack.onFail(it ?: "")
    }, progress = { _, current, total ->
        if (totalSize == 0L) {
            // Set once, on the first video progress event, to the video's total plus the cover
            // file's length. For example, a 9,000,000-byte video with a 1,000,000-byte cover gives
            // 10,000,000.
            totalSize = total + compress.length()
        }
        lastCurrent = current
        callBack.onProgress(index, lastCurrent * 100 / totalSize)
    })
}

fun uploadFileListSync(
    ctx: Context,
    paths: ArrayList<String>,
    callBack: IUploadCallBack,
    index: Int = 0
) {
    // Rejects an empty list or an out-of-range index with onFail; the recursive calls only pass
    // index + 1 while it is still below the size, so within a chain this branch is reached only on
    // the first call.
    if (paths.isNotEmpty() && paths.size > index && index >= 0) {
        // A path starting with "http" counts as already uploaded: it is reported as is, with a
        // cover URL derived from it, and no network upload is made.
        if (paths[index].startsWith("http")) {
            // Only the last item is reported with true. Each earlier item is reported with false
            // before the call for the next index, so items finish strictly in order.
            if (index + 1 == paths.size) {
                callBack.onNext(true, paths[index], AppUtils.getVideoCoverServerUrl(paths[index]))
            } else {
                callBack.onNext(false, paths[index], AppUtils.getVideoCoverServerUrl(paths[index]))
                uploadFileListSync(ctx, paths, callBack, index + 1)
            }
        } else {
            val isVideo = AppUtils.isVideo(paths[index])
            if (isVideo) {
                uploadVideoSync(ctx, paths, callBack, index)
            } else {
                // The next item starts only from this success callback, and the failure callback
                // does not go on, so one failed upload stops the rest of the list.
                HmsObsUpload.uploadWithPath(paths[index], {
                    if (index + 1 == paths.size) {
                        callBack.onNext(true, it, null)
                    } else {
                        callBack.onNext(false, it, null)
                        uploadFileListSync(ctx, paths, callBack, index + 1)
                    }
                }, {
                    callBack.onFail(it ?: "")
                }, {
                    callBack.onProgress(index, it.toLong())
                })
            }
        }
    } else {
        callBack.onFail("没有要上传的数据")
    }
}

/**
 * Routes a home news item by n_type. Codes 50 and 4 both open the topic screen but read the id
 * from different fields, and a missing id becomes 0; 5 opens live video with the first cover URL
 * or ""; everything else goes to startDetailActivity.
 */
fun Activity.startDetail(data: HomeNewsBean) {
    when (data.n_type) {
        50 -> startTopicActivity(data.t_id?.toInt() ?: 0)
        4 -> startTopicActivity(
            data.n_refer_source_id?.toInt() ?: 0
        )
        5 -> {
            startLiveVideoDetail(
                data.n_refer_source_id?.toInt(),
                data.n_title,
                data.n_cover_url?.getOrNull(0) ?: ""
            )
        }
        else -> startDetailActivity(data.n_type, data.n_id, data.n_first_channel)
    }
}

/**
 * Does nothing unless detailId is non-empty and type is non-null; types other than 1, 2, 3 and 5
 * are ignored without any feedback.
 */
fun Activity.startDetailActivity(
    type: Int?,
    detailId: String?,
    channel: Int? = 0,
    isMine: Boolean = false,
    title: String? = "",
    coverUrl: String = ""
) {
    if (!TextUtils.isEmpty(detailId) && type != null) {
        when (type) {
            3 -> {
                startActivity<PhotosDetailActivity>("detail_id" to detailId, "is_mine" to isMine)
            }
            1 -> {
                startActivity<NewsDetailActivity>("detail_id" to detailId, "is_mine" to isMine)
            }

            2 -> {
                // Only the video detail screen receives the channel, and it is sent as text built
                // with a string template rather than as an Int extra.
                startActivity<VideoDetailActivity>(
                    "detail_id" to detailId,
                    "channel" to "$channel",
                    "is_mine" to isMine
                )
            }
            5 -> {
                startLiveVideoDetail(detailId?.toInt(), title, coverUrl)
            }
        }
    }
}


/**
 * Same routing as startDetailActivity, plus type 4, which first logs a message board click
 * carrying the detail id as bizId and then opens the leader message detail.
 */
fun Activity.startDetailActivityAddLeaderMessage(
    type: Int?,
    detailId: String?,
    channel: Int? = 0,
    isMine: Boolean = false,
    title: String? = "",
    coverUrl: String = ""
) {
    if (!TextUtils.isEmpty(detailId) && type != null) {
        when (type) {
            3 -> {
                startActivity<PhotosDetailActivity>("detail_id" to detailId, "is_mine" to isMine)
            }
            1 -> {
                startActivity<NewsDetailActivity>("detail_id" to detailId, "is_mine" to isMine)
            }

            2 -> {
                startActivity<VideoDetailActivity>(
                    "detail_id" to detailId,
                    "channel" to "$channel",
                    "is_mine" to isMine
                )
            }
            4->{
                if(detailId!=null){
                    val pointModel = getBuryingPointModel(this)?.clickMessageBoardDetail
                    pointModel?.bizId = detailId
                    dingNewLog(pointModel)
                    startLeaderMessageDetail(detailId)
                }
            }
            5 -> {
                startLiveVideoDetail(detailId?.toInt(), title, coverUrl)
            }
        }
    }
}

/**
 * Routes a hot report by its string type code; types other than "1", "4" and "5" do nothing.
 */
fun Activity.handleHotReportClick(model: HotReportModel) {
    when (model.type) {
        "1" -> {
            // Within type "1", a use_id_type of "4" means a topic. Any other value is parsed with
            // toIntOrNull, so a non-numeric type becomes null and startDetailActivity opens
            // nothing.
            if (model.use_id_type == "4") {
                model.use_id?.run {
                    // The qualified this is needed because inside run, this refers to use_id
                    // rather than the Activity.
                    this@handleHotReportClick.startTopicActivity(this)
                }
            } else {
                startDetailActivity(
                    type = model.use_id_type?.toIntOrNull(),
                    detailId = model.use_id?.toString(),
                    model.first_channel?.toInt(),
                )
            }
        }
        "4" -> {
            model.use_id?.run {
                this@handleHotReportClick.startTopicActivity(this)
            }
        }
        "5" -> {
            startLiveVideoDetail(model.use_id, model.title)
        }
    }
}


/**
 * Accepts a null Activity and returns at once, so callers can pass a possibly detached activity
 * reference.
 */
fun Activity?.handleBannerClick(banner: BannerOne, from: Int? = BANNER_FROM_CHANNEL) {
    if (this == null) return
    when (banner.b_type) {
        1 -> {
            // Only detail types 1 to 3 open a native screen; any other n_use_id_type falls back to
            // opening b_url in the web screen.
            if (banner.n_use_id_type == 1 || banner.n_use_id_type == 2 || banner.n_use_id_type == 3) {
                startDetailActivity(
                    banner.n_use_id_type,
                    banner.b_use_id,
                    banner.channel,
                    false
                )
            } else {
                startWebActivity(
                    "",
                    if (!banner.b_url.startsWith("http")) {
                        "http://${banner.b_url}"
                    } else {
                        banner.b_url
                    }
                )
            }
        }
        2 -> {
            startTopicActivity(
                banner.b_use_id.toInt()
            )
        }

        3 -> {
            startLiveVideoDetail(
                banner.b_use_id.toInt(),
                banner.b_name,
                banner.b_imgs
            )
        }

        4, 5 -> {

            // The click event is logged before the web screen opens; a channel banner uses
            // currentSort as pTypeId, and the two leader message sources use fixed codes.
            when(from) {
                BANNER_FROM_CHANNEL -> {
                    val pointModel = getBuryingPointModel(this)?.clickBannerLink
                    pointModel?.typeName = banner.b_name
                    pointModel?.bizId = banner.b_url
                    pointModel?.pTypeId = currentSort
                    dingNewLog(pointModel)
                }
                BANNER_FROM_LEADER_MSG_HOME -> {
                    val pointModel = getBuryingPointModel(this)?.clickLeaderMsgLink
                    pointModel?.typeName = banner.b_name
                    pointModel?.bizId = banner.b_url
                    pointModel?.pTypeId = "200"
                    dingNewLog(pointModel)
                }
                BANNER_FROM_LEADER_MSG_LIST -> {
                    val pointModel = getBuryingPointModel(this)?.clickLeaderMsgLink
                    pointModel?.typeName = banner.b_name
                    pointModel?.bizId = banner.b_url
                    pointModel?.pTypeId = "221"
                    dingNewLog(pointModel)
                }
            }
            // Types 4 and 5 always open the web screen, even when no event was logged because from
            // matched no constant.
            startWebActivity(
                "",
                if (!banner.b_url.startsWith("http")) {
                    "http://${banner.b_url}"
                } else {
                    banner.b_url
                }
            )
        }
        6 -> {
            startTopicConversationDetailActivity(banner.b_use_id.tryToInt())
        }
        7 -> {
            startPersonalPageActivity(banner.b_use_id.tryToInt())
        }
        // The id goes through tryToInt and back to text before it is passed on.
        8 -> {
            startCommunityDetailActivity(banner.b_use_id.tryToInt().toString())
        }
        9 -> {
            startPostDetailActivity(banner.b_use_id.tryToInt().toString())
        }
        10 -> {
            startLeaderMessageDetail(banner.b_use_id.tryToInt().toString())
        }
    }
}

/**
 * Counts below 10000, including null (shown as "0") and negatives, are printed as is. Larger ones
 * are shown in units of 10000 with one truncated decimal: 12345 gives "1.2w" and 19999 gives
 * "1.9w", with no rounding.
 */
fun transformNumForW(num: Int?): String {
    return if ((num ?: 0) < 10000) {
        "${num ?: 0}"
    } else {
        "${(num ?: 0) / 10000}.${(num ?: 0) % 10000 / 1000}w"
    }
}
