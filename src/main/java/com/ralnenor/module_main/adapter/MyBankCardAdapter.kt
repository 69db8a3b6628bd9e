/*
 * Shows the user's bank cards in a RecyclerView with one extra trailing tile for adding a card.
 * The position equal to list.size is the add tile, and every earlier position maps one-to-one to
 * an entry in list. Both row kinds use CommonVH and read their views through its binding. User
 * actions leave through the two constructor callbacks: a long press reports a card's index, and a
 * debounced tap on the add tile calls onAddClick.
 */
package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemAddBankCardBinding
import com.ralnenor.module_main.databinding.ItemBankCardBinding
import com.ralnenor.module_main.model.MyBankInfoModel
import me.shouheng.utils.ktx.onDebouncedClick

class MyBankCardAdapter(
    private val list: List<MyBankInfoModel>,
    private val onLongClick: (index: Int) -> Unit,
    private val onAddClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val VIEW_TYPE_NORMAL = 0
    private val VIEW_TYPE_ADD = 1

    override fun getItemCount(): Int {
        // The count is one more than the list, so the add tile is always shown; with an empty list
        // the count is 1 and position 0 is the add tile.
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 cards, positions 0 to 2 return VIEW_TYPE_NORMAL and position 3 returns
        // VIEW_TYPE_ADD.
        return if (position == list.size) VIEW_TYPE_ADD else VIEW_TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type picks the layout here. onBindViewHolder relies on the same type to know
        // which binding class to cast the holder to.
        return when (viewType) {
            VIEW_TYPE_ADD -> {
                CommonVH<ItemAddBankCardBinding>(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_add_bank_card, parent, false)
                )
            }
            else -> {
                CommonVH<ItemBankCardBinding>(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_bank_card, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_NORMAL -> {
                // If the holder has no binding, the row is left unbound instead of throwing.
                val binding = (holder as CommonVH<ItemBankCardBinding>).binding ?: return
                // Here position is always below list.size, because the add position is routed to
                // the other branch.
                val m = list[position]
                binding.ivLogo.load(
                    m.bankInfo?.logo_circle,
                    R.drawable.default_avatar
                )
                binding.tvName.text = m.bank_name.orEmpty()
                binding.tvCard.text = m.bankcard_num.orEmpty()
                // Returning true consumes the long press. The index passed is the adapter position
                // at bind time, which equals the card's index in list.
                binding.root.setOnLongClickListener {
                    onLongClick.invoke(position)
                    true
                }
            }
            VIEW_TYPE_ADD -> {
                val binding = (holder as CommonVH<ItemAddBankCardBinding>).binding ?: return
                binding.root.onDebouncedClick {
                    onAddClick.invoke()
                }
            }
        }
    }
}
