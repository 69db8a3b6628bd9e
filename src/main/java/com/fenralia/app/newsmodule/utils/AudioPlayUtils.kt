/*
 * Starts, pauses, resumes and stops live audio by sending commands to AudioLivePlayService,
 * telling them apart with the "Action" extra: 1 plays, 2 pauses and 3 resumes. The id of the
 * article last started is kept in the Audio preferences under AudioID. playBackgroundLiveAudio
 * reads it to decide whether other live audio must be stopped, playLiveAudio rewrites it, and
 * stopPlayLiveAudio clears it.
 */
package com.fenralia.app.newsmodule.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.URLUtil
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.service.AudioLivePlayService
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.reslib.shared.AppSharePreference
import com.fenralia.app.utils.ViewUtils
import org.json.JSONObject

/**
 * Name of the preferences file that holds the id of the last started live audio article.
 */
const val Audio="Audio"
const val AudioID="Audio_ID"

fun Context.playBackgroundLiveAudio(
    articleItem: ArticleItem,
    audioJson: String,
    catalogItem: CatalogItem,

    ) {
    // Any exception, such as malformed audioJson, is logged and nothing is played.
    try {

        val jsonObject = JSONObject(audioJson)

        val cdnEncrypt = jsonObject.optString("cdnConfigEncrypt")

        // Only the first address in the returned list is used.
        val addressList = VideoAddressGet.getAddress(jsonObject)

        if (addressList != null) {
            val address = addressList.optJSONObject(0)
           address.optString("title")
            val url = address.optString("url")


            // Only http or https URLs start playback; other URLs return without any effect.
            if (URLUtil.isNetworkUrl(url)) {
                // Reads 0 when no id is stored, so any nonzero article id counts as a different
                // audio.
                val lastPairLongValue = getSharedPreferences(Audio, 0).getLong(AudioID, 0)
                // Audio on demand is always stopped, but other live audio is stopped only when the
                // article differs from the stored one.
                KillMusicUtils.stopAudioVod(this)

                if (articleItem.id != lastPairLongValue){
                    //停止播放另一个音频
                    KillMusicUtils.stopAudioLive(this)
                }

                // The start is posted with a 500 ms delay on the host activity's decor view, so
                // this context must resolve to an activity.
                val activity = ViewUtils.searchTintContextHostActivity(this)
                activity.window.decorView.postDelayed(object : Runnable {
                    override fun run() {
                        playLiveAudio(url, articleItem, cdnEncrypt, catalogItem)

                        KillMusicUtils.sendShowFloatWinMsg(
                            this@playBackgroundLiveAudio,
                            articleItem, catalogItem
                            ,false
                        )
                    }
                },500)
            }

        }


    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("APPFac", "" + e.message)
    }

}

fun Context.playLiveAudio(
    url: String,
    articleItem: ArticleItem,
    cdnEncrypt: String,
    catalogItem: CatalogItem,
    isReplay: Boolean = false
) {
        val intent = Intent()
        // The isReplay flag travels under the ACTION_ATTACH_DATA key.
        intent.putExtra(Intent.ACTION_ATTACH_DATA, isReplay)
        intent.putExtra("Action", 1)
        intent.putExtra("url", url)
        intent.putExtra("data", articleItem)
        intent.putExtra("cdnEncrypt", cdnEncrypt)
        // The IV and key come from global server config and are passed alongside cdnEncrypt.
        intent.putExtra("cdn_iv", AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_iv)
        intent.putExtra("cdn_key", AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.vms_cdn_key)
        intent.putExtra("catalog", catalogItem)
        intent.setClass(this, AudioLivePlayService::class.java)
        // clear() leaves this article's id as the only entry, and commit writes it synchronously
        // before the service is started.
        getSharedPreferences(Audio, 0).edit().also {
            it.clear()
            it.putLong(AudioID,articleItem.id)
        }.commit()
        startService(intent)

}

//暂停直播音频
fun Context.pauseLiveAudio() {
    val intent = Intent()
    intent.setClass(this, AudioLivePlayService::class.java)
    intent.putExtra("Action", 2)
    startService(intent)

}

fun Context.resumeLiveAudio() {
    val intent = Intent()
    intent.setClass(this, AudioLivePlayService::class.java)
    intent.putExtra("Action", 3)
    startService(intent)

}

/**
 * 停止直播音频
 */
fun Context.stopPlayLiveAudio() {
    // After clearing, the stored id reads as 0, so the next playBackgroundLiveAudio treats any
    // article as different.
    KillMusicUtils.stopAudioPlay(this)
    AppSharePreference.clearShareData(Audio,this)

}
