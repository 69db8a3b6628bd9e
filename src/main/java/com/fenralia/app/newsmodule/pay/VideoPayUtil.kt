/*
 * Decides whether a user may view a paid video article by running two asynchronous checks and
 * waiting for both on a background thread. The checks are an access query for the article's goods
 * and a member info refresh. judgeShowPayView stores the article, resets the buy state, creates a
 * latch with a count of two and starts the waiting thread, then getUserPermission launches the
 * checks. Each check sets status or isMember and counts the latch down once. The waiter then
 * fetches paid content if either flag is true, and otherwise calls showPayView.
 */
package com.fenralia.app.newsmodule.pay

import android.app.Activity
import android.util.Log
import beecloudpaysdk.utils.net.OkHttpCallBack
import beecloudpaysdk.utils.net.PayDataInvokeUtils
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.utils.AppfacBuyEnableUtils
import com.fenralia.app.user.model.UserInfo
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer
import java.util.concurrent.CountDownLatch
import org.json.JSONException
import org.json.JSONObject

class VideoPayUtil(
        var activity: Activity,
        var catalogItem: CatalogItem?,
        var player: VideoPlayer,
        private val paidListener: PaidContentListener
) {
    val TAG = "VideoPayUtil"
    var isMember: Boolean = false
    private lateinit var articleItem: ArticleItem
    var memberUtils: MemberUtils? = null
    var status: Boolean = false
    var goodsInfo: GoodsInfo? = null
    /**
     * Replaced by a new latch on each judgeShowPayView call.
     */
    var latch: CountDownLatch? = null
    /**
     * Picks the category from catalog_type: 7 gives morefun, 36 gives tipOff, and any other value
     * or a null catalogItem gives article. On JSONException it returns whatever fields were
     * already put.
     */
    private fun sourceJSONString(): String {
        val jsonObject = JSONObject()
        return try {
            val item = JSONObject()
            item.put("type", articleItem.type)
            item.put("title", articleItem.title)
            item.put("summary", articleItem.summary)
            item.put("url", articleItem.url)
            item.put("logo", articleItem.logo)
            item.put("id", articleItem.id)
            if (catalogItem?.catalog_type == "7") {
                jsonObject.put("category", "morefun")
            } else {
                if (catalogItem?.catalog_type == "36") {
                    jsonObject.put("category", "tipOff")
                } else {
                    jsonObject.put("category", "article")
                }
            }
            jsonObject.put("meta", item)
            jsonObject.put("operation", activity.getString(R.string.pay_buy_video))
            jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            jsonObject.toString()
        }
    }

    internal fun showPayView(){

    }

    /**
     * Runs on the waiting thread. Only a true result refreshes the buy state through showPaidView.
     */
    internal fun getPaidContent() {
        val articleId = articleItem.id.toString()
        val goodsId = articleItem.goodsID
        val userid = UserInfo.getUserInfo(activity).userid
        val cpsId = articleItem.cps_id

        PayHttpUtil.getPayArticleContent(articleId, goodsId, userid, cpsId, paidListener, object : PaidResult() {
            override fun onResult(result: Boolean, buyResultArticleIte: PaidMetas) {
                if (result) {
                    showPaidView()
                }
            }
        })
    }

    fun showPaidView() {
        AppfacBuyEnableUtils.refresh(activity, true)
    }


    fun judgeShowPayView(articleItem: ArticleItem) {
        this.articleItem = articleItem
        AppfacBuyEnableUtils.refresh(activity, false)

        // Released once by the access check and once by the member info lookup
        val latch = CountDownLatch(2)
        this.latch = latch
        // Blocks only this background thread, not the caller, until both checks have counted down.
        Thread {
            latch.await()
            if (status || isMember) {
                getPaidContent()
            } else {
                showPayView()
            }
        }.start()
        getUserPermission()
    }

    private fun getUserPermission() {
        val userInfo = UserInfo.getUserInfo(activity)
        // Captured locally so these callbacks always release this call's latch, even if a later
        // call replaces the field.
        val latch = this.latch
        if (userInfo.isLogin) {
            PayDataInvokeUtils.userGainAccess("android", articleItem.goodsID, activity.getString(R.string.tenantid), userInfo.userid, object : OkHttpCallBack() {
                override fun onSuccess(obj: Any?) {
                    try {
                        val result = JSONObject(obj.toString())
                        val code = result.optInt("code")
                        // Only code 10000 is handled as a grant, and the status from data is then
                        // overwritten by the parsed GoodsInfo status. Any other code sets status
                        // to false.
                        if (code == 10000) {
                            val data = result.optJSONObject("data")
                            if (data != null) {
                                status = data.optBoolean("status")
                            }
                            val json = result.optJSONObject("data").toString()
                            goodsInfo = GoodsInfo.getGoodsInfo(json)
                            status = goodsInfo?.isStatus!!
                        } else {
                            status = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Counting down in finally releases the waiter even when parsing throws;
                        // status then keeps its previous value.
                        latch?.countDown()
                    }
                }

                override fun onFailed(obj: Any?) {
                    // A failed request still counts down, so the waiter proceeds with status
                    // unchanged.
                    latch?.countDown()
                    Log.e(TAG, "onFailed obj $obj")
                }
            })

            memberUtils = MemberUtils.getInstance(userInfo.userid)
            memberUtils?.run {
                // Counts down once and then unregisters, so later member updates cannot count this
                // latch down again.
                registerMemberInfoObserver(object : MemberUtils.MemberInfoObserver {
                    override fun onChanged(memberInfo: MemberInfo?) {
                        isMember = memberInfo?.is_vip!!
                        latch?.countDown()
                        memberUtils?.unregisterMemberInfoObserver(this)
                        Log.d(TAG, "memberUtils latch?.countDown()")
                    }
                })
            }
            MemberUtils.refreshMemberInfo()
        }else{
            // Not logged in: no access check and no member info to wait for
            latch?.countDown()
            latch?.countDown()
        }
    }
}
