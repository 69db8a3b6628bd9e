/*
 * Callback that reports whether the uploads for a given group id succeeded or failed.
 */
package com.ralnenor.creator.utils.upload

interface CosUploadInterface {
    fun uploadSuccess(groupId:Int)

    fun uploadError(groupId:Int)
}
