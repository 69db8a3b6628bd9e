/*
 * Binds the service card: a title and a horizontally scrolling row of service images inside a
 * HorizontalRefreshLayout, followed by a "more" tile. convert copies zServiceList into a local
 * list and appends a marker entry with type 1. An anonymous RecyclerView adapter reads that list
 * for its count, its view types and its bindings. A right-edge pull on the refresh layout and a
 * tap on the "more" tile both send CLICK_ZSERVICE_MORE through onClickListener. A tap on a service
 * image sends CLICK_ZSERVICE_ITEM with that service's zat_id.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.horizontal_refresh.HorizontalRefreshLayout
import com.ralnenor.horizontal_refresh.RefreshCallBack
import com.ralnenor.horizontal_refresh.refreshhead.EmptyRefreshHeader
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.OnMultiItemClick
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.ZServiceModel
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 惠民服务
 */
class HomeCardZhengServiceProvider(val onClickListener: (OnMultiItemClick) -> Unit) :
    BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() {
        return HomeNewsType.ZService.value
    }

    override val layoutId: Int get() {
        return R.layout.item_card_zheng_service
    }

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        val refreshLayout: HorizontalRefreshLayout =
            helper.getView(R.id.refreshLayout)
        // The callback and the header are set again on every bind, replacing whatever a recycled
        // holder had.
        refreshLayout.setRefreshCallback(object : RefreshCallBack {
            override fun onRightRefreshing() {
                onClickListener.invoke(
                    OnMultiItemClick(CLICK_ZSERVICE_MORE)
                )
            }

            override fun onLeftRefreshing() {

            }
        })
        refreshLayout.setRefreshHeader(
            EmptyRefreshHeader(context),
            1
        )
        helper.getView<TextView>(R.id.tvTitle).text = item.cardTitle
        val rvService = helper.getView<RecyclerView>(R.id.rvService)
        rvService.layoutManager = LinearLayoutManager(
            rvService.context,
            RecyclerView.HORIZONTAL,
            false
        )
        // When zServiceList is null the list stays empty and gets no "more" tile, so the strip
        // shows nothing. An empty but non-null list still yields a lone "more" tile.
        val list = arrayListOf<ZServiceModel>()
        item.zServiceList?.let {
            list.addAll(it)
            // trailing "more" entry
            list.add(ZServiceModel().apply {
                type = 1
            })
        }
        // A new adapter is created on each bind and captures this bind's list, so its count and
        // items always match the row being shown.
        rvService.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // View type 1 inflates the "more" tile layout. Every other type inflates the image
                // layout, which must contain ivImage.
                return object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        if (viewType == 1) R.layout.item_news_service_more else R.layout.item_zheng_service_image,
                        parent,
                        false
                    )
                ){}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The "more" tile only gets a click handler; no image or data is loaded into it.
                if (getItemViewType(position) == 1) {
                    holder.itemView.onDebouncedClick {
                        onClickListener.invoke(
                            OnMultiItemClick(CLICK_ZSERVICE_MORE)
                        )
                    }
                } else {
                    val inflate = holder.itemView
                    // The last two positions (the final service and the "more" tile) get no right
                    // margin. For size 5, positions 0 to 2 get 10dp. Recycled views that got a
                    // margin earlier are reset to zero at the last two positions.
                    if (position < list.size -2){
                        inflate.layoutParams = (inflate.layoutParams as RecyclerView.LayoutParams).apply {
                            rightMargin = 10.dp
                        }
                    } else {
                        inflate.layoutParams = (inflate.layoutParams as RecyclerView.LayoutParams).apply {
                            rightMargin = 0
                        }
                    }
                    val ivImage = inflate.findViewById<ImageView>(R.id.ivImage)
                    // Shows the default service drawable when the image fails to load.
                    ivImage.load(
                        list[position].zat_img,
                        error = R.drawable.ic_default_zservice
                    )
                    // The listener captures the position at bind time. The list never changes for
                    // this adapter, so that index stays valid.
                    ivImage.onDebouncedClick {
                        onClickListener.invoke(
                            OnMultiItemClick(
                                CLICK_ZSERVICE_ITEM,
                                list[position].zat_id
                            )
                        )
                    }
                }


            }

            // Only the marker entry has type 1; any other type value maps to the image view type
            // 0.
            override fun getItemViewType(position: Int): Int {
                return when (list[position].type) {
                    1 -> 1
                    else -> 0
                }
            }

            override fun getItemCount(): Int {
                return list.size
            }
        }
    }

}
