/*
 * Resolves the play URL for an article's video and hands it to UrlCallBack. The video JSON
 * supplies the first address entry and an optional cdnConfigEncrypt value, and the tenant id
 * resource then chooses the path. One tenant fetches a time key over HTTP on a background thread
 * and appends a CRC32 passkey. The result for that tenant is delivered on the UI thread. Other
 * tenants get either the raw URL or one encoded by URLAuth when the encrypt value is present, and
 * an empty string is delivered when no address can be read.
 */
package com.fenralia.app.style.ssp.utils.tiktok

import android.content.Context

import com.fenralia.app.cloud.ijkplayer.R
import com.fenralia.app.cloud.ijkplayersdk.auth.URLAuth
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.newsmodule.utils.VideoAddressGet
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig

import java.util.zip.CRC32

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

object TikTokUtils {
    /**
     * A parse error or an empty address list yields onFinalUrl(""); only the url field of the
     * first address is used.
     */
    fun optVideoInfo(
        context: Context,
        articleItem: ArticleItem,
        urlCallBack: UrlCallBack
    ) {
        try {
            val jsonObject = JSONObject(articleItem.video)
            val string = jsonObject.optString("cdnConfigEncrypt")
            val address = VideoAddressGet.getAddress(jsonObject)
            if (address.length() > 0) {
                val url = address.optJSONObject(0).optString("url")
                dispatchByTenant(context, url, string, urlCallBack)
            } else {
                urlCallBack.onFinalUrl("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            urlCallBack.onFinalUrl("")
        }
    }



    /**
     * A failure while reading the tenant resources falls back to the unmodified URL rather than an
     * empty string.
     */
    private fun dispatchByTenant(
        context: Context,
        url: String,
        encypt: String?,
        urlCallBack: UrlCallBack
    ) {
        try {
            val tenantId = context.resources.getString(R.string.tenantid)
            if (tenantId == context.resources.getString(R.string.tenant_jiangxi)) {
                fetchJiangxiUrl(context, url, urlCallBack)
            } else {
                referer(context, url, encypt, urlCallBack)
            }
        } catch (e: Exception) {
            urlCallBack.onFinalUrl(url)
        }
    }

    private fun fetchJiangxiUrl(
        context: Context,
        url: String,
        urlCallBack: UrlCallBack
    ) {
        var url = url
        // The HTTP call runs off the main thread and the callback is posted to the UI thread, so
        // this tenant gets its URL asynchronously, while the other paths call back before
        // optVideoInfo returns.
        doAsync {
            // 10086 acts as a sentinel: if no key is parsed it stays unchanged and the URL is
            // delivered without a passkey.
            var publicKey = 10086L//默认的key
            try {
            val client = OkHttpClient()
            val request: Request = Request.Builder()
                .url("http://live.tv-provider.example/ess/gettimekey")
                .build()
            val response = client.newCall(request).execute()
            val body = response.body()
            if (body != null) {
                val string = body.string()
                if (string != null && string.contains("timekey")) {
                    // Takes the text between the tags, so a body of <timekey>1700</timekey> yields
                    // 1700; a missing closing tag or non-numeric text throws, is caught below and
                    // leaves the sentinel.
                    val startIndex = string.indexOf("<timekey>") + "<timekey>".length
                    val endIndex = string.indexOf("</timekey>")
                    publicKey = string.substring(startIndex, endIndex).toLong()
                    if (publicKey != timeKeyTemp) {
                        //更新timekey的临时存储数据
                        timeKeyTemp = publicKey
                    }
                }
            }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            uiThread {
                if (publicKey != 10086L) {
                    val passKey = setPassKey(publicKey)
                    // For example, a/b.m3u8?x=1 becomes a/b.m3u8?x=1&passkey=N, and a/b.m3u8
                    // becomes a/b.m3u8?passkey=N.
                    url = if (url.contains("?")) {
                        "$url&passkey=$passKey"
                    } else {
                        "$url?passkey=$passKey"
                    }
                    urlCallBack.onFinalUrl(url)
                } else {
                    urlCallBack.onFinalUrl(url)
                }
            }
        }
    }

    // publicKey的低4个字节与密钥拼接后计算CRC32作为passkey
    private fun setPassKey(publicKey: Long): Long {
        // The four low bytes are laid out in little-endian order: 0x12345678 gives 0x78, 0x56,
        // 0x34, 0x12, followed by the bytes of strKey.
        val dt = byteArrayOf(
            (publicKey and 0xff).toByte(), (publicKey shr 8 and 0xff).toByte(),
            (publicKey shr 16 and 0xff).toByte(), (publicKey ushr 24 and 0xff).toByte()
        )
        val strKey = "STREAMING_SERVER_SALT"
        val keyValue: ByteArray
        keyValue = strKey.toByteArray()
        val bt = ByteArray(dt.size + keyValue.size)
        for (i in dt.indices) {
            bt[i] = dt[i]
        }
        for (i in keyValue.indices) {
            bt[i + dt.size] = keyValue[i]
        }
        val crc32 = CRC32()
        // Only the largest multiple of four bytes is checksummed, so any trailing bytes are left
        // out; the result is the unsigned 32-bit CRC held in a Long.
        crc32.update(bt, 0, bt.size / 4 * 4)
        return crc32.value
    }

    private fun referer(
        context: Context,
        url: String,
        encypt: String?,
        urlCallBack: UrlCallBack
    ) {
        // A null or blank cdnConfigEncrypt means no encoding, so the URL is passed through
        // unchanged.
        if (encypt.isNullOrBlank()) {
            urlCallBack.onFinalUrl(url)
        } else {
            //防盗链基础相关信息
            val map = HashMap<String, String>()
            if ("1" == context.resources.getString(R.string.open_video_refere)) {
                val REFER_key = context.resources.getString(R.string.video_referer_key)
                map["Referer"] = REFER_key
            }
            val vms_cdn_iv =
                AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_iv
            // The encrypt mode combines the per-video cdnConfigEncrypt value with the global CDN
            // key and IV from server config, and the value URLAuth.encode returns is delivered as
            // is.
            var realUrl =
                URLAuth.encode(
                    URLAuth.EncrptMode(
                        encypt,
                        AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_key,
                        vms_cdn_iv
                    ), url, false, false
                )
            urlCallBack.onFinalUrl(realUrl)
        }
    }

    private var timeKeyTemp: Long = 0
}
