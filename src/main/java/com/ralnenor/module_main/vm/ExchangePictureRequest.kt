/*
 * Suspends on the common API service's exchangePicture call for a URL, returning its untyped
 * result.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.commonApiService

suspend fun exchangePictureRequest(url: String): Any {
    return commonApiService().exchangePicture(url)
}
