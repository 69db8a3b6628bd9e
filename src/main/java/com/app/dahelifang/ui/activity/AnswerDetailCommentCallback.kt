/*
 * Handles the reply-list response for the answer detail screen: it hides the loading state, parses
 * the body into a ReplyBean, and replaces or extends the activity's comment list before refreshing
 * its adapter.
 */
package com.app.dahelifang.ui.activity

import android.text.TextUtils
import com.app.dahelifang.bean.ReplyBean
import com.app.dahelifang.bean.request.HomeRequestBean
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.Util

/**
 * @function：跟帖回调
 */
class AnswerDetailCommentCallback(private val params: HomeRequestBean,private val activity: AnswerDetailActivity) : CodeSnippet {
    override fun code(obj: Any?) {
        activity.loading(false)
        obj?.let {
            val response = it as ResponseBean
            // Only a success state with a non-empty body changes the list; a null obj only hides
            // loading.
            if (AppConfig.REQUEST_SUCCESS == response.state && !TextUtils.isEmpty(response.data)) {
                val commentBean = Util.getGson().fromJson(response.data, ReplyBean::class.java)
                // Page 1 is a fresh load, so old comments are cleared; later pages append.
                if (null != params.pageNumber && params.pageNumber == 1) {
                    activity.commentList.clear()
                }
                if(null != commentBean.pageRecords && commentBean.pageRecords.size > 0){
                    activity.commentList.addAll(commentBean.pageRecords)
                }
                activity.commentAdapter?.notifyDataSetChanged()
            }
        }
    }
}
