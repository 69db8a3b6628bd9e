/*
 * Connects the refresh layout to the question page. Load-more fetches the next answers page.
 * Pull-to-refresh hides the video controller, then reloads question details through
 * Util.awaitUpdateUi with a delay of 100. Both read the question id from the intent extra "id" and
 * throw if it is missing.
 */
package com.app.dahelifang.ui.activity

import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.Util
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class QuestionRefreshListener(private val activity: QuestionDetailActivity) : OnRefreshLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val id = activity.intent.getStringExtra("id")
        activity.loadAnswerList(id!!, false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.webViewReplaceNative?.hiddenVideoController()
        Util.awaitUpdateUi(100, object : CodeSnippet {
            override fun code(obj: Any?) {
                val id = activity.intent.getStringExtra("id")
                activity.loadQuestionDetail(id!!, true, true)
            }
        })
    }
}
