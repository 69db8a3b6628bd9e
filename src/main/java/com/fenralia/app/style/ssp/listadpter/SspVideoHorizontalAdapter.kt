/*
 * Lists ArticleItems in the video row layout, with an optional header view at position 0 that
 * moves every data item down one position. Server config is read once to pick left-image mode, and
 * each row is also told whether comments may be shown. Like SspVideoAdapter, it ties its EventBus
 * subscription to the host activity and syncs follow status through LoginEvent and LiveEventBus.
 * Tapping some article types closes the host activity before the item opens.
 */
package com.fenralia.app.style.ssp.listadpter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenralia.app.model.eventbus.event.LoginEvent
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapterX
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils
import com.fenralia.app.newsmodule.utils.SpiderAttention
import com.fenralia.app.newsmodule.utils.SpiderAttentionUtils
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.utils.ViewUtils
import com.fenralia.app.lanmelor.details.been.menufragmentlist.IMenuItemList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SspVideoHorizontalAdapter(context: Context,var playClickListener: PlayClickListener? = null) :
    BaseRecyclerAdapterX<ArticleItem>(context), Observer<SpiderAttention> {
    /**
     * View type values: the header is 0 and data rows are 1; getItemViewType and
     * onCreateViewHolder compare against these.
     */
    val TYPE_NORMAL = 1
    var TYPE_HEADER = 0
        private set
    private var mHeaderView: View? = null
    /**
     * Set only in init, true when the server config's content_list is "1", and passed to every row
     * bind.
     */
    private var isLeftImgMode = false

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ViewUtils.searchTintContextHostActivity(context)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        })
        val config: AppFactoryGlobalConfig.ServerAppConfigInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(context)
        isLeftImgMode = config.content_list == "1"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // A header holder is built only when a header is set and the type matches; any other case
        // gets a video row.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            // Each header holder wraps the same View instance stored in mHeaderView.
            holder = Holder(mHeaderView!!)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.ssp_videostyle, parent, false)
            // Unlike SspVideoAdapter, no follow callback is passed to the row holder.
            return SspVideoStyle(view, playClickListener)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder,position)
        if(holder is SspVideoStyle){
            // An item with no mShowSwitch allows comments by default.
            var allowShowComment = if (getItem(position).mShowSwitch == null) {
                true
            } else {
                getItem(position).mShowSwitch.allowShowComment
            }
            // getItem applies the header offset here, so data positions line up with the shifted
            // adapter positions.
            holder.setBaseNewsItemData(getItem(position) as IMenuItemList,allowShowComment,isLeftImgMode)
        }
    }

    override fun onItemClick(position: Int, item: ArticleItem?) {
        super.onItemClick(position, item)
        if(item!=null) {
            // Types 5, 3, 11, 10 and 9 close the host activity first, and the item is still opened
            // afterward; the !! needs the context to resolve to an activity.
            if (item.type == 5 ||
                item.type == 3 ||
                item.type == 11||
                item.type == 10||
                item.type == 9){

                ViewUtils.searchTintContextHostActivity(context)!!.finish()
            }
            NewsItemClickUtils.OpenItemNewsHandle(context, item.type, item, CatalogItem())
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With a header, position 0 gives TYPE_HEADER and every later position gives TYPE_NORMAL;
        // without one, every position is TYPE_NORMAL.
        return if (mHeaderView == null) TYPE_NORMAL else if (position == 0) TYPE_HEADER else TYPE_NORMAL
    }

    /**
     * With a header, position 3 maps to data[2], and position 0 gets an empty placeholder
     * ArticleItem. An empty data list also gives a placeholder.
     */
    override fun getItem(position: Int): ArticleItem {
        return if (mHeaderView == null) {
            super.getItem(position)
        } else {
            if (position == 0) {
                ArticleItem()
            } else {
                if (data != null && data.size > 0) {
                    data[position - 1]
                } else ArticleItem()
            }
        }
    }

    fun setHeaderView(headerView: View) {
        mHeaderView = headerView
        // Reports one row inserted at 0, so the RecyclerView shifts the existing rows down without
        // a full rebind.
        notifyItemInserted(0)
    }

    fun getHeaderView() : View  ?{
        return mHeaderView
    }

    override fun getItemCount(): Int {
        // Worked values: 5 items with a header gives 6, 5 items without one gives 5, and null data
        // with a header gives 1.
        return (if (data != null) if (mHeaderView == null) data.size else data.size + 1 else if (mHeaderView == null) 0 else 1)
    }

    /**
     * A plain holder for the header view; onBindViewHolder binds nothing into it.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The event's content is not read; only the current login state from UserInfo decides whether
     * to observe or remove the per-spiderId channels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginState(loginEvent: LoginEvent?) {
        val activity: FragmentActivity? = ViewUtils.searchTintContextHostActivity(context)
        val data = data
        if (context != null && activity != null  && !activity.isDestroyed()) {
            val userInfo: UserInfo = UserInfo.getUserInfo(context)
            if (userInfo.isLogin()) {
                run {
                    for (info in data!!) {
                        if (!TextUtils.isEmpty(info.spiderId)) {
                            LiveEventBus.get("SPIDER_USER_ATTENTION" + info.spiderId, SpiderAttention::class.java).observe(activity, this)
                        }
                    }
                }
                // The data list passed here has no header placeholder, because it is the raw list
                // and not the one seen through getItem.
                SpiderAttentionUtils.handleAttentionList(userInfo, data)
            } else {
                run {
                    for (info in data!!) {
                        if (!TextUtils.isEmpty(info.spiderId)) {
                            LiveEventBus.get("SPIDER_USER_ATTENTION" + info.spiderId, SpiderAttention::class.java)
                                .removeObserver(this);
                        }
                    }
                }
            }
        } else {
            // The adapter leaves EventBus once its activity is missing or destroyed.
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Updates every item whose non-empty spiderId matches, without notifying the RecyclerView.
     */
    override fun onChanged(spiderAttention: SpiderAttention) {
        val data = data
        for (info in data!!) {
            if (!TextUtils.isEmpty(info.spiderId) && info.spiderId == spiderAttention.id) {
                info.spiderStatus = spiderAttention.attention
            }
        }
    }
}
