/*
 * Drives an editable list of vote options, where each row has an EditText tied to one
 * VoteItemModel and, in IMAGE mode, a picture slot. While the list is shorter than max, a trailing
 * "add" row also appears. The constructor pads the list to min entries. Typed text is written back
 * into the model by a TextWatcher kept in the EditText's tag, and each bind swaps that watcher
 * out. Click listeners must be set before rows are created, because onCreateViewHolder only wires
 * them if they are already non-null.
 */
package com.ralnenor.module_community.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.creator.interface_.ItemChildClickListner
import com.ralnenor.creator.interface_.ItemClickListner
import com.ralnenor.module_community.model.VoteItemModel
import com.ralnenor.module_main.R

/**
 * max sets how many options the add row allows, and min is the count the list is padded to, so
 * with min 2 and null data the list starts with two empty models.
 */
class CommunityVoteAdapter(
    data: ArrayList<VoteItemModel>?,
    var max: Int = 1,
    var min: Int = 2,
    var voteType: VoteType = VoteType.TEXT,
    var canEdit: Boolean = true,
    var needAdd: Boolean = true,
    private var canDelete: Boolean = true,
) : RecyclerView.Adapter<BaseViewHolder>() {

    enum class VoteType {
        TEXT, IMAGE
    }

    private var mData: ArrayList<VoteItemModel>?

    init {
        // mData has to be assigned before the padding loop, because that loop reads it through the
        // data getter, which fails on null.
        mData = data ?: arrayListOf()
        // Pad the list up to the minimum number of options
        if (min > 0) while (this.data.size < min) this.data.add(VoteItemModel())
    }

    /**
     * This is assigned in onCreateViewHolder and then used by onBindViewHolder for Glide and
     * resources, so it is only valid once a row has been created.
     */
    lateinit var mContext: Context

    private var mOnItemChildClickListener: ItemChildClickListner? = null
    private var mOnItemClickListener: ItemClickListner? = null

    fun setOnItemClickListener(listener: ItemClickListner) {
        mOnItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: ItemChildClickListner) {
        mOnItemChildClickListener = listener
    }

    /**
     * Items are appended after the existing ones, and the whole list is redrawn.
     */
    fun addPics(urls: ArrayList<VoteItemModel>) {
        data.addAll(urls)
        notifyDataSetChanged()
    }

    fun deletePic(index: Int) {
        data.removeAt(index)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_rcv_vote_text_image, null)
        val viewHolder = BaseViewHolder(view)
        // A listener set after a holder is created never reaches that holder. The position is read
        // from layoutPosition at click time, not when the holder is created.
        if (mOnItemClickListener != null) {
            view.setOnClickListener { v: View -> mOnItemClickListener!!.onItemClicked(v, viewHolder.layoutPosition) }
        }
        if (mOnItemChildClickListener != null) {
            view.findViewById<ImageView>(R.id.console_iv).setOnClickListener { v: View ->
                mOnItemChildClickListener!!.onItemChildClicked(
                    v,
                    viewHolder.layoutPosition
                )
            }
            view.findViewById<ImageView>(R.id.img).setOnClickListener { v: View ->
                mOnItemChildClickListener!!.onItemChildClicked(
                    v,
                    viewHolder.layoutPosition
                )
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val consoleIv = holder.getView(R.id.console_iv) as ImageView
        val contentTv = holder.getView(R.id.content_tv) as TextView
        val text = holder.getView(R.id.content_et) as EditText
        // The add row sits at index data.size and exists only when getItemCount counts it. With
        // max 5 and 3 options, the hint reports 2 remaining.
        if (needAdd && position == data.size) {
            Glide.with(mContext).load(R.drawable.icon_item_add).into(consoleIv)
            holder.setGone(R.id.content_et, true)
            holder.setVisible(R.id.content_tv, true)
            contentTv.hint = "添加选项（剩余" + (max - data.size) + "个选项）"
            if (voteType == VoteType.IMAGE) holder.setGone(R.id.img, true)
            return
        }
        holder.setGone(R.id.content_tv, true)
        holder.setVisible(R.id.content_et, true)
        // The hint numbers options from 1, so position 0 shows as option 1.
        text.hint =
            String.format(mContext.resources.getString(R.string.vote_text_hint), (position + 1), "14")

        (text.tag as? TextWatcher)?.let { text.removeTextChangedListener(it) }
        text.setText(data[position].context)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // bindingAdapterPosition is read at edit time, so the edit goes to the row's
                // current item even if the list has shifted since the bind.
                data[holder.bindingAdapterPosition].context = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        text.addTextChangedListener(watcher)
        text.tag = watcher
        if (voteType == VoteType.IMAGE) {
            val imgView = holder.getView<ImageView>(R.id.img)
            imgView.visibility = View.VISIBLE
            // If the option has no url, the photo-select placeholder is shown.
            Glide.with(mContext).load(data[position].url ?: R.drawable.icon_photo_select)
                .into(imgView)
        } else {
            holder.setGone(R.id.img, true)
        }
        consoleIv.visibility = View.VISIBLE
        Glide.with(mContext).load(R.drawable.icon_item_remove).into(consoleIv)
    }

    override fun getItemCount(): Int {
        // With needAdd set and max 4, three options give 4 rows including the add row. Four
        // options give 4 rows and no add row.
        return if (needAdd && data.size < max) data.size + 1 else data.size
    }

    /**
     * Never null after init, since a null constructor argument is replaced by an empty list.
     */
    val data: ArrayList<VoteItemModel>
        get() = mData!!
}
