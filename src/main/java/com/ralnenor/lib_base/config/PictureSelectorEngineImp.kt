/*
 * Gives the picture selector its image engine and a result listener: createEngine returns the one
 * shared Glide engine, and the listener's onResult and onCancel are empty, so results delivered to
 * it are dropped.
 */
package com.ralnenor.lib_base.config

import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.ralnenor.lib_base.model.GlideSelectorEngine

/**
 * 图片选择器引擎(BaseApplication 经 IApp 提供)：进程重建后恢复加载引擎与结果回调
 */
class PictureSelectorEngineImp : PictureSelectorEngine {
    override fun createEngine(): ImageEngine = GlideSelectorEngine.createGlideEngine()

    override fun getResultCallbackListener(): OnResultCallbackListener<LocalMedia> =
        object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>?) {}
            override fun onCancel() {}
        }
}
