/*
 * Shows a web page inside the base WebviewFragment through an AgentWeb that it builds in
 * getAgentWeb. It loads the "url" argument, or the "html" argument as a document when "url" is
 * missing or empty. Links opened from the page go to startAgentWebActivity instead of loading
 * here, and the options menu adds nothing.
 */
package com.ralnenor.module_main.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startAgentWebActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import me.shouheng.uix.pages.web.WebviewFragment

class HomeWebFragment: WebviewFragment() {

    /**
     * Returns a new fragment that carries the URL in its arguments; the instance this is called on
     * is not changed.
     */
    fun build(url:String):HomeWebFragment{
        val fragment = HomeWebFragment()
        val bundle = Bundle()
        bundle.putString("url",url)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Works like build, but stores markup under "html", which getAgentWeb loads only when "url" is
     * absent or empty.
     */
    fun buildWithHtml(html:String):HomeWebFragment{
        val fragment = HomeWebFragment()
        val bundle = Bundle()
        bundle.putString("html",html)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Reads the arguments set by build or buildWithHtml, so they must be in place before the base
     * fragment calls this.
     */
    override fun getAgentWeb(container: ViewGroup, errorView: View, webView: WebView?): AgentWeb {
        val url = arguments?.getString("url")

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)

        // Fills the base fragment's container with MATCH_PARENT params and adds a progress
        // indicator in the primary colour, 2 high.
        val builder = AgentWeb.with(this) // 传入Activity or Fragment
            .setAgentWebParent(container, -1, params)
            .useDefaultIndicator(resources.getColor(R.color.color_primary), 2)
            .setWebViewClient(object : WebViewClient() {

                // Returning true stops this WebView from loading the link. The activity!! call
                // throws if the fragment is detached when a link fires.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val webUrl = request?.url.toString()
                    activity!!.startAgentWebActivity("", webUrl)
                    return true
                }

                // 拦截请求
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    activity!!.startAgentWebActivity("", url)
                    return true
                }
            }) // WebViewClient
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .setMainFrameErrorView(errorView)
            .setOpenOtherPageWays(null)

        // A WebView passed in by the caller is used only when it is non-null.
        if (webView != null){ builder.setWebView(webView) }


        val agentWeb:AgentWeb = builder.interceptUnkownUrl()   //拦截找不到相关页面的url
            .createAgentWeb() //创建AgentWeb
            .ready() //设置 WebSettings
            .get()

        if (url.isNullOrEmpty()){
            val html = arguments?.getString("html")
            // With a null base URL, the markup is loaded as text/html in UTF-8.
            agentWeb.urlLoader.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }else{
            agentWeb.urlLoader.loadUrl(url)
        }

        return agentWeb
    }

    /**
     * This does not call super, so no menu items are added.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // 不显示菜单
    }
}
