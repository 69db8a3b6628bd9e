package com.pridetra.editor

import android.graphics.drawable.Drawable

import org.wordpress.aztec.AztecAttributes

/**
 * Media type codes used throughout are 0 video, 1 audio and 2 picture.
 */
interface RichEditorInterface {

    /**
     * 插入本地多媒体数据,图片,音频和视频
     * @param localMediaList 需要插入的本地多媒体数据 一张或多张
     */
    fun insertLocalMedia(localMediaList: ArrayList<LocalMedia>)

    /**
     * 插入本地多媒体数据,图片,音频和视频
     * @param localMedia 需要插入的本地多媒体数据
     */
    fun insertLocalMedia(localMedia: LocalMedia)

    /**
     * 插入网络多媒体数据
     * @param netMedia 需要插入的网络多媒体数据
     */
    fun insertNetMedia(netMedia: NetMedia)

    /**
     * 设置图片视频等多媒体上传成功视图和多媒体属性
     * @param localMedia 上传的多媒体相关的本地多媒体对象
     * @param stateDrawable 上传成功的多媒体的 span 占位视图，如果为空则用原生的多媒体删除功能
     */
    fun setUploadSuccess(localMedia: LocalMedia, stateDrawable: Drawable? = null)

    /**
     * 设置图片视频等多媒体上传失败视图
     * @param localMedia 上传的多媒体相关的本地多媒体对象
     * @param stateDrawable 上传失败的多媒体的 span 占位视图，如果为空则用原生的多媒体删除功能
     */
    fun setUploadFail(localMedia: LocalMedia, stateDrawable: Drawable? = null)

    /**
     * 设置码率转换失败视图
     * @param localMedia 上传的多媒体相关的本地多媒体对象
     * @param stateDrawable 转换失败的多媒体的 span 占位视图，如果为空则用原生的多媒体删除功能
     */
    fun setBitRateConvertFail(localMedia: LocalMedia, stateDrawable: Drawable? = null)

    /**
     * 取消挂起的上传任务
     * @param taskId 任务id
     */
    fun cancelTask(taskId: String)

    /**
     * 是否有正在挂起的上传任务
     * @return true: 有任务 false: 无任务
     */
    fun hasMediaUploading(): Boolean

    /**
     * 是否所有多媒体都上传成功
     * @return true: 所有任务成功 false: 有任务失败
     */
    fun allMediaUpLoadCompleted(): Boolean

    /**
     * 获取正在上传的任务Id
     * @return task id list
     */
    fun getUploadingTaskId(): List<String>

    /**
     * 获取Html数据
     * @param invalidMedia 可以获取到没有完成上传的多媒体span标签
     * @return 富文本Html数据 String类型
     */
    fun getHtmlString(invalidMedia: Boolean = false): String

    /**
     * 设置回显Html数据
     * @param html 需要设置的Html数据 String类型
     */
    fun setHtmlString(html: String)

    /**
     * 选择多媒体
     * @param type 0:video, 1:audio, 2:picture
     */
    fun chooseMedia(type: Int)

    /**
     * 点击事件
     * @param attrs
     * @param mediaType 0:video, 1:audio, 2:picture
     */
    fun onMediaTapped(attrs: AztecAttributes, mediaType: Int)
}
