/*
 * Holds a file's URL, resource id and cover URL in Serializable form. The shorter constructors
 * leave the missing values null. format passes each non-null URL through AppUtils.getHtppsUrl,
 * stores the result back in place and returns the same object.
 */
package com.ralnenor.module_main.widget.editor

import com.ralnenor.lib_common.utils.AppUtils
import java.io.Serializable

data class FileResultData(
    var url: String?,
    var resource_id: String?,
    var cover_url: String?
): Serializable {

    constructor(url: String?, cover_url: String?) : this(url, null, cover_url){}

    constructor(url: String?) : this(url, null){}

    constructor() : this(null){}

    fun format(): FileResultData{
        url?.apply {
            url = AppUtils.getHtppsUrl(this)
        }
        cover_url?.apply {
            cover_url = AppUtils.getHtppsUrl(this)
        }
        return this
    }
}
