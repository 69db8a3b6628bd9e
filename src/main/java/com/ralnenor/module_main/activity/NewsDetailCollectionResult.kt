/*
 * Applies the reply to a collection request. On success, type 2 sets is_collection to 0 and any
 * other type sets it to 1; it then shows the matching toast and runs onSuccess. On failure it
 * toasts msg.
 */
package com.ralnenor.module_main.activity

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.module_main.model.HomeNewsBean

class NewsDetailCollectionResult(
    private val bean: HomeNewsBean,
    private val activity: NewsDetailActivity,
    private val onSuccess: () -> Unit
) : (Boolean, Int, String) -> Unit {
    override fun invoke(success: Boolean, type: Int, msg: String) {
        if (success) {
            if (type == 2) {
                bean.is_collection = 0
                ToastUtils.showShort("取消收藏成功")
            } else {
                bean.is_collection = 1
                ToastUtils.showShort("收藏成功")
            }
            onSuccess.invoke()
        } else {
            ToastUtils.showShort(msg)
        }
    }
}
