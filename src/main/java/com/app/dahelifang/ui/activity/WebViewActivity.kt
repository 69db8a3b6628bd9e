/*
 * Shows either a remote page or an HTML string in a WebView under a toolbar with a back button.
 * init reads the url, content and title extras. A url wins over content, and with no title extra
 * the page's own title fills the toolbar once the client reports state 0. The loading indicator is
 * shown at start and hidden on the first state callback. Back presses walk WebView history, and
 * the lifecycle callbacks pause, resume and destroy the WebView along with the activity.
 */
package com.app.dahelifang.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.app.dahelifang.AppFacRoute
import com.app.dahelifang.util.MyWebViewClient
import com.app.dahelifang.util.OnClickDeWeight
import com.app.dahelifang.util.Util
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    private var lastTime: Long = 0L

    private val myWebViewClient = MyWebViewClient()

    override fun getLayoutId() = R.layout.activity_web_view

    override fun init() {
        loading(true)
        mBinding.toolBar.publicToolBarBack.setOnClickListener(object : OnClickDeWeight() {
            override fun onClickDeWeight(v: View) = onBackPressed()
        })

        val webView = mBinding.webView
        webView.webViewClient = myWebViewClient

        val url = intent.getStringExtra("url")
        val content = intent.getStringExtra("content")
        val title = intent.getStringExtra("title")

        title?.let { mBinding.toolBar.publicToolBarTitle.text = it }

        // This fires on every state change, not just the first, so loading(false) runs each time
        // and the title can be replaced more than once.
        myWebViewClient.setOnStateChange { state, webView, _ ->
            loading(false)
            if (state == 0 && title == null) {
                if (!Util.isEmp(webView.title)) mBinding.toolBar.publicToolBarTitle.text = webView.title
            }
        }

        // With no url, a missing content extra falls back to an empty string, so a blank page
        // loads instead of failing.
        if (url != null) mBinding.webView.loadUrl(url)
        else mBinding.webView.loadDataWithBaseURL(null, content.orEmpty(), "text/html", "utf-8", null)
    }

    // A second press within 300 ms closes the page instead of navigating back
    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // lastTime starts at 0, so the first press never closes the page. For example, presses at
        // 1000 and 1250 ms differ by 250 < 300 and finish, while presses at 1000 and 1400 ms are
        // each handled as a normal back.
        if (now - lastTime < 300) finish()
        else {
            lastTime = now
            if (mBinding.webView.canGoBack()) mBinding.webView.goBack()
            else super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.webView.onResume()
    }

    companion object {

        /**
         * The url is handed to AppFacRoute.openLink together with the context for opening.
         */
        fun startByUrl(url: String, title: String? = null, context: Context) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            title?.let { intent.putExtra("title", title) }
            AppFacRoute.openLink(context, url)
        }

        /**
         * init loads this content as HTML only because no url extra is set here.
         */
        fun startByString(content: String, title: String? = null, context: Context) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("content", content)
            title?.let { intent.putExtra("title", title) }
            context.startActivity(intent)
        }
    }
}
