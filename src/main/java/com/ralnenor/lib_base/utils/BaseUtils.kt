/*
 * Gathers helpers for an MD5 hex digest, for opening the PictureSelector gallery, for reading
 * paths from the returned media and for opening the dialer. The Activity launcher builds two style
 * objects with the private style builders and feeds them into one builder chain that ends in
 * forResult. The selection then comes back through the caller's result callback under the given
 * request code, and the path helper turns that media list into strings. The extension functions
 * are members of the class, so callers reach them only inside a BaseUtils receiver scope, such as
 * with(BaseUtils()) { ... }.
 */
package com.ralnenor.lib_base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.R
import com.ralnenor.lib_base.model.GlideSelectorEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureSelectorUIStyle
import me.shouheng.uix.common.utils.UView
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Has no fields; each method works only on its arguments and receivers, so one instance can serve
 * every call.
 */
class BaseUtils {
    /**
     * MD5加密
     * @param text [String]需要加密的文本
     */
    fun md5(text: String): String {
        // Hashes the UTF-8 bytes of text, the default charset of Kotlin's toByteArray, and builds
        // lowercase hex: 16 digest bytes give 32 characters.
        try {
            // 获取摘要器 MessageDigest
            val md = MessageDigest.getInstance("MD5")
            // 通过摘要器对字符串的二进制字节数组进行hash计算
            val digest = md.digest(text.toByteArray())
            val sb = StringBuffer()
            // Masking with 0xff turns a negative byte such as -1 into 255, which is "ff". Without
            // the mask the sign-extended int would print as eight hex characters.
            for (b in digest) {
                // 循环每个字符 将计算结果转化为正整数;
                val digestInt = b.toInt() and 0xff
                // 将10进制转化为较短的16进制
                val hexString = Integer.toHexString(digestInt)
                // 转化结果如果是个位数会省略0,因此判断并补0
                if (hexString.length < 2) {
                    // A byte of 10 gives "a", which becomes "0a" here. This keeps every byte at
                    // two characters and the whole result at 32.
                    sb.append("0")
                }
                // 将循环结果添加到缓冲区
                sb.append(hexString)
            }
            // 返回整个结果
            return sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            // The stack trace is printed and execution falls through to the empty-string return,
            // so an empty result marks that MD5 was unavailable.
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 跳转去选择图片
     */
    fun Activity.goSelectPics(
        requestCode: Int,
        mode: Int = PictureMimeType.ofImage(),
        maxSelectNum: Int = 1
    ) {
        //mode PictureMimeType.ofImage()=图片 PictureMimeType.ofVideo() 视频 PictureMimeType.ofAudio() 音频 PictureMimeType.ofAll() 全部
        PictureSelector.create(this)
            .openGallery(mode)
            .imageEngine(GlideSelectorEngine.createGlideEngine())
            .theme(R.style.picture_WeChat_style)
            .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
            .setPictureStyle(getWeChatStyle(this))
            .setPictureCropStyle(getWeChatCropStyle(this))
            .isWeChatStyle(true)
            .isWithVideoImage(true)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .maxVideoSelectNum(1)// 视频最大选择数量 , 如果没有单独设置的需求则可以不设置,同用maxSelectNum字段
            .imageSpanCount(4)// 每行显示个数 int
            .isOriginalImageControl(true)
            .selectionMode(2)// 多选
            .isPreviewImage(true)// 是否可预览图片
            .isPreviewVideo(true)// 是否可预览视频
            .isCamera(true)// 是否显示拍照按钮
            .isCompress(true)// 是否压缩
            .forResult(requestCode)
    }

    /**
     * 取得 文件的路径
     * @receiver List<LocalMedia>
     * @return ArrayList<String>
     */
    fun List<LocalMedia>.getStringPaths(): ArrayList<String> {
        // Copies realPath from each item in list order, keeping duplicates; an empty receiver
        // yields an empty list.
        val list: ArrayList<String> = arrayListOf()
        if (this.isNullOrEmpty().not()) {
            this.forEach {
                list.add(it.realPath)
            }
        }
        return list
    }

    /**
     * 配置WeChat主题样式
     */
    private fun getWeChatStyle(mContext: Context): PictureParameterStyle {
        // 相册主题
        val mPictureParameterStyle = PictureParameterStyle()
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false
        // 是否开启右下角已完成(0/9)模式
        mPictureParameterStyle.isOpenCompletedNumStyle = false
        // 是否开启类似QQ相册带数字选择风格
        mPictureParameterStyle.isOpenCheckNumStyle = true
        // 状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = Color.parseColor("#393a3e")
        // 相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e")
        // 相册父容器背景色
        mPictureParameterStyle.pictureContainerBackgroundColor =
            ContextCompat.getColor(mContext, R.color.black)
        // 相册列表标题栏右侧上拉图标
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_wechat_up
        // 相册列表标题栏右侧下拉图标
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_wechat_down
        // 相册文件夹列表选中图标样式
        mPictureParameterStyle.pictureFolderCheckedDotStyle =
            R.drawable.picture_orange_oval
        // 相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.drawable.picture_icon_close
        // 标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor =
            ContextCompat.getColor(mContext, R.color.picture_color_white)
        // 相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor =
            ContextCompat.getColor(mContext, R.color.picture_color_53575e)
        // 相册列表右侧按钮文字默认色值
        mPictureParameterStyle.pictureRightDefaultTextColor =
            ContextCompat.getColor(mContext, R.color.picture_color_53575e)
        // 相册列表右侧按钮文字选中色值
        mPictureParameterStyle.pictureRightSelectedTextColor =
            ContextCompat.getColor(mContext, R.color.picture_color_white)
        // 相册列表右侧按钮背景样式
        mPictureParameterStyle.pictureUnCompleteBackgroundStyle =
            R.drawable.picture_send_button_default_bg
        // Set together with the uncomplete background just above, so the right-hand button has a
        // drawable for each of its two states.
        mPictureParameterStyle.pictureCompleteBackgroundStyle =
            R.drawable.picture_send_button_bg
        // 相册列表勾选图标样式
        mPictureParameterStyle.pictureAlbumStyle = R.drawable.picture_new_item_select_bg
        // 微信样式 选择器
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_wechat_num_selector
        // 相册文件夹背景样式
        mPictureParameterStyle.pictureWeChatTitleBackgroundStyle = R.drawable.picture_album_bg
        // 微信样式相册勾选图标样式
        mPictureParameterStyle.pictureWeChatChooseStyle = R.drawable.picture_wechat_select_cb
        // 相册返回箭头
        mPictureParameterStyle.pictureWeChatLeftBackStyle = R.drawable.picture_icon_back
        // 相册底部背景色
        mPictureParameterStyle.pictureBottomBgColor =
            ContextCompat.getColor(mContext, R.color.picture_color_grey)
        // 数字样式背景
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor =
            ContextCompat.getColor(mContext, R.color.picture_color_half_grey)
        // 预览界面标题文字颜色
        mPictureParameterStyle.picturePreviewTextColor =
            ContextCompat.getColor(mContext, R.color.picture_color_white)
        // 文字可预览时间内颜色（避免与开始呈现过渡时的文字色发生异常,建议将此色修改成picture_color_grey)
        mPictureParameterStyle.pictureUnPreviewTextColor =
            ContextCompat.getColor(mContext, R.color.picture_color_9b)
        // 预览界面完成按钮文字颜色
        mPictureParameterStyle.pictureCompleteTextColor =
            ContextCompat.getColor(mContext, R.color.picture_color_white)
        // 文字可预览完成按钮已完成的文字色
        mPictureParameterStyle.pictureUnCompleteTextColor =
            ContextCompat.getColor(mContext, R.color.picture_color_53575e)
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete
        // 原图按钮勾选样式  需设置.isOriginalImageControl(true); 才有效
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox
        // The original-image label is white, like the title and preview text set above.
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(mContext, R.color.white)
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true
        // The navigation bar uses the same dark color as the status bar and the title bar.
        mPictureParameterStyle.pictureNavBarColor = Color.parseColor("#393a3e")
        // dp2px converts at call time for the current screen density; at density 3.0, 48 dp
        // becomes 144 px and 3 dp becomes 9 px.
        mPictureParameterStyle.pictureTitleBarHeight = UView.dp2px(48f)
        mPictureParameterStyle.pictureTitleRightArrowLeftPadding = UView.dp2px(3f)
        // A new style object is built on every call, so edits here affect only launches that start
        // afterwards.
        return mPictureParameterStyle
    }


    /**
     * 配置微信 裁剪主题样式
     */
    private fun getWeChatCropStyle(mContext: Context): PictureCropParameterStyle {
        // 裁剪主题
        return PictureCropParameterStyle(
            ContextCompat.getColor(
                mContext,
                R.color.app_color_grey
            ),
            ContextCompat.getColor(
                mContext,
                R.color.app_color_grey
            ),
            Color.parseColor("#393a3e"),
            ContextCompat.getColor(mContext, R.color.white),
            true
        )
    }

    /**
     * 跳转去选择图片
     */
    fun Fragment.goSelectPics() {
        // Unlike the Activity version, this opens images only and sets no theme, count or style.
        // It always uses request code 188, so the Fragment's result handler must check for 188.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideSelectorEngine.createGlideEngine())
            .forResult(188)
    }

    /**
     * 打电话
     * @param phone String?
     */
    fun callPhone(phone: String?, context: Context) {
        // A null or empty number returns before any intent is built, so nothing opens.
        if (TextUtils.isEmpty(phone)) return
        // ACTION_DIAL only fills the dialer with the number and the user still places the call, so
        // no call permission is needed.
        val intent = Intent()
        //配置跳转的Action为系统的拨号动作
        intent.action = Intent.ACTION_DIAL
        //配置号码为tel:phone
        intent.data = Uri.parse("tel:$phone")
        // The intent has no FLAG_ACTIVITY_NEW_TASK, so context should be an Activity. Android
        // throws ActivityNotFoundException here if no app handles tel: URIs.
        context.startActivity(intent)
    }

}
