/*
 * Shows a pager of home cards, one page per HomeMultiCardModel, where the model's number picks
 * both the layout and the binding branch. getItemViewType passes that number to
 * onCreateViewHolder, which inflates the layout, and onBindViewHolder switches on the same number
 * to fill the matching binding. Models 5, 10 and 11 share the news card layout, 6 shows a banner
 * of pages of up to four items, and 7 shows up to two message entries. Every tap becomes an
 * OnMultiItemClick handed to the single onClickListener, so the caller decides where each click
 * leads.
 */
package com.ralnenor.module_main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemCardHotBinding
import com.ralnenor.module_main.databinding.ItemCardLeaderBinding
import com.ralnenor.module_main.databinding.ItemCardNewsBinding
import com.ralnenor.module_main.model.HomeMultiCardModel
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_COVID_LIST
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_HOT_LIST
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_MANU_DETAIL
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_MESSAGE_BOARD
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_MESSAGE_DETAIL
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_PERSON
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_TOPIC_DETAIL
import com.ralnenor.module_main.adapter.newsprovider.CLICK_TYPE_TOPIC_LIST
import com.lxj.androidktx.core.divider
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * Holds the card models and one click callback for all cards; the list is read on each bind and
 * never changed here.
 */
class HomeMultiCardVPAdapter(
    private val list: List<HomeMultiCardModel>,
    private val onClickListener: (OnMultiItemClick) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // These cases must stay in step with onBindViewHolder, because the holder there is cast to
        // the binding type chosen here.
        when (viewType) {
            // 5: focus card, 10: topic card, 11: covid card
            11,
            10,
            5 -> return CommonVH<ItemCardNewsBinding>(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_card_news, parent, false)
            )
            6 -> {
                return CommonVH<ItemCardHotBinding>(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.item_card_hot, parent, false)
                )
            }
            7 -> {
                return CommonVH<ItemCardLeaderBinding>(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.item_card_leader, parent, false)
                )
            }
            else -> {
                return CommonVH<ItemCardNewsBinding>(
                    LayoutInflater.from(
                        parent.context
                    ).inflate(R.layout.item_card_news, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (item.model) {
            6 -> {
                (holder as CommonVH<ItemCardHotBinding>).binding?.let {
                    // A null list returns from onBindViewHolder before the banner and the
                    // more-click are set.
                    val data = item.list ?: return
                    val tempList = mutableListOf<MutableList<HomeNewsBean>>()
                    //分页
                    if (data.size <= 4) {
                        tempList.add(data.toMutableList())
                    } else {
                        data.forEachIndexed { index, homeNewsBean ->
                            if (index % 4 == 0) {
                                tempList.add(mutableListOf())
                            }
                            tempList.last().add(homeNewsBean)
                        }
                    }
                    // The card's position and nickname are captured at bind time and sent as the
                    // list's title.
                    it.tvMore.onDebouncedClick {
                        onClickListener(
                            OnMultiItemClick(
                                CLICK_TYPE_HOT_LIST,
                                position,
                                hotTitle = item.u_nickname
                            )
                        )
                    }
                    // A new banner adapter is built on every bind and shares the same click
                    // callback as the outer cards.
                    val adapter = CardHotBannerAdapter(tempList, onClickListener)
                    it.banner.apply {
                        // Swiping is turned off, so users cannot move the banner between pages by
                        // hand.
                        setUserInputEnabled(false)
                        setAdapter(adapter)
                        setOrientation(1)
                        // Corner radius is 4 dp converted to pixels.
                        setBannerRound(4.getDp().toFloat())
                        setIndicatorGravity(1)
                    }

                }
            }
            7 -> {
                (holder as CommonVH<ItemCardLeaderBinding>).binding?.let {
                    val data = item.list ?: return
                    it.rvMessage.layoutManager = LinearLayoutManager(it.rvMessage.context)
                    it.rvMessage.divider(Color.parseColor("#FCEDED"))
                    // Only the first two entries are shown, each with the leader name prefixed by
                    // "@".
                    val adapter = getAdapter<HomeNewsBean>(
                        R.layout.item_home_leaeder_detail,
                        { helper, bean ->
                            helper.setText(R.id.tvLeader, "@${bean.leader}")
                            helper.setText(R.id.tvContent, bean.message_board_title)
                        },
                        data.take(2).toMutableList()
                    )
                    // The index maps straight into data because the shown items are a prefix of
                    // data.
                    adapter.setOnItemClickListener { _, _, index ->
                        onClickListener(
                            OnMultiItemClick(
                                CLICK_TYPE_MESSAGE_DETAIL,
                                data[index].message_board_id
                            )
                        )
                    }
                    it.rvMessage.adapter = adapter
                    it.tvMore.onDebouncedClick {
                        onClickListener(OnMultiItemClick(CLICK_TYPE_MESSAGE_BOARD))
                    }
                }
            }
            11,
            10,
            5 -> {
                (holder as CommonVH<ItemCardNewsBinding>).binding?.let {
                    // The background is set before the null-list check, so even an empty card gets
                    // its model's look; model 10 falls to the topic background.
                    it.root.setBackgroundResource(
                        when (item.model) {
                            5 -> R.drawable.ic_bg_card_focus
                            11 -> R.drawable.ic_bg_card_covid
                            else -> R.drawable.ic_bg_card_topic
                        }
                    )
                    val data = item.list ?: return
                    it.rvList.layoutManager = LinearLayoutManager(it.rvList.context)
                    // Up to four rows are shown, and the row title comes from t_title for topic
                    // cards (10) and from n_title for the others.
                    val adapter = getAdapter<HomeNewsBean>(
                        R.layout.banner_item_card_hot,
                        { helper, t ->
                            helper.setText(
                                R.id.tvTitle,
                                if (item.model == 10) t.t_title else t.n_title
                            )
                        },
                        data.take(4).toMutableList()
                    )
                    // Index i is valid in data because the rows are data.take(4).
                    adapter.setOnItemClickListener { _, _, i ->
                        when (item.model) {
                            11,
                            5 -> {
                                // Focus and covid rows open a detail screen; a null n_id stays
                                // null, and a null title becomes an empty string.
                                onClickListener(
                                    OnMultiItemClick(
                                        CLICK_TYPE_MANU_DETAIL,
                                        data[i].n_id?.toInt(),
                                        data[i].n_type,
                                        data[i].n_first_channel,
                                        refreSourceId = data[i].n_refer_source_id,
                                        title = data[i].n_title ?: ""
                                    )
                                )
                            }
                            10 -> {
                                onClickListener(
                                    OnMultiItemClick(
                                        CLICK_TYPE_TOPIC_DETAIL,
                                        data[i].t_id?.toDouble()?.toInt(),
                                        title = data[i].t_title ?: ""
                                    )
                                )
                            }
                        }
                    }
                    it.rvList.adapter = adapter

                    // The header action depends on the model: 5 opens a person by u_id, 10 opens
                    // the topic list titled with the nickname, and 11 opens the covid list by the
                    // card's id.
                    it.tvDetail.onDebouncedClick {
                        when (item.model) {
                            5 -> {
                                onClickListener(
                                    OnMultiItemClick(
                                        CLICK_TYPE_PERSON,
                                        item.u_id
                                    )
                                )
                            }
                            10 -> {
                                onClickListener(
                                    OnMultiItemClick(
                                        CLICK_TYPE_TOPIC_LIST,
                                        hotTitle = item.u_nickname
                                    )
                                )
                            }
                            11 -> {
                                onClickListener(
                                    OnMultiItemClick(
                                        CLICK_TYPE_COVID_LIST,
                                        item.id
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A null model gives type 0, which reaches the else layout.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].model ?: 0
    }
}
