/*
 * Handles a tap in the image popup by opening the image editor for the activity's current image,
 * once the permission check passes. A URL starting with http is editable only if it appears as a
 * value in resMap, and the key mapped to it is used as the input file. Any other URL is taken as a
 * local path as it is. In both cases the edited result is written to a new timestamped JPEG under
 * filesDir and returned under REQUEST_EDIT.
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.ralnenor.lib_common.utils.AppUtils
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import me.minetsh.imaging.IMGEditActivity
import me.shouheng.utils.ktx.toast
import java.io.File

internal class PublishActivityNewPopClickListener(private val activity: PublishActivityNew):View.OnClickListener {

    override fun onClick(v: View?) {
        checkPermissionsWithDenied(activity, {
            val intent = Intent(activity, IMGEditActivity::class.java)
            if (activity.currentFile.url!!.startsWith("http")) {
                // URLs absent from resMap have no entry to hand to the editor, so the flow stops
                // with a toast before anything is launched.
                if (!activity.resMap.containsValue(activity.currentFile.url)) {
                    toast("该图不可编辑")
                    return@checkPermissionsWithDenied
                }
                var temp: String? = null
                for (key in activity.resMap.keys) {
                    if (activity.currentFile.url == activity.resMap.get(key)) {
                        //找到本地资源
                        temp = key
                        break
                    }
                }
                //本地地址和输出地址
                val intputPath: String? = temp
                val outputPath = activity.filesDir
                        .toString() + "/" + AppUtils.getCurrentTime() + "_edit_article.jpg"
                intent.putExtra("IMAGE_URI", Uri.fromFile(File(intputPath)))
                //结果地址
                intent.putExtra("IMAGE_SAVE_PATH", outputPath)
            } else {
                val outputPath = activity.filesDir
                        .toString() + "/" + AppUtils.getCurrentTime() + "_edit_article.jpg"
                intent.putExtra("IMAGE_URI", Uri.fromFile(File(activity.currentFile.url)))
                intent.putExtra("IMAGE_SAVE_PATH", outputPath)
            }
            activity.startActivityForResult(intent, activity.REQUEST_EDIT)
            activity.popupWindow!!.dismiss()
        }, 65281)
    }
}
