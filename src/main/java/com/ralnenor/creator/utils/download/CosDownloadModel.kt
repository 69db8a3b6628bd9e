/*
 * Holds one queued download: group id, image URL, title, local save path, transfer task and
 * progress counters.
 */
package com.ralnenor.creator.utils.download

import com.tencent.cos.xml.transfer.COSXMLDownloadTask

data class CosDownloadModel(
    var groupId: Int,
    var imageUrl: String,
    var title: String,
    //本地保存路径
    var path: String,
    var cosxmlDownloadTask: COSXMLDownloadTask,
    var total: Long = 0,
    var nowSize: Long = 0,
    var progress: Int = 0
)
