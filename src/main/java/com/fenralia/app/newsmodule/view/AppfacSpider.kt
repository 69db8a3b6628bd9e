/*
 * Shows an article's author row (avatar, name, follow button) with an optional hit count and
 * publish time, and handles taps on the author and the follow button. The caller assigns
 * articleItem and then calls appfac, which fills the views. For a logged-in user with a spider
 * author, appfac also asks SelfMediaAttentionController for the follow status. The controller
 * answers through onSuccess or onFail, which store the status in the follow button's tag and make
 * the button clickable again. updateReads can later replace the hit count with a read count, and
 * the reads value it stores hides the article's own hit count on later appfac calls.
 */
package com.fenralia.app.newsmodule.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.app.dahelifang.util.Util
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.datacollect.IButtonClickDataCollect
import com.fenralia.app.newsmodule.utils.ToastUtil
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.util.ModuleReferenceConfig
import com.fenralia.app.utils.ViewUtils
import com.fenralia.datacollect.collect.DataCollectRequestButtonClickExpansion
import com.lanmelor.details.MediaAuthorDetailActivity
import com.lanmelor.utils.SelfMediaAttentionController

class AppfacSpider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    :FrameLayout(context, attrs, defStyleAttr) , View.OnClickListener,
    SelfMediaAttentionController.AttentionStatusListener {

    lateinit var spdHitC: View
    lateinit var spHitCount: TextView
    lateinit var spiderAuthorLayout: View
    lateinit var spiderImage: ImageView
    lateinit var spiderAuthor: TextView
    lateinit var spiderPushTime: TextView
    lateinit var spiderFollow: ImageView

    lateinit var selfMediaAttentionController : SelfMediaAttentionController
    init {

        // The controller is built before inflation with this view as its listener, so status
        // results arrive in onSuccess and onFail.
        selfMediaAttentionController = SelfMediaAttentionController(context,this)

        inflate(context,R.layout.fenralia_lanmelor_article_layout,this)
        spdHitC = findViewById(R.id.spdHitC)
        spHitCount = findViewById(R.id.spHitCount)
        spiderAuthorLayout = findViewById(R.id.spiderAuthorLayout)
        spiderImage = findViewById(R.id.spiderImage)
        spiderAuthor = findViewById(R.id.spiderAuthor)
        spiderPushTime = findViewById(R.id.spiderPushTime)
        spiderFollow = findViewById(R.id.spiderFollow)
    }


    /**
     * Fills the views from articleItem, so assign it first. When there is no spider, the default
     * logo and the app name are shown and the follow button is hidden. The flag is kept in a field
     * so that updateReads respects it too.
     */
    fun appfac(forceGoneSpdHitC:Boolean = false){
        this.forceGoneSpdHitC = forceGoneSpdHitC
        val defaultlogo = ContextCompat.getDrawable(context, R.drawable.media_author_defaultlog)
        if (articleItem?.spider!=null){
            spiderAuthorLayout.visibility = View.VISIBLE
            spiderFollow.visibility = View.VISIBLE
            articleItem?.spider?.apply {
                GlideUtils.loadUrl(userImage, spiderImage, null, defaultlogo)
                spiderAuthor.text = this.userNickName
                spiderFollow.setOnClickListener(this@AppfacSpider)
                spiderAuthor.setOnClickListener(this@AppfacSpider)
                spiderImage.setOnClickListener(this@AppfacSpider)
                // Queries the follow status; the button's image and tag update only when the
                // controller calls back.
                checkIsAttention()
            }
        }else{
            spiderImage.setImageDrawable(defaultlogo)
            spiderAuthorLayout.visibility = View.VISIBLE
            spiderFollow.visibility = View.GONE
            spiderAuthor.text= context.resources.getString(R.string.app_name)
        }

        // The hit count shows only when it is not forced gone, the server flag is 1, no positive
        // read count has been recorded (reads starts at -1) and hitCount is above 0. For example,
        // after updateReads(5), an article with hitCount 100 hides its count here.
        if(!forceGoneSpdHitC&&AppFactoryGlobalConfig.getAppServerConfigInfo(context).content_show_hit_count ==1&&reads<1&&articleItem?.hitCount!!>0){
            spdHitC.visibility = View.VISIBLE;
            spHitCount.text= articleItem?.hitCount!!.toString()
        }else{
            spdHitC.visibility = View.GONE;
        }



        // The check uses publishdate_format, but the shown text is built from publishdate through
        // Util.date2lastTime.
        if (AppFactoryGlobalConfig.getAppServerConfigInfo(context).content_show_publish_date ==1&&!TextUtils.isEmpty(articleItem?.publishdate_format)){
            spiderPushTime.text = "发布时间：" + Util.date2lastTime(articleItem?.publishdate)
            spiderPushTime.visibility = View.VISIBLE
        }else{
            spiderPushTime.visibility = View.GONE
        }
    }

    var forceGoneSpdHitC = false
    /**
     * Shows the author row without the follow button.
     */
    fun jstShow(){

        spiderAuthorLayout.visibility  = View.VISIBLE
        spiderFollow.visibility = View.GONE
    }
    fun goneSpiderPushTime(){
        spiderPushTime.visibility = View.GONE
    }
    var articleItem : ArticleItem? = null

    /**
     * 检查是否关注状态
     */
    fun checkIsAttention() {
        // Logged-out users get no status query, so the follow button keeps its current image and
        // tag.
        if (!UserInfo.isLogin(context)) {
            return
        }
        articleItem?.spider?.apply {
            selfMediaAttentionController.getAttentionStatus(userId)
        }

    }

    override fun onClick(v: View?) {
        if (v==spiderAuthor||v ==spiderImage) {
            val userId = articleItem?.spider?.userId
            if (!TextUtils.isEmpty(userId)) {
                MediaAuthorDetailActivity.start(context, userId)
            }
        } else if (v == spiderFollow) {
            if (!UserInfo.isLogin(context)) {
                ToastUtil.show(context, R.string.please_login)
                val ii = Intent()
                ii.setClassName(context, ModuleReferenceConfig.LoginActivity)
                // The login screen starts from the hosting activity found through the context,
                // with SPIDER_LOGIN as the request code.
                ViewUtils.searchTintContextHostActivity(context).startActivityForResult(ii,  SPIDER_LOGIN)
            } else {
                // The button stays disabled until onSuccess or onFail re-enables it, so repeated
                // taps cannot send a second request while one is pending.
                spiderFollow.setClickable(false)
                // The tag holds the last status from onSuccess; a missing or non-Boolean tag
                // counts as not followed.
                val isFollowed = spiderFollow.getTag() as? Boolean ?: false
                if (isFollowed) {
                    selfMediaAttentionController.unAttention(articleItem?.spider?.userId)
                } else {
                    selfMediaAttentionController.attention(articleItem?.spider?.userId)
                }
                // The analytics event records +1 for a follow and -1 for an unfollow. It is tagged
                // with the host context's class name when the context implements
                // IButtonClickDataCollect, and otherwise with this view's class name.
                val operation = if (isFollowed) -1 else 1
                val userInfo = UserInfo.getUserInfo(context)
                if(context is IButtonClickDataCollect){
                    DataCollectRequestButtonClickExpansion.operateMeidaAttention(context.javaClass.name, articleItem?.spider?.userId, articleItem?.spider?.userNickName, operation, userInfo.userid, userInfo.nickname);
                }else{
                    DataCollectRequestButtonClickExpansion.operateMeidaAttention(javaClass.name, articleItem?.spider?.userId, articleItem?.spider?.userNickName, operation, userInfo.userid, userInfo.nickname);
                }
            }
        }
    }

    /**
     * A true status selects the button and shows dahe_un_attention, and false shows
     * dahe_attention. The status is saved as the tag so the next tap knows which request to send.
     */
    override fun onSuccess(status: Boolean) {
        spiderFollow.setClickable(true)
        if (!status) {
            spiderFollow.isSelected = false
            spiderFollow.setImageResource(R.drawable.dahe_attention)
        } else {
            spiderFollow.isSelected = true
            spiderFollow.setImageResource(R.drawable.dahe_un_attention)
        }
        spiderFollow.tag = status
    }

    override fun onFail(description: String?) {
        spiderFollow.setClickable(true)
    }

    var reads =-1L
    /**
     * The read count replaces the hit count only when it is not forced gone, the server flag is 1,
     * the article has showreadingcountflag 1 and reads is above 0. For example, reads 0 hides the
     * row.
     */
    fun updateReads(reads: Long) {
        this.reads = reads
            if (!forceGoneSpdHitC&&AppFactoryGlobalConfig.getAppServerConfigInfo(context).content_show_hit_count ==1&&articleItem!=null&& articleItem?.showreadingcountflag ==1){
                if (reads>0){
                    spdHitC.visibility = View.VISIBLE;
                    spHitCount.text= reads.toString()
                }else{
                    spdHitC.visibility = View.GONE;
                }
            }else{
                spdHitC.visibility = View.GONE;
            }
    }


    companion object {
        /**
         * Request code for the login activity started from onClick, so the host can match the
         * result in onActivityResult.
         */
        const val SPIDER_LOGIN = 1090
    }
}
