/*
 * Redraws viewNoComment from the activity's current detailModel when invoked.
 */
package com.ralnenor.module_main.activity

class NewsDetailCollectionRefresh(private val activity: NewsDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.mBinding.viewNoComment.setData(activity.detailModel)
    }
}
