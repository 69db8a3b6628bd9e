/*
 * Shows a web page in a WebView with JavaScript on and caching off, reading the title, the url and
 * an optional share model from the launching intent. Each URL load goes through handleOverride:
 * http and file links load in the view, tel: links open the dialer (first asking for CALL_PHONE if
 * needed), and every other scheme is dropped. When the page asks for files, its callback is kept
 * in mFilePathCallback and a media picker is opened; onActivityResult turns the picked items into
 * URIs and hands them back. A share extra adds a toolbar share action, and a login event passes
 * the user token into the page.
 */
package com.ralnenor.module_main.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.MenuItem
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import cn.sharesdk.framework.Platform
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.ActivityConfiguration
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.toastShort
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ActivityWebBinding
import com.ralnenor.module_main.event.LoginSuccessEvent
import com.ralnenor.module_main.js.AndroidLoginInterface
import com.ralnenor.module_main.manager.getUserToken
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.ShareModel
import com.ralnenor.module_main.utils.checkPermissionsWithDenied
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.goSelectPicsForLeaderMsg
import com.ralnenor.module_main.utils.share.basicShare
import com.ralnenor.module_main.utils.share.ShareEnum
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import me.shouheng.utils.ktx.hasPermissions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ActivityConfiguration(useEventBus = true)
class WebActivity : BaseActivity<EmptyViewModel, ActivityWebBinding>() {

    /**
     * Holds the page's pending file-chooser callback from onShowFileChooser until onActivityResult
     * answers it.
     */
    var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Last URL seen by handleOverride, reused by onRequestPermissionsResult to dial once
     * CALL_PHONE is granted.
     */
    private var tel: String? = null
    /**
     * Request code given to the picker and matched again in onActivityResult.
     */
    private val REQUEST_MEDIA = 5

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_web)
    }

    /**
     * Falls back to an empty title when the intent has no "title" extra.
     */
    override fun pageTitle(): String = intent.getStringExtra("title") ?: ""

    override fun initView() {
        // 不处理权限结果，自定义实现
        handlePermissionResult = false
        mBinding.webView.run {
            settings.let {
                it.javaScriptEnabled = true
                // LOAD_NO_CACHE makes each load skip the cache and go to the network.
                it.cacheMode = WebSettings.LOAD_NO_CACHE
                it.domStorageEnabled = true
                it.setSupportZoom(true) //设置是否支
                //持变焦
                it.builtInZoomControls = true
            }

            // Both overloads pass the URL to handleOverride, where true means the WebView does not
            // load it itself.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return handleOverride(request?.url?.toString()) ||
                            super.shouldOverrideUrlLoading(view, request)
                }

                // String overload, for platform versions that still call the deprecated form.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return handleOverride(url) || super.shouldOverrideUrlLoading(view, url)
                }
            }

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Hides the bar at 100; any lower value shows it filled to that value, so 40
                    // shows a bar at 40.
                    if (newProgress == 100) {
                        mBinding.progress.gone()
                    } else {
                        mBinding.progress.visible()
                        mBinding.progress.progress = newProgress
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // Stored so onActivityResult can deliver the result, and the page's chooser
                    // waits until onReceiveValue is called.
                    mFilePathCallback = filePathCallback
                    // 选择图片
                    if (hasPermissions(
                            65281,
                            65288
                        )
                    ) {
                        selectMedia()
                    } else {
                        checkPermissionsWithDenied(
                            this@WebActivity,
                            { selectMedia() },
                            65281,
                            65288
                        )
                    }
                    // 返回true，webView不做任何处理
                    return true
                }
            }

            // A missing url extra loads an empty string.
            loadUrl(intent.getStringExtra("url") ?: "")
        }

        // Page scripts can reach AndroidLoginInterface through the global object named "android".
        mBinding.webView.addJavascriptInterface(
            AndroidLoginInterface(this, mBinding.webView),
            "android"
        )

        // The share menu is only added when the intent carries a "share" extra, which is cast to
        // ShareModel.
        intent.getSerializableExtra("share")?.apply {
            val shareParam = intent.getSerializableExtra("share") as ShareModel

            val click = object : MenuItem.OnMenuItemClickListener,
                Toolbar.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem?): Boolean {
                    item?.run {
                        when (itemId) {
                            R.id.action_share -> {
                                shareWeb(shareParam)
                            }
                        }
                    }
                    return true
                }
            }
            // If toolbar is null, no share menu is shown.
            toolbar?.inflateMenu(R.menu.menu_share_black)
            toolbar?.setOnMenuItemClickListener(click)
        }
    }

    private fun handleOverride(url: String?): Boolean {
        // Saved before the checks so the permission result can dial the same number.
        tel = url
        if (url?.startsWith("tel:") == true) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CALL_PHONE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startActivity(intent)
            } else {
                // Request code 100 is matched in onRequestPermissionsResult, which then retries
                // the dial.
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.CALL_PHONE
                    ), 100
                )
            }
            return true
        } else if ((url?.startsWith("http") == true) || (url?.startsWith("file") == true)) {
            return false
        }
        return true
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Only the first result is checked because only CALL_PHONE was requested; the
            // try/catch keeps a failing dial intent from crashing the page.
            100 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(tel))
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                toastShort("请先允许拨号权限再试")
            }
            else -> {
            }
        }
        // The base class still receives every result after this handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Builds ShareParams from the model, using a fixed image when icon is empty, and passes them
     * to basicShare with the page title.
     */
    private fun shareWeb(shareParam: ShareModel) {
        val platform = Platform.ShareParams().apply {
            setTitle(shareParam.title)
            setText(shareParam.des)
            if (!TextUtils.isEmpty(shareParam.icon)) {
                this.imageUrl = shareParam.icon
            } else {
                this.imageUrl =
                    "https://obs.app.example/image/20211215/e3e37619846b564daabdd2b50f0149fd.png?width=144&height=144"
            }
            this.url = shareParam.url
        }

        // Called with the chosen platform; only when zServiceId is set does it map the platform to
        // a log tag, so serviceId 12 shared to QQ logs "zhenghaoban_share_QQ" with
        // "zhenghaoban_share12", while platforms mapped to "" log nothing.
        val sharePlatformSuccessListener: (type: ShareEnum) -> Unit = {
            shareParam.zServiceId?.let { serviceId ->
                val logTag = when (it) {
                    ShareEnum.WECHAT -> "zhenghaoban_share_weixin"
                    ShareEnum.QQ -> "zhenghaoban_share_QQ"
                    ShareEnum.WECHAT_CIRCLE -> "zhenghaoban_share_friend"
                    ShareEnum.WEIBO -> "zhenghaoban_share_weibo"
                    ShareEnum.DINGDING -> "zhenghaoban_share_dingding"
                    ShareEnum.COPY -> "zhenghaoban_share_copy"
                    else -> ""
                }
                if (logTag.isNotEmpty()) {
                    dingNewLog(
                        logTag,
                        "zhenghaoban",
                        "zhenghaoban_share$serviceId",
                        serviceId.toString()
                    )
                }
            }
        }


        basicShare(
            platform,
            onShareClick = sharePlatformSuccessListener,
            title = intent.getStringExtra("title") ?: "",
            pBizId = "66"
        )
    }

    /**
     * Runs on the main thread because WebView methods such as evaluateJavascript must be called on
     * the UI thread; the token is passed as a single-quoted string argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginSuccessEvent) {
        if (isLogin()) {
            mBinding.webView.evaluateJavascript(
                "javescript:ddWebToNativeGetToken('${getUserToken()}')",
                null
            )
        }
    }

    /**
     * Opens the picker for all media types under REQUEST_MEDIA, so its result returns to
     * onActivityResult.
     */
    internal fun selectMedia() {
        goSelectPicsForLeaderMsg(
            REQUEST_MEDIA,
            PictureMimeType.ofAll(),
            9, 0, 1
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel or missing data answers the callback with null, so the page's chooser is
        // released without files.
        if (resultCode != Activity.RESULT_OK) {
            mFilePathCallback?.onReceiveValue(null)
            return
        }
        if (data == null) {
            mFilePathCallback?.onReceiveValue(null)
            return
        }
        when (requestCode) {
            REQUEST_MEDIA -> {
                val medias = PictureSelector.obtainMultipleResult(data)
                // Each picked item becomes a URI built from its id and mime type, in the order the
                // picker returned them.
                val uris = Array<Uri>(medias.size) { index ->
                    Uri.parse(
                        PictureMimeType.getRealPathUri(
                            medias[index].id,
                            medias[index].mimeType
                        )
                    )
                }
                mFilePathCallback?.onReceiveValue(uris)
                // Cleared so a later result cannot answer a chooser that has already received its
                // files.
                mFilePathCallback = null
            }
        }
    }

}
