/*
 * Applies a like reply. On success, type 1 undoes a like, so like_num 5 becomes 4 and is_like
 * becomes 0. Any other type adds one, so 5 becomes 6 and is_like becomes 1. onSuccess then runs.
 * On failure, msg is toasted.
 */
package com.ralnenor.module_main.activity

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.module_main.model.HomeNewsBean

class NewsDetailLikeResult(
    private val bean: HomeNewsBean,
    private val activity: NewsDetailActivity,
    private val onSuccess: () -> Unit
) : (Boolean, Int, String) -> Unit {
    override fun invoke(success: Boolean, type: Int, msg: String) {
        if (success) {
            if (type == 1) {
                bean.like_num = bean.like_num - 1
                bean.is_like = 0
            } else {
                bean.like_num = bean.like_num + 1
                bean.is_like = 1
            }
            onSuccess.invoke()
        } else {
            ToastUtils.showShort(msg)
        }
    }
}
