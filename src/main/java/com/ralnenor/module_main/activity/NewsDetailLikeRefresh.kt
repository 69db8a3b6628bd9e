/*
 * Redraws viewNoComment from detailModel; NewsDetailLikeAction passes it into postLike.
 */
package com.ralnenor.module_main.activity

class NewsDetailLikeRefresh(private val activity: NewsDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.mBinding.viewNoComment.setData(activity.detailModel)
    }
}
