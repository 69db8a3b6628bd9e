/*
 * Shows a list of menu items in one video row layout, opens the tapped item's article and keeps
 * each item's follow status in step with the user's login state. On construction the adapter
 * subscribes itself to the default EventBus and unsubscribes when the host activity is destroyed.
 * A LoginEvent then either observes a LiveEventBus channel per spiderId, bound to the activity's
 * lifecycle, and hands the list to SpiderAttentionUtils.handleAttentionList, or removes those
 * observers on logout. onChanged writes each value that arrives back into the matching items.
 */
package com.fenralia.app.style.ssp.listadpter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenralia.app.model.eventbus.event.LoginEvent
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapterX
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils
import com.fenralia.app.newsmodule.utils.SpiderAttention
import com.fenralia.app.newsmodule.utils.SpiderAttentionUtils
import com.fenralia.app.style.ssp.bean.OnSSPVideoPause
import com.fenralia.app.style.ssp.fragment.SspAttentionPlus
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.utils.ViewUtils
import com.fenralia.app.lanmelor.details.been.menufragmentlist.IMenuItemList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SspVideoAdapter(
    context: Context,
    data: MutableList<IMenuItemList>,
    var playClickListener: PlayClickListener? = null,
    private val followClick: SspAttentionPlus.FollowClick? = null
) : BaseRecyclerAdapterX<IMenuItemList>(data, context), Observer<SpiderAttention> {

    init {
        // EventBus refuses to register the same subscriber twice, so the check keeps construction
        // from failing if this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // If the context does not resolve to a host activity, no lifecycle observer is added, and
        // the subscription lasts until loginState finds no live activity.
        ViewUtils.searchTintContextHostActivity(context)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ssp_videostyle, parent, false)
        // Every position uses this one layout; the play listener and follow callback are shared by
        // all holders.
        return SspVideoStyle(view, playClickListener, followClick)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Binding uses the raw list index, because this adapter has no header row; the !! requires
        // every element to be non-null.
        val list = data[position]
        if (holder is SspVideoStyle) {
            holder.setBaseNewsItemData(list!!,false, false)
        }
    }

    override fun onItemClick(position: Int, item: IMenuItemList?) {
        super.onItemClick(position, item)
        item?.getGetArticleItem()?.let {
            // The item opens with a new empty CatalogItem, and OnSSPVideoPause is posted only for
            // items that yield an article.
            NewsItemClickUtils.OpenItemNewsHandle(context, it.type,it, CatalogItem())
            EventBus.getDefault().post(OnSSPVideoPause())
        }
    }

    /**
     * Runs on the main thread. When logged in, each item with a spiderId is observed on its own
     * key, for example spiderId "42" gives "SPIDER_USER_ATTENTION42", and the observation follows
     * the activity's lifecycle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginState(loginEvent: LoginEvent) {
        val activity: FragmentActivity? = ViewUtils.searchTintContextHostActivity(context)
        val data = data
        // When the activity is gone or destroyed, the adapter leaves the bus, so later login
        // events no longer reach it.
        if (context != null && activity != null  && !activity.isDestroyed()) {
            //已登录用户，更新关注状态
            val userInfo: UserInfo = UserInfo.getUserInfo(context)
            if (userInfo.isLogin()) {
                run {
                    for (info in data!!) {
                        if (!TextUtils.isEmpty(info.spiderId)) {
                            LiveEventBus.get("SPIDER_USER_ATTENTION" + info.spiderId, SpiderAttention::class.java).observe(activity, this)
                        }
                    }
                }
                // This runs after the observers are attached, so attention values it publishes on
                // those keys can reach onChanged.
                SpiderAttentionUtils.handleAttentionList(userInfo, data)
            } else {
                run {
                    for (info in data!!) {
                        if (!TextUtils.isEmpty(info.spiderId)) {
                            LiveEventBus.get("SPIDER_USER_ATTENTION" + info.spiderId, SpiderAttention::class.java).removeObserver(this);
                        }
                    }
                }
            }
        } else {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Only the model fields change here; nothing notifies the RecyclerView, so visible rows show
     * the new status on their next bind.
     */
    override fun onChanged(spiderAttention: SpiderAttention) {
        val data = data
        for (info in data!!) {
            // Items with an empty spiderId are skipped, and every item that shares the id gets the
            // new status.
            if (!TextUtils.isEmpty(info.spiderId) && info.spiderId == spiderAttention.id) {
                info.spiderStatus = spiderAttention.attention
            }
        }
    }

}
