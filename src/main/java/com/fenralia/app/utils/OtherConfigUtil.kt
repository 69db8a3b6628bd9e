/*
 * Loads the server's other-config JSON and copies its values into the static ServerAppConfigInfo
 * holders. saveBuffer writes the raw JSON to otherconfig.txt in the cache folder. readBuffer,
 * guarded by isInit, reads that file, parses it into an OtherConfigReceiver and hands it to init.
 * init applies plain fields, stores image URLs, and decrypts credential fields with key material
 * derived from two string resources; it can also be called directly with a freshly received
 * config.
 */
package com.fenralia.app.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import beecloudpaysdk.utils.net.PayDataInvokeUtils
import com.app.dahelifang.util.RuntimeTickerTapeTime
import com.fenralia.app.assembly.common.MD5Encoder
import com.fenralia.app.assembly.util.FileUtil
import com.fenralia.app.assembly.util.GlideUtils.loadUrl
import com.fenralia.app.cache.AppConfig
import com.fenralia.app.cloud.ijkplayersdk.auth.AesCBC
import com.fenralia.app.model.news.OtherConfigReceiver
import com.fenralia.app.reslib.R
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig.ServerAppConfigInfo
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig.getAppServerConfigInfo
import org.json.JSONObject
import java.util.Locale

object OtherConfigUtil {
    /**
     * Set by readBuffer just before parsing; once true, further readBuffer calls return
     * immediately.
     */
    var isInit : Boolean = false;
    @JvmStatic
    fun readBuffer(context: Context) {
        if (isInit) return

        RuntimeTickerTapeTime.record("readBuffer")
        val result: String? = FileUtil.readTextFile(FileUtil.CACHE + OTHER_CONFIG)
        RuntimeTickerTapeTime.record("readTextFile")

        Log.w("APPTAG", "初始化其他配置：")
        // A null or empty read leaves isInit false, so a later readBuffer call tries the file
        // again.
        if (!result.isNullOrEmpty()) {
            try {
                // Flagged before parsing, so even if the JSON or init throws, later calls do not
                // retry.
                isInit = true
                val dataObject = JSONObject(result)
                RuntimeTickerTapeTime.record(" readBufferJSONObject")
                val otherconfigReceiver = OtherConfigReceiver()
                otherconfigReceiver.readFromJson(dataObject)
                RuntimeTickerTapeTime.record("readBufferOtherConfigReceiver")
                init(otherconfigReceiver, context)
                RuntimeTickerTapeTime.record("readBufferinit")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun saveBuffer(json: String) {
        // Empty strings are not written, so an empty response cannot overwrite a cached config.
        if (json.isNotEmpty()) {
            Log.w("APPTAG", "存取其他配置")
            FileUtil.saveData(
                json, FileUtil.CACHE, OTHER_CONFIG
            )
        }
    }

    @JvmStatic
    fun init(result: OtherConfigReceiver, context: Context) {
        // A false state skips every assignment, keeping whatever values were applied earlier.
        if (result.state) {
            // One try wraps all steps: if any line throws, fields set before it keep their new
            // values and everything after it keeps the old ones.
            try {
                ServerAppConfigInfo.OtherConfig.content_show_open = result.content_show_open
                ServerAppConfigInfo.OtherConfig.search_thirdparty = result.search_thirdparty
                ServerAppConfigInfo.OtherConfig.open_search_category = result.open_search_category
                ServerAppConfigInfo.OtherConfig.open_search_spider = result.open_search_spider
                ServerAppConfigInfo.OtherConfig.search_spider_name = result.search_spider_name
                // Each image URL below is applied only when non-empty: it is stored on the config
                // info from getAppServerConfigInfo and passed to loadUrl; loading, network and
                // noContent are also saved through savePlaceholderPath under their own key.
                if (!result.getmH5LoadImg().isNullOrEmpty()) {
                    val serverAppConfigInfo = getAppServerConfigInfo(context)
                    serverAppConfigInfo.h5LoadImg = result.getmH5LoadImg()
                    loadUrl(result.getmH5LoadImg(), context)
                }
                if (!result.getLoading().isNullOrEmpty()) {
                    val serverAppConfigInfo = getAppServerConfigInfo(context)
                    serverAppConfigInfo.loading = result.getLoading()
                    loadUrl(result.getLoading(), context)
                    savePlaceholderPath(context, "loading", result.getLoading())
                }
                if (!result.getNetwork().isNullOrEmpty()) {
                    val serverAppConfigInfo = getAppServerConfigInfo(context)
                    serverAppConfigInfo.network = result.getNetwork()
                    loadUrl(result.getNetwork(), context)
                    savePlaceholderPath(context, "network", result.getNetwork())
                }
                if (!result.getNoContent().isNullOrEmpty()) {
                    val serverAppConfigInfo = getAppServerConfigInfo(context)
                    serverAppConfigInfo.noContent = result.getNoContent()
                    loadUrl(result.getNoContent(), context)
                    savePlaceholderPath(context, "noContent", result.getNoContent())
                }
                if (!result.audioBgImage.isNullOrEmpty()) {
                    val configInfo = getAppServerConfigInfo(context)
                    configInfo.audioBgImage = result.audioBgImage
                    loadUrl(result.audioBgImage, context)
                }
                // hostSpider and member keep their previous values when the server sends them
                // empty.
                if (!result.hostSpider.isNullOrEmpty()) {
                    ServerAppConfigInfo.OtherConfig.hostSpider = result.hostSpider
                }
                if (!result.member.isNullOrEmpty()) {
                    ServerAppConfigInfo.OtherConfig.member = result.member
                }
                val appConfig = AppConfig(context)
                // The server autoplay value applies only while haveSetAutoPlay reports false, so
                // an existing autoplay setting wins.
                if (!appConfig.haveSetAutoPlay()) {
                    appConfig.setAutoplay(result.isAutoPlay())
                }
                if (!result.cms.isNullOrEmpty()) {
                    getAppServerConfigInfo(context).cms = result.cms
                }
                if (!result.vms.isNullOrEmpty()) {
                    getAppServerConfigInfo(context).vms = result.vms
                }
                // Unlike the URL fields, these flags are copied unconditionally, so each server
                // response overwrites them.
                ServerAppConfigInfo.OtherConfig.login_play = result.login_play
                ServerAppConfigInfo.OtherConfig.needInterestLabels = result.isNeedInterestLabels
                ServerAppConfigInfo.OtherConfig.needUserBehavior = result.isNeedUserBehavior
                if (ServerAppConfigInfo.OtherConfig.needUserBehavior && result.haihe != null && result.haihe.isEmpty()) {
                }

                // A null tasks list keeps the previous list.
                result.tasks?.let {
                    ServerAppConfigInfo.OtherConfig.tasks = it
                }
                ServerAppConfigInfo.OtherConfig.openPush = result.isOpenPush
                ServerAppConfigInfo.OtherConfig.push_day = result.push_day
                ServerAppConfigInfo.OtherConfig.feedbackLogin = result.feedbackLogin
                // Key material comes from resources, not from the response: both strings are
                // hashed by MD5Encoder and lower-cased.
                val tanent_id = context.getResources().getString(R.string.tenantid)
                val passKey = context.getResources().getString(R.string.httprequest_encrypt_key)

                // substring(8, 24) keeps the 16 characters at indices 8 through 23; an encoded
                // string shorter than 24 characters makes it throw, and the outer catch abandons
                // the rest of init.
                val period =
                    MD5Encoder.encode(tanent_id).lowercase(Locale.getDefault()).substring(8, 24)
                val invokePamas =
                    MD5Encoder.encode(passKey).lowercase(Locale.getDefault()).substring(8, 24)


                // Null encrypted fields become empty strings before decrypt; period and
                // invokePamas are passed in that order to every decrypt call below.
                val cdnIv = AesCBC.getInstance()
                    .decrypt(result.vms_cdn_iv ?: "", "utf-8", period, invokePamas, true)

                val cdnKey = AesCBC.getInstance()
                    .decrypt(result.vms_cdn_key ?: "", "utf-8", period, invokePamas, true)

                val pamaAppKey = AesCBC.getInstance()
                    .decrypt(result.cps_access_key ?: "", "utf-8", period, invokePamas, true)
                val pamaAppSecret = AesCBC.getInstance()
                    .decrypt(result.cps_access_secret ?: "", "utf-8", period, invokePamas, true)
                val beecloud_app_id = AesCBC.getInstance()
                    .decrypt(result.beecloud_app_id ?: "", "utf-8", period, invokePamas, true)
                val beecloud_app_secret = AesCBC.getInstance()
                    .decrypt(result.beecloud_app_secret ?: "", "utf-8", period, invokePamas, true)
                val weixinAppId = AesCBC.getInstance()
                    .decrypt(result.pay_weixin_app_id ?: "", "utf-8", period, invokePamas, true)
                // The access key and secret are trimmed after decrypting, while cps is passed as
                // received, only trimmed.
                PayDataInvokeUtils.initPublicParams(
                    pamaAppSecret?.trim(), pamaAppKey?.trim(), result.cps?.trim()
                )
                // 或盈 解密秘钥
                if (!TextUtils.isEmpty(
                        AesCBC.getInstance().decrypt(
                            result.morefun_secret, "utf-8", period, invokePamas, true
                        )
                    )
                ) {
                    val decrypt = AesCBC.getInstance().decrypt(
                        result.morefun_secret, "utf-8", period, invokePamas, true
                    )
                    ServerAppConfigInfo.OtherConfig.morefun_secret = decrypt
                }
                // CDN 相关配置
                ServerAppConfigInfo.OtherConfig.vms_cdn_iv = cdnIv?.trim()
                ServerAppConfigInfo.OtherConfig.vms_cdn_key = cdnKey?.trim()
                // Pay 支付 相关配置
                ServerAppConfigInfo.OtherConfig.beecloud_app_id = beecloud_app_id?.trim()
                ServerAppConfigInfo.OtherConfig.beecloud_app_secret = beecloud_app_secret?.trim()
                ServerAppConfigInfo.OtherConfig.pay_weixin_app_id = weixinAppId?.trim()
                // Alignment and statement fields are copied unconditionally, like the flags above.
                ServerAppConfigInfo.OtherConfig.source_time_align = result.source_time_align
                ServerAppConfigInfo.OtherConfig.title_align = result.title_align
                ServerAppConfigInfo.OtherConfig.statement_name = result.statement_name
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * File name shared by saveBuffer and readBuffer; both resolve it under FileUtil.CACHE.
     */
    val OTHER_CONFIG = "otherconfig.txt"
}
