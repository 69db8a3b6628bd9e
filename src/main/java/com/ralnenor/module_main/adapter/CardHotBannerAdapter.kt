/*
 * Shows a banner whose pages each list up to four news titles in a vertical list, each with a
 * running rank number. The banner adapter inflates one page layout per page. On binding, it builds
 * a fresh inner RecyclerView adapter that captures that page's data and page position. Rows beyond
 * the page's data get a blank index. Taps on filled rows are debounced and reported through the
 * constructor's callback as a detail-type OnMultiItemClick.
 */
package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.BannerItemCardHotBinding
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_MANU_DETAIL
import com.youth.banner.adapter.BannerAdapter
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * list holds one inner list per banner page and is passed to BannerAdapter as its page data.
 */
class CardHotBannerAdapter(private val list: List<List<HomeNewsBean>>, val onClickListener:(OnMultiItemClick)->Unit) :  BannerAdapter<List<HomeNewsBean>, CardHotBannerAdapter.CardHotBannerHolder>(list) {


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CardHotBannerHolder {
        val view: View =  LayoutInflater.from(parent.context).inflate(R.layout.banner_layout_card_hot, parent, false)
        return CardHotBannerHolder(view)
    }

    override fun onBindView(
        holder: CardHotBannerHolder?,
        data: List<HomeNewsBean>,
        position: Int,
        size: Int
    ) {
        // holder is nullable in this override, so nothing is bound when it is null; each bind sets
        // a new layout manager and adapter, replacing the previous ones.
        holder?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<CommonVH<BannerItemCardHotBinding>>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): CommonVH<BannerItemCardHotBinding> {
                    val v =
                        LayoutInflater.from(parent.context).inflate(R.layout.banner_item_card_hot, parent, false)
                    return CommonVH(v)
                }

                override fun getItemCount(): Int {
                    // The row count is fixed at four even when data has fewer items; the extra
                    // rows are handled in onBindViewHolder.
                    return 4;
                }

                // p is the row inside this page, position is the banner page
                override fun onBindViewHolder(
                    h: CommonVH<BannerItemCardHotBinding>,
                    p: Int
                ) {
                    h.binding?.apply {
                        // Rows past the end of the page's data get an empty index and return
                        // before a title or click handler is set.
                        if (p >= data.size) {
                            tvIndex.text = ""
                            return
                        }
                        tvTitle.text = data[p].n_title
                        // On the first page, ranks 1 to 3 each get their own colour and rank 4
                        // uses the shared grey.
                        if (position == 0) {
                            tvIndex.text = (p + 1).toString()
                            tvIndex.setTextColor(
                                tvIndex.resources.getColor(
                                    when (p) {
                                        0 -> R.color.common_ED2700
                                        1 -> R.color.common_FF6D00
                                        2 -> R.color.common_FF9600
                                        else -> R.color.common_95A2BC
                                    }
                                )
                            )

                        }else{
                            tvIndex.setTextColor(tvIndex.resources.getColor(R.color.common_95A2BC))
                            // Later pages continue the numbering across pages, so position 2 with
                            // p 1 shows 2*4+2 = 10.
                            tvIndex.text = (position * 4 + (p + 1)).toString()
                        }
                        // The click passes n_id converted with toInt(), and the title falls back
                        // to an empty string when it is null.
                        root.onDebouncedClick {
                            onClickListener(
                                OnMultiItemClick(
                                    CLICK_TYPE_MANU_DETAIL, data[p].n_id?.toInt(),
                                    data[p].n_type,
                                    data[p].n_first_channel,
                                    null,
                                    data[p].n_refer_source_id,
                                    data[p].n_title?:""
                                )
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Holds only the inner RecyclerView found by id in the page layout.
     */
    class CardHotBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
    }

}
