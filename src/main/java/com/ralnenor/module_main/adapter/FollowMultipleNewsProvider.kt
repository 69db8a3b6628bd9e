/*
 * Renders a follow-feed card that lists several news entries from one author in a nested
 * RecyclerView. Each bind fills the author header, builds a new inner HomeFollowNewsItemAdapter
 * and picks a collapsed or full list. The expand label switches to the full list and records this
 * on the model. Taps on the inner list call onClickListener with the tapped index and the matching
 * entry from item.list.
 */
package com.ralnenor.module_main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.FollowNewsType
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.setIdentifyIcon
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.lxj.androidktx.core.dividerInset

class FollowMultipleNewsProvider(
    var isGray: Boolean,
    var onClickListener: (position: Int, bean: HomeNewsBean?) -> Unit
) : BaseItemProvider<FollowModel>() {
    override val itemViewType: Int get() {
        return FollowNewsType.Multiple.type
    }

    override val layoutId: Int get() {
        return R.layout.item_home_follow_news
    }

    override fun convert(helper: BaseViewHolder, item: FollowModel) {
        val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
        helper.getView<View>(R.id.clCommenTop).setViewColorIsGray(isGray)
        helper.setText(R.id.tvSendNewsName, item.nickname)
        ivAvatar.load(item.avatar, R.drawable.default_avatar)
        helper.getView<ImageView>(R.id.ivCert).setIdentifyIcon(item.identities_info)
        // The certification line shows only when u_cert.info is non-empty; otherwise it is cleared
        // and hidden.
        helper.setText(
            R.id.tvSendTimeAndOfficial,
            if (item.u_cert?.info?.isNullOrEmpty() == false) item.u_cert?.info else ""
        )
        helper.setGone(
            R.id.tvSendTimeAndOfficial,
            item.u_cert == null || item.u_cert?.info.isNullOrEmpty()
        )
        val mAdapter = HomeFollowNewsItemAdapter(isGray, onClickListener)
        val rvList = helper.getView<RecyclerView>(R.id.newsRv)
        val expandSurplus = helper.getView<TextView>(R.id.tvExpandSurplus)
        //四条及以上且未展开时只显示前两条
        if ((item.list?.size ?: 0) >= 4 && !item.isShowNext) {
            mAdapter.setNewInstance(item.list?.subList(0, 2)?.toMutableList())
            helper.setGone(R.id.line, false)
            helper.setGone(R.id.tvExpandSurplus, false)
            expandSurplus.text = "余下${(item.list?.size ?: 0) - 2}篇"
        } else {
            mAdapter.setNewInstance(item.list?.toMutableList())
            helper.setGone(R.id.line, true)
            helper.setGone(R.id.tvExpandSurplus, true)
        }
        expandSurplus.setOnClickListener {
            mAdapter.setNewInstance(item.list?.toMutableList())
            // Stored on the model so a later rebind of this row keeps the full list instead of
            // collapsing again.
            item.isShowNext = true
            helper.setGone(R.id.line, true)
            helper.setGone(R.id.tvExpandSurplus, true)
            getBuryingPointModel(context)?.clickRemaining.dingNewLog()
        }
        // The collapsed list is a prefix of item.list, so an inner position indexes item.list
        // directly.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onClickListener.invoke(position, item.list?.get(position))
        }
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.dividerInset(inset = 16.dp)
        rvList.adapter = mAdapter
    }
}
