/*
 * Tracks one file's upload: its group id, source path, name and URI, the COS transfer task, and
 * byte counts and progress, all starting at zero.
 */
package com.ralnenor.creator.utils.upload

import android.net.Uri
import com.tencent.cos.xml.transfer.COSXMLUploadTask

data class CosUploadModel(
        var groupId:Int,
        var filePath:String,
        var fileName:String,
        var uri:Uri,
        var cosxmlUploadTask:COSXMLUploadTask,
        var total:Long=0,
        var nowSize:Long=0,
        var progress:Int=0
)
