/*
 * Callbacks that report, for a LocalMedia item, upload success, upload failure or a failed
 * bit-rate conversion.
 */
package com.fenralia.app.answer.appfactory

import com.pridetra.editor.LocalMedia

interface SimpleUploadListener {
    //接口回调
    fun onUploadSuccess(mediaPack: LocalMedia)

    fun onUploadFail(mediaPack: LocalMedia)

    fun onBitRateConvertFail(mediaPack: LocalMedia)
}
