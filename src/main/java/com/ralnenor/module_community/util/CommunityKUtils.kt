/*
 * Launches the community module's screens and its media picker, and converts picked media into
 * file paths. Each start function builds an Intent for one activity, packs its arguments into
 * extras through toBundle, and launches it, sometimes for a result. goCommunitySelectPics
 * configures the picture selector with the two private style builders below, and the selection
 * comes back through onActivityResult under the given request code. getStringPaths then turns a
 * list of LocalMedia, the picker's item type, into plain path strings, and the last two helpers
 * load avatar images and check numeric text.
 */
package com.ralnenor.module_community.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.ralnenor.lib_base.ext.toBundle
import com.ralnenor.lib_base.model.GlideSelectorEngine
import com.ralnenor.module_community.activity.CircleNoticeActivity
import com.ralnenor.module_community.activity.CommunityDetailActivity
import com.ralnenor.module_community.activity.CommunityMemberActivity
import com.ralnenor.module_community.activity.CommunityPostDetailActivity
import com.ralnenor.module_community.activity.SearchCircleActivity
import com.ralnenor.module_community.activity.SelectCommunityActivity
import com.ralnenor.module_community.activity.TopicDetailActivity
import com.ralnenor.module_community.activity.TopicSquareActivity
import com.ralnenor.module_main.R
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureSelectorUIStyle

import me.shouheng.uix.common.utils.UView

fun Activity.startMoreServiceActivity() {
    startActivity(Intent(this, SelectCommunityActivity::class.java))
}

/**
 * isDestroyed only exists from API 17, so the version check keeps older devices from calling it;
 * on those devices only isFinishing is consulted.
 */
fun Activity.isDestory(): Boolean {
    return isFinishing || (Build.VERSION.SDK_INT >= 17 && isDestroyed)
}

/**
 * Always launches for a result, but with the default requestCode of -1 Android treats a negative
 * code like a plain start and sends no result back. The position and fragmentId defaults of -1 are
 * passed through unchanged for the detail screen to read.
 */
fun Activity.startPostDetailActivity(postId: String, scrolled: Boolean = false, parentId: String? = "0", position: Int = -1, fragmentId: Int = -1, requestCode: Int = -1) {
    val i = Intent(this, CommunityPostDetailActivity::class.java)
    // toBundle returns a nullable Bundle, and the !! makes a null result throw here instead of
    // starting the activity without extras.
    i.putExtras(arrayOf<Pair<String, Any?>>("post_id" to postId, "scroll" to scrolled
            , "parent_id" to parentId, "position" to position, "fragmentId" to fragmentId).toBundle()!!)
    startActivityForResult(i, requestCode)
}

/**
 * Same result rule as the post detail launcher: with the default requestCode of -1 no result is
 * returned.
 */
fun Activity.startCommunityDetailActivity(communityId: String, fragmentId: Int = -1, position: Int = -1, requestCode: Int = -1) {
    val i = Intent(this, CommunityDetailActivity::class.java)
    i.putExtras(arrayOf<Pair<String, Any?>>("community_id" to communityId, "position" to position, "fragmentId" to fragmentId).toBundle()!!)
    startActivityForResult(i, requestCode)
}

fun Activity.startTopicSquareActivity(fromWhere: Int, requestCode: Int = -1) {
    // Only exactly -1 takes the plain start path; any other value, including other negatives, goes
    // through startActivityForResult.
    if (-1 == requestCode) {
        startActivity(Intent(this, TopicSquareActivity::class.java).putExtras(arrayOf<Pair<String, Any?>>("from_where" to fromWhere).toBundle()!!))
    } else {
        startActivityForResult(Intent(this, TopicSquareActivity::class.java).putExtras(arrayOf<Pair<String, Any?>>("from_where" to fromWhere).toBundle()!!), requestCode)
    }

}

fun Activity.startTopicDetailActivity(uuid: String) {
    startActivity(Intent(this, TopicDetailActivity::class.java).putExtras(arrayOf<Pair<String, Any?>>("uuid" to uuid).toBundle()!!))
}

fun Activity.startCircleMemberActivity(circleId: String)
{
    startActivity(Intent(this, CommunityMemberActivity::class.java).putExtras(arrayOf<Pair<String, Any?>>("circle_id" to circleId).toBundle()!!))
}

fun Activity.startSearchCircleActivity(circleId: String)
{
    // The extra key comes from the target activity's own constant, so sender and receiver share
    // one name.
    startActivity(Intent(this, SearchCircleActivity::class.java).putExtras(arrayOf<Pair<String, Any?>>(SearchCircleActivity.CIRCLE_ID to circleId).toBundle()!!))
}

fun Activity.startCircleNoticeActivity(type:Int,notice:String,circleId: String,title:String?=null)
{
    // title defaults to null and is still put into the bundle, so the receiver sees the key with a
    // null value.
    startActivity(Intent(this, CircleNoticeActivity::class.java).putExtras(arrayOf<Pair<String, Any?>>(CircleNoticeActivity.TYPE to type,CircleNoticeActivity.NOTICE to notice,CircleNoticeActivity.CIRCLE_ID to circleId,CircleNoticeActivity.TITLE to title).toBundle()!!))

}

/**
 * Opens the gallery and delivers the selection to onActivityResult under requestCode. Video
 * durations are in seconds: picked videos must be 1 to 1800 by default, and recorded ones 5 to 60.
 */
fun Activity.goCommunitySelectPics(requestCode: Int, mode: Int = PictureMimeType.ofImage(), maxSelectNum: Int = 1, isEnableCrop: Boolean = false
                                   , aspectRatioX: Int = 0, aspectRatioY: Int = 0, videoMaxSecond: Int = 1800, videoMinSecond: Int = 1
                                   , recordMinVideoSecond: Int = 5, recordVideoSecond: Int = 60, compress: Boolean = true)
{
    // The style objects are rebuilt from this activity on every call, so resource colours resolve
    // against its current context.
    PictureSelector.create(this)
            .openGallery(mode)
            .imageEngine(GlideSelectorEngine.createGlideEngine())
            .theme(R.style.picture_WeChat_style)
            .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
            .setPictureStyle(getWeChatStyle(this))
            .setPictureCropStyle(getWeChatCropStyle(this))
            .isWeChatStyle(true)
            .isWithVideoImage(true)//图片和视频是否可以同选
            .maxSelectNum(maxSelectNum)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .maxVideoSelectNum(1)
            .imageSpanCount(4)// 每行显示个数
            .isOriginalImageControl(false)// 是否开启原图功能
            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE ：PictureConfig.SINGLE
            .isPreviewImage(true)// 是否可预览图片
            .isPreviewVideo(true)// 是否可预览视频
            .isCamera(true)// 是否显示拍照按钮
            .isGif(false)// 是否显示gif图片
            .isEnableCrop(isEnableCrop)// 是否裁剪
            .withAspectRatio(aspectRatioX, aspectRatioY)// 裁剪比例
            .isUseCustomCamera(true)
            .videoMaxSecond(videoMaxSecond)
            .videoMinSecond(videoMinSecond)
            .recordVideoSecond(recordVideoSecond)
            .recordVideoMinSecond(recordMinVideoSecond)
            .isCompress(compress)// 是否压缩
            .minimumCompressSize(200)// 小于200kb的图片不压缩
            .forResult(requestCode)//结果回调onActivityResult code

}

/**
 * Builds a new style on every call and never returns null, although the return type allows it.
 */
private fun getWeChatStyle(ctx: Context): PictureParameterStyle? {
    val mPictureParameterStyle = PictureParameterStyle()
    mPictureParameterStyle.isChangeStatusBarFontColor = false//是否改变顶部状态栏字体颜色
    mPictureParameterStyle.isOpenCompletedNumStyle = false// 是否开启右下角已完成(0/9)风格
    mPictureParameterStyle.isOpenCheckNumStyle = true// 是否开启类似QQ相册带数字选中效果
    mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e")//顶部状态栏颜色
    mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")//标题栏背景色
    mPictureParameterStyle.pictureContainerBackgroundColor = ContextCompat.getColor(ctx, R.color.black)//预览界面背景色
    mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up//相册文件夹列表选中图标
    mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down//相册文件夹列表未选中图标
    mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval// 相册文件夹列表选中后图标样式
    mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close//返回箭头
    mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(ctx, R.color.picture_color_white)//标题栏文字颜色
    mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(ctx, R.color.picture_color_53575e)//标题栏右侧文字颜色
    mPictureParameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(ctx, R.color.picture_color_53575e)//已完成(带数字)文字颜色
    mPictureParameterStyle.pictureRightSelectedTextColor = ContextCompat.getColor(ctx, R.color.picture_color_white)//已完成(带数字)文字颜色
    mPictureParameterStyle.pictureUnCompleteBackgroundStyle = R.drawable.picture_send_button_default_bg//已完成不可点背景色样式
    mPictureParameterStyle.pictureCompleteBackgroundStyle = R.drawable.picture_send_button_bg// 已完成可点背景色样式
    mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg// 相册列表勾选图片样式
    mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector// 选择图片样式
    mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg// 微信标题背景样式
    mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb// 微信样式选择勾选样式
    mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back// 微信样式返回箭头
    mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(ctx, R.color.picture_color_grey)// 底部背景色
    mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval// 数字选择样式背景
    mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(ctx, R.color.picture_color_white)// 预览文字颜色
    mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(ctx, R.color.picture_color_9b)// 预览灰色文字颜色
    mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(ctx, R.color.picture_color_white)// 已完成文字颜色
    mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(ctx, R.color.picture_color_53575e)// 未完成文字颜色
    mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(ctx, R.color.picture_color_half_grey)// 预览底部背景色
    mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox// 原图勾选样式
    mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(ctx, R.color.white)// 原图文字颜色
    // True hides the delete button on the external preview page.
    mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true//外置预览页面是否隐藏删除按钮
    mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e")
    // Sizes are converted from dp to pixels so the title bar keeps the same physical height across
    // screen densities.
    mPictureParameterStyle.pictureTitleBarHeight = UView.dp2px(48f)
    mPictureParameterStyle.pictureTitleRightArrowLeftPadding = UView.dp2px(3f)

    return mPictureParameterStyle
}


/**
 * 裁剪页面
 */
private fun getWeChatCropStyle(ctx: Context): PictureCropParameterStyle? {
    // The first two colours come from the same grey resource; the trailing true is passed straight
    // into the library's crop style.
    return PictureCropParameterStyle(ContextCompat.getColor(ctx, R.color.app_color_grey),
            ContextCompat.getColor(ctx, R.color.app_color_grey)
            , Color.parseColor("#393a3e"), ContextCompat.getColor(ctx, R.color.white), true)
}

/**
 * Always returns a new list; an empty input gives an empty list. Items without a usable path are
 * skipped, so the result can be shorter than the input and its indices may not match it.
 */
fun List<LocalMedia>.getStringPaths(): ArrayList<String> {
    val list = ArrayList<String>()
    if (this.isNotEmpty()) {
        this.forEach {
            // JPEG 优先取压缩后的路径（无则取真实路径），其余取真实路径
            if (PictureMimeType.isJPEG(it.mimeType) || PictureMimeType.isJPG(it.mimeType)) {
                // Example: a JPEG with an empty compressPath and realPath "/a.jpg" adds "/a.jpg";
                // if both are empty, nothing is added.
                if (it.compressPath.isNullOrEmpty().not()) {
                    list.add(it.compressPath)
                } else if (it.realPath.isNullOrEmpty().not()) {
                    list.add(it.realPath)
                }

            } else {
                // Non-JPEG items such as PNG or video never use compressPath, even when it is set.
                if (it.realPath.isNullOrEmpty().not()) {
                    list.add(it.realPath)
                }
            }

        }
    }
    return list

}

/**
 * If url or view is null nothing is loaded, and the view keeps whatever image it already shows
 * instead of the placeholder.
 */
fun showCircleHead(view: ImageView?, url: String?, @DrawableRes defaultRes: Int = R.drawable.default_avatar) {
    if(null!=url&&null!=view)
        // Glide.with(view) ties the request to the view's lifecycle, and the placeholder is shown
        // only while the load is pending.
        Glide.with(view).load(url).placeholder(defaultRes).into(view)
}

/**
 * Only strings that parse as a Kotlin Int count: "-5" is true, while "1.5", " 12", "" and
 * "3000000000", which is beyond the Int range, are all false.
 */
fun isNumber(string: String):Boolean{
    return string.toIntOrNull()!=null
}
