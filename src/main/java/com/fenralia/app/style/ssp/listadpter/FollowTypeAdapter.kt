/*
 * Shows PublicNumber accounts as rows with a nickname, a circle-cropped avatar and a follow
 * toggle. Tapping the avatar opens MediaAuthorDetailActivity for that userId. Tapping the toggle
 * asks a logged-out user to log in; otherwise it follows or unfollows through
 * LanmeLorDetailController. A successful call updates the item's spiderStatus and the toggle, then
 * posts a SpiderAttention event on a LiveEventBus key built from the spiderId. Each view holder
 * observes the key of the item it shows, so every bound row for that account picks up the change.
 */
package com.fenralia.app.style.ssp.listadpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fenralia.app.model.adaptor.ILanmeLor2ListItemInfo
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.utils.SpiderAttention
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.utils.LoginUtils
import com.fenralia.app.utils.ViewUtils
import com.lanmelor.controler.LanmeLorDetailController
import com.lanmelor.details.MediaAuthorDetailActivity
import com.lanmelor.interfaces.ILanmeLorAttention
import com.lanmelor.model.attentionlist.PublicNumber

class FollowTypeAdapter(private var context: Context, private var data: List<PublicNumber>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_follow, parent, false)
        return VH(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This local shadows the field and is captured by both click listeners, so each listener
        // acts on the item bound at this position; rebinding replaces the listeners.
        val data = data[position]
        if (holder is VH) {
            // The tag records which item the holder shows now; VH.onChanged reads it so that a
            // recycled holder ignores events for other accounts.
            holder.iv.setTag(R.id.tagSaveId, data)
            holder.tvName.text = data.userNickName
            Glide.with(context)
                .load(data.userImage)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(holder.iv)
            holder.iv.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    MediaAuthorDetailActivity.start(v!!.context,data.userId)
                }
            })
            // tvFollow is typed as View, so the label is set only when the layout supplies a
            // TextView; the selected state is set in either case.
            holder.tvFollow.isSelected = data.isAttention
            (holder.tvFollow as? TextView)?.text = if (data.isAttention) "已关注" else "关注"
            holder.tvFollow.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val userInfo =UserInfo.getUserInfo(context)
                    // Without a login the tap only starts the login flow and sends no request.
                    if(!userInfo.isLogin){
                        LoginUtils.invokeLogin(context)
                        return
                    }
                    if (data.isAttention) {
                        unAttention(v!!, data)
                    } else {
                        attention(v!!, data)
                    }
                }
            })
            holder.addObserver(data)
        }
    }

    /**
     * Sends a follow request with the user's cmsAccessToken. On success it marks the item followed
     * (spiderStatus 1) whatever hasAttention says, then broadcasts the change. Both error
     * callbacks do nothing, so the row stays as it was.
     */
    private fun attention(tv: View, data: ILanmeLor2ListItemInfo) {
        val lanmeLorDetailController = LanmeLorDetailController()
        lanmeLorDetailController.attention(
            UserInfo.getUserInfo(context).cmsAccessToken,
            data.spiderId,
            object : ILanmeLorAttention {
                override fun updateAttention(hasAttention: Boolean) {
                    data.spiderStatus = 1
                    tv.isSelected = true
                    if (tv is TextView) {
                        tv.text = "已关注"
                    }
                    // The key matches the one VH.addObserver builds, so every active observer of
                    // this account, this row's own holder included, receives
                    // SpiderAttention(spiderId, 1).
                    LiveEventBus.get<Any>("SPIDER_USER_ATTENTION" + data.spiderId)
                        .post(SpiderAttention(data.spiderId, 1))
                }

                override fun updateAttentionError() {

                }

                override fun updateAttentionError(description: String?) {

                }

            })
    }


    /**
     * Mirrors attention: on success it sets spiderStatus 0, deselects the toggle and posts
     * SpiderAttention(spiderId, 0) on the same key.
     */
    private fun unAttention(tv: View, data: ILanmeLor2ListItemInfo) {
        val lanmeLorDetailController = LanmeLorDetailController()
        lanmeLorDetailController.unAttention(
            UserInfo.getUserInfo(context).cmsAccessToken,
            data.spiderId,
            object : ILanmeLorAttention {
                override fun updateAttention(hasAttention: Boolean) {
                    data.spiderStatus = 0
                    tv.isSelected = false
                    if (tv is TextView) {
                        tv.text = "关注"
                    }
                    LiveEventBus.get<Any>("SPIDER_USER_ATTENTION" + data.spiderId)
                        .post(SpiderAttention(data.spiderId, 0))
                }

                override fun updateAttentionError() {

                }

                override fun updateAttentionError(description: String?) {

                }

            })
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView), Observer<SpiderAttention> {
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tvName)
        val tvFollow: View = itemView.findViewById<View>(R.id.tvFollow)
        val iv: ImageView = itemView.findViewById<ImageView>(R.id.iv)
        /**
         * Holds the key of the last registration so that a rebind can detach it first. For
         * example, a holder moved from spiderId 5 to 8 stops observing the key ending in 5 before
         * it observes the one ending in 8.
         */
        private var observedKey: String? = null
        fun addObserver(spiderInfo: ILanmeLor2ListItemInfo) {
            observedKey?.let {
                LiveEventBus.get(it, SpiderAttention::class.java).removeObserver(this)
            }
            observedKey = "SPIDER_USER_ATTENTION" + spiderInfo.spiderId
            // The observation is tied to the host activity found from the item's context, so
            // LiveEventBus drops it when that activity is destroyed.
            LiveEventBus.get("SPIDER_USER_ATTENTION" + spiderInfo.spiderId, SpiderAttention::class.java)
                .observe(ViewUtils.searchTintContextHostActivity(itemView.context) as LifecycleOwner, this)
        }

        override fun onChanged(t: SpiderAttention) {
            // Only an event whose id equals the tagged item's spiderId is applied; it updates that
            // item's spiderStatus and the toggle's selected state.
            val tag = iv.getTag(R.id.tagSaveId) as ILanmeLor2ListItemInfo?
            if (t.id == tag?.spiderId) {
                tag?.let {
                    it.spiderStatus = t.attention
                    tvFollow.isSelected = t.attention == 1
                }
            }
        }
    }
}
