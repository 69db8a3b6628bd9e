/*
 * Applies a follow reply. On success, type 2 sets is_attention to 0 and any other type sets it to
 * 1. cbNavFollow's checked state and label are then both derived from that value. On failure, msg
 * is toasted.
 */
package com.ralnenor.module_main.activity

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.module_main.model.HomeNewsBean

class NewsDetailFollowResult(
    private val bean: HomeNewsBean,
    private val activity: NewsDetailActivity
) : (Boolean, Int, String?) -> Unit {
    override fun invoke(success: Boolean, type: Int, msg: String?) {
        if (success) {
            if (type == 2) {
                bean.is_attention = 0
            } else {
                bean.is_attention = 1
            }
            activity.mBinding.cbNavFollow.isChecked = bean.is_attention == 1
            activity.mBinding.cbNavFollow.text = if (bean.is_attention == 1) "已关注" else "关注"
        } else {
            ToastUtils.showShort(msg)
        }
    }
}
