/*
 * Parcelable record of a local media file plus the upload results attached to it later. The parcel
 * is read back by position, so writeToParcel and the Parcel constructor must handle the ten fields
 * in the same order with the same types. The primary constructor fills every field, and the
 * companion supplies the Creator Android uses to rebuild instances.
 */
package com.pridetra.editor

import android.os.Parcel
import android.os.Parcelable

/**
 * 本地多媒体文件实体类
 * @property taskId 上传任务id
 * @property mediaName 多媒体文件名称
 * @property localPath 多媒体本地路径
 * @property mediaType 多媒体类型，0:video, 1:audio, 2:picture
 * @property duration 视频/音频多媒体时长(毫秒)
 * @property poster 视频/音频多媒体预览图片地址
 * @property remotePath 后台返回的远程地址
 * @property mediaId 后台返回的多媒体id
 * @property data_h 后台返回的视频高度
 * @property data_w 后台返回的视频宽度
 */
class LocalMedia : Parcelable {
    var taskId: String = ""
    var mediaName: String = ""
    var localPath: String = ""
    var mediaType: Int = 0
    var duration: Long = 0
    var poster: String? = null
    var remotePath: String? = null
    var mediaId: String? = null
    var data_h: String? = null
    var data_w: String? = null

    constructor(
        taskId: String,
        mediaName: String,
        localPath: String,
        mediaType: Int,
        duration: Long = 0L,
        poster: String? = null,
        remotePath: String? = null,
        mediaId: String? = null,
        data_h: String? = null,
        data_w: String? = null
    ) {
        this.taskId = taskId
        this.mediaName = mediaName
        this.localPath = localPath
        this.mediaType = mediaType
        this.duration = duration
        this.poster = poster
        this.remotePath = remotePath
        this.mediaId = mediaId
        this.data_h = data_h
        this.data_w = data_w
    }

    /**
     * The first three reads use !!, so a null in those slots throws; writeToParcel never writes
     * null there, because those three fields are non-null Strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * This field order is the contract that the Parcel constructor reads back; adding or
     * reordering a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(mediaName)
        parcel.writeString(localPath)
        parcel.writeInt(mediaType)
        parcel.writeLong(duration)
        parcel.writeString(poster)
        parcel.writeString(remotePath)
        parcel.writeString(mediaId)
        parcel.writeString(data_h)
        parcel.writeString(data_w)
    }

    /**
     * 0 means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, it appears as the static CREATOR field that
     * Parcelable unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<LocalMedia> {
        override fun createFromParcel(parcel: Parcel): LocalMedia {
            return LocalMedia(parcel)
        }

        override fun newArray(size: Int): Array<LocalMedia?> {
            return arrayOfNulls(size)
        }
    }
}
