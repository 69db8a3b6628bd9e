/*
 * Lists followable accounts, each row showing a nickname, a circle-cropped avatar and a follow
 * button. A tap asks a logged-out user to log in; otherwise it calls attention or unAttention,
 * whose success callback updates the record and button and posts a SpiderAttention on a
 * LiveEventBus key made of "SPIDER_USER_ATTENTION" plus the spiderId. Row holders, and the adapter
 * after a login, observe those keys, so one post reaches every record and row for that account.
 * Login changes arrive over the greenrobot EventBus, where the adapter stays registered until its
 * host activity is destroyed.
 */
package com.fenralia.app.style.ssp.listadpter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenralia.app.model.adaptor.ILanmeLor2ListItemInfo
import com.fenralia.app.model.eventbus.event.LoginEvent
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapterX
import com.fenralia.app.newsmodule.guanzhu.PageRecords
import com.fenralia.app.newsmodule.utils.SpiderAttention
import com.fenralia.app.newsmodule.utils.SpiderAttentionUtils
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.utils.LoginUtils
import com.fenralia.app.utils.ViewUtils
import com.lanmelor.controler.LanmeLorDetailController
import com.lanmelor.details.MediaAuthorDetailActivity
import com.lanmelor.interfaces.ILanmeLorAttention

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SspRecommendAdapter(context: Context, data: List<PageRecords>) :BaseRecyclerAdapterX<PageRecords>(context), Observer<SpiderAttention> {

    /**
     * The isRegistered check stops the same adapter from being registered twice. The destroy hook
     * exists only when a host activity is found for the context; otherwise loginState does the
     * unregistering.
     */
    init {
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        ViewUtils.searchTintContextHostActivity(context)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_follow, parent, false)
        return VH(inflate)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = data[position]
        if (holder is VH) {
            val tvName = holder.tvName
            tvName.text = item.userNickName
            Glide.with(context)
                .load(item.userImage)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.iv)
            //keep data
            holder.iv.setTag(R.id.tagSaveId,data[position])
            // Each bind replaces the listener with one that captures this row's item, so the
            // choice between following and unfollowing is read from the item at tap time.
            holder.tvFollow.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val login = UserInfo.getUserInfo(context)
                    if (!login.isLogin) {
                        LoginUtils.invokeLogin(context)
                        return
                    }
                    if (item.attention) {
                        unAttention(v, item)
                    } else {
                        attention(v, item)
                    }
                }

            })
            // Selected state and label are reset from the record on every bind, because a recycled
            // holder still shows the previous record's state.
            holder.tvFollow.isSelected = data[position].attention
            val followView = holder.tvFollow
            if (followView is TextView) {
                followView.text = if (data[position].attention) "已关注" else "关注"
            }
            val spiderInfo = data[position]
            // Moves this holder's subscription to the current record's key.
            holder.addObserver(spiderInfo)
        }
    }

    /**
     * A new controller is made per call and given the logged-in user's access token. On success
     * the status becomes 1, the tapped view is selected and labelled as followed, and the post on
     * the account's key lets other rows and the adapter catch up. Both error callbacks are empty,
     * so a failed request leaves the view and the record unchanged.
     */
    private fun attention(tv: View, data: ILanmeLor2ListItemInfo) {
        val lanmeLorDetailController = LanmeLorDetailController()
        lanmeLorDetailController.attention(
            UserInfo.getUserInfo(
                context
            ).cmsAccessToken, data.spiderId, object : ILanmeLorAttention {
                override fun updateAttention(hasAttention: Boolean) {
                    data.setSpiderStatus(1)
                    tv.isSelected = true
                    if (tv is TextView) {
                        tv.text = "已关注"
                    }

                    LiveEventBus.get<Any>("SPIDER_USER_ATTENTION" + data.spiderId).post(SpiderAttention(data.spiderId, 1))
                }

                override fun updateAttentionError() {}
                override fun updateAttentionError(description: String) {}
            })
    }

    /**
     * Mirrors attention with status 0, an unselected view and the plain follow label.
     */
    private fun unAttention(tv: View, data: ILanmeLor2ListItemInfo) {
        val lanmeLorDetailController = LanmeLorDetailController()
        lanmeLorDetailController.unAttention(
            UserInfo.getUserInfo(
                context
            ).cmsAccessToken, data.spiderId, object : ILanmeLorAttention {
                override fun updateAttention(hasAttention: Boolean) {
                    data.setSpiderStatus(0)
                    tv.isSelected = false
                    if (tv is TextView) {
                        tv.text = "关注"
                    }
                    LiveEventBus.get<Any>("SPIDER_USER_ATTENTION" + data.spiderId).post(SpiderAttention(data.spiderId, 0))

                }

                override fun updateAttentionError() {}
                override fun updateAttentionError(description: String) {}
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginState(loginEvent: LoginEvent?) {
        val pageRecords = data
        val activity = ViewUtils.searchTintContextHostActivity(context)
        if (context != null &&  activity != null && !activity.isDestroyed) {
            val user = UserInfo.getUserInfo(context)
            if (user.isLogin) {
                for (info in pageRecords) {
                    // Records with an empty spiderId are skipped, because their key would be only
                    // the shared prefix.
                    if (!TextUtils.isEmpty(info.spiderId)) {
                        LiveEventBus.get("SPIDER_USER_ATTENTION" + info.spiderId, SpiderAttention::class.java).observe(activity,this)
                    }
                }

                SpiderAttentionUtils.handleAttentionList(user, pageRecords)
            } else {
                for (info in pageRecords) {
                    if (!TextUtils.isEmpty(info.spiderId)) {
                        LiveEventBus.get("SPIDER_USER_ATTENTION" + info.spiderId, SpiderAttention::class.java).removeObserver(this)
                    }
                }
            }
        } else {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Writes the posted status into every record whose spiderId matches, duplicates included; only
     * the models change here, while bound rows react through VH.onChanged.
     */
    override fun onChanged(spiderAttention: SpiderAttention) {
        val pageRecords = data
        for (info in pageRecords) {
            if (!TextUtils.isEmpty(info.spiderId) && info.spiderId == spiderAttention.id) {
                info.setSpiderStatus(spiderAttention.attention)
            }
        }
    }


    /**
     * Each holder observes the key of the account it currently shows.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView), Observer<SpiderAttention> {
        val tvName: TextView
        val tvFollow: View
        val iv: ImageView

        init {
            tvName = itemView.findViewById(R.id.tvName)
            tvFollow = itemView.findViewById(R.id.tvFollow)
            iv = itemView.findViewById(R.id.iv)

            // Opens the author detail screen for the userId of the record tagged on the avatar at
            // tap time.
            iv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    var info = iv.getTag(R.id.tagSaveId) as PageRecords?
                    MediaAuthorDetailActivity.start(v.context, info?.userId.toString())
                }
            })
        }

        /**
         * Key being observed, null until the first bind.
         */
        private var observedKey: String? = null
        fun addObserver(spiderInfo: ILanmeLor2ListItemInfo) {
            // Removing it from the key it observed first keeps one holder from piling up
            // subscriptions across rebinds, to the same account or to another one.
            observedKey?.let { LiveEventBus.get(it, SpiderAttention::class.java).removeObserver(this) }
            observedKey = "SPIDER_USER_ATTENTION" + spiderInfo.spiderId
            // The observation is tied to the host activity's lifecycle and ends when that activity
            // is destroyed.
            LiveEventBus.get("SPIDER_USER_ATTENTION" + spiderInfo.spiderId, SpiderAttention::class.java).observe(ViewUtils.searchTintContextHostActivity(itemView.context),this)
        }
        override fun onChanged(t: SpiderAttention) {
            var info = iv.getTag(R.id.tagSaveId) as PageRecords?
            if (t.id != info?.spiderId) return
            if (info != null) {
                info.setSpiderStatus(t.attention)
                tvFollow.isSelected = t.attention == 1
            }
        }
    }

}
