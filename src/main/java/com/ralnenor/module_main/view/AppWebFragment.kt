/*
 * Hosts a web page in a fragment built on AgentWeb, loading either a URL or a raw HTML string
 * taken from its arguments, and offers a share menu item. getAgentWeb assembles the AgentWeb
 * instance with a video-capable chrome client and a middleware client that intercepts callback
 * links, records the current URL and title, and hands each finished page's HTML to a registered
 * JavaScript object. The share text and image held in Constant are cleared at every page start and
 * read again when share is tapped, so a share uses whatever Constant holds since the latest page
 * start. build and buildWithHtml create new fragments carrying the argument keys that getAgentWeb
 * reads.
 */
package com.ralnenor.module_main.view

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout

import cn.sharesdk.framework.Platform

import com.ralnenor.lib_base.constant.Constant
import com.ralnenor.module_main.R
import com.ralnenor.module_main.js.InJavaScriptLocalObj
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.view.webview.VideoWebChromeClient
import com.just.agentweb.AgentWeb
import com.just.agentweb.MiddlewareWebClientBase

import me.shouheng.uix.pages.web.WebviewFragment

/**
 * fullVideo is handed to VideoWebChromeClient in getAgentWeb.
 */
class AppWebFragment(var fullVideo:FrameLayout) : WebviewFragment() {

    /**
     * Receives the full URL of any navigation starting with the callback prefix; build sets it,
     * buildWithHtml leaves it null, and such links are then consumed with nothing invoked.
     */
    var callback: ((content:String) -> Unit)? = null

    /**
     * Read from arguments in getAgentWeb and defaulting to true when the key is absent;
     * onCreateOptionsMenu checks it.
     */
    private var showShare = true

    /**
     * Set at every page start; the share action does nothing while it is null or empty.
     */
    var htmlCurrentUrl: String? = null
    var htmlCurrentTitle: String? = null

    override fun getAgentWeb(container: ViewGroup, errorView: View, webView: WebView?): AgentWeb {
        val url = arguments?.getString("url")
        // buildWithHtml never stores this key, so HTML pages fall back to showing the share item.
        showShare =  arguments?.getBoolean("showShare")?:true
        val agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                container,
                -1,
                LinearLayout.LayoutParams(-1, -1)
            )
            .useDefaultIndicator(resources.getColor(R.color.color_primary), 2)
            .setWebChromeClient(VideoWebChromeClient(fullVideo))
            .setWebViewClient(webViewClient)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .useMiddlewareWebChrome(middlewareWebChrome)
            .useMiddlewareWebClient(object : MiddlewareWebClientBase() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    urlRequest: String
                ): Boolean {
                    // Both shouldOverrideUrlLoading overloads test the same prefix, so the
                    // string-based and request-based WebView callbacks behave alike; returning
                    // true keeps the WebView from loading the link.
                    if (urlRequest.startsWith("http://callback.html")) {
                        callback?.invoke(urlRequest)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, urlRequest)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // Passes the whole document HTML to getSource on the object registered as
                    // java_obj below; the trailing void(0) keeps the javascript: URL from
                    // replacing the page with its result.
                    view?.loadUrl("javascript:window.java_obj.getSource(document.documentElement.outerHTML);void(0)")
                    super.onPageFinished(view, url)
                    htmlCurrentTitle = view?.title
                    if (!TextUtils.isEmpty(htmlCurrentTitle) && TextUtils.isEmpty(requireActivity().title) && !htmlCurrentTitle!!.startsWith("http")) {
                        requireActivity().title = htmlCurrentTitle
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Cleared so a new page cannot be shared with the previous page's text or
                    // image.
                    Constant.ShareHtmlContent = null
                    Constant.ShareHtmlImg = null

                    htmlCurrentUrl = url
                }


                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest
                ): Boolean {
                    val requestUrl = request.url.toString()
                    if (requestUrl.startsWith("http://callback.html")) {
                        callback?.invoke(requestUrl)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            })
            .setMainFrameErrorView(errorView)
            .setOpenOtherPageWays(null)

        // Lets a caller-supplied WebView replace the one AgentWeb would create.
        if (webView != null) agentWeb.setWebView(webView)
        val ready =
            agentWeb
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
        // With no url the html argument is loaded with a null base URL, so relative links inside
        // it have no base to resolve against; otherwise ready.go loads the URL.
        val agent = if (url.isNullOrEmpty()) {
            val html = arguments?.getString("html")
            val web = ready.get()
            web.urlLoader.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            web
        } else ready.go(url)
        // The name java_obj must match the one used by the script in onPageFinished.
        agent.jsInterfaceHolder.addJavaObject("java_obj", InJavaScriptLocalObj())
        return agent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu is not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (showShare) {
            inflater.inflate(R.menu.menu_share_black, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_share -> {
                if (htmlCurrentUrl.isNullOrEmpty()) {
                    return true
                }

                val params = Platform.ShareParams()
                params.title = htmlCurrentTitle
                params.text = Constant.ShareHtmlContent

                // Falls back to a fixed image when no page image was captured.
                if (!TextUtils.isEmpty(Constant.ShareHtmlImg)) {
                    params.imageUrl = Constant.ShareHtmlImg
                } else {
                    params.imageUrl =
                        "https://obs.dingxinwen.com/image/20211215/e3e37619846b564daabdd2b50f0149fd.png?width=144&height=144"
                }

                params.url = htmlCurrentUrl
                requireActivity().basicShare(params, pBizId = "66")
            }

        }

        // Every item, handled or not, is reported as consumed.
        return true
    }


    /**
     * Creates and configures a new fragment rather than changing this one.
     */
    fun build(url: String,callback: (String) -> Unit,fullVideo:FrameLayout,showShare:Boolean = true): AppWebFragment {
       val appWebFragment = AppWebFragment(fullVideo)
        appWebFragment.callback = callback
        val args = Bundle()
        args.putString("url", url)
        args.putBoolean("showShare", showShare)
        appWebFragment.arguments = args
        return appWebFragment
    }

    /**
     * Stores no url, so getAgentWeb takes the HTML branch; callback stays null.
     */
    fun buildWithHtml(html: String,fullVideo:FrameLayout): AppWebFragment {
        val appWebFragment = AppWebFragment(fullVideo)
        val args = Bundle()
        args.putString("html", html)
        appWebFragment.arguments = args
        return appWebFragment
    }

}
