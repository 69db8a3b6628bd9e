/*
 * Expands the question header on a click: it hides the like row and abstract, makes the web view's
 * scroll container fill its parent and shows it, then resumes the web view and restarts the native
 * video overlay with its videos shown.
 */
package com.app.dahelifang.ui.activity

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.dahelifang.util.OnClickDeWeight

/**
 * 展开问题回调
 */
class HeadRevealClickListener constructor(private val loadCallback: QuestionDetailLoadCallback) : OnClickDeWeight() {
    override fun onClickDeWeight(v: View?) {
        loadCallback.activity.headBinding?.questionHeadLike?.visibility = View.GONE
        loadCallback.activity.headBinding?.questionHeadAbstract?.visibility = View.GONE
        loadCallback.activity.headBinding?.questionHeadWebScr?.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        loadCallback.activity.headBinding?.questionHeadWebScr?.requestLayout()
        loadCallback.activity.headBinding?.questionHeadWebScr?.visibility = View.VISIBLE
        // Each line uses safe calls, so a null header binding or a null webViewReplaceNative just
        // skips those lines.
        loadCallback.activity.headBinding?.questionHeadWebView?.onResume()
        loadCallback.activity.webViewReplaceNative?.rePlayAll()
        loadCallback.activity.webViewReplaceNative?.setVideoShow(true)
    }
}
