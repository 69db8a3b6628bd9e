/*
 * Shows a ranked list of search recommendations with a 1-based rank number. The first three ranks
 * get distinct colors and a hot icon after the title. A tap passes the whole model to onItemClick.
 */
package com.ralnenor.module_main.adapter

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.InsetDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemSearchHotBinding
import com.ralnenor.module_main.model.SearchRecommendModel

class SearchHotAdapter(private val dataList: List<SearchRecommendModel>) :
        RecyclerView.Adapter<SearchHotAdapter.VH>() {
    var onItemClick: ((SearchRecommendModel) -> Unit) = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.item_search_hot, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding?.apply {
            root.setOnClickListener {
                onItemClick(dataList[position])
            }

            // Positions 0, 1 and 2 each get their own color; every later rank uses common_333.
            tvIndex.setTextColor(tvIndex.resources.getColor(when (position) {
                0 -> R.color.common_F83333
                1 -> R.color.common_ff6000
                2 -> R.color.common_0071ff
                else -> R.color.common_333
            }))

            tvIndex.text = (position + 1).toString()
            tvTitle.text = dataList[position].rs_content

            if (position <= 2) {
                // The trailing space gives the icon span a character to occupy at index
                // text.length.
                val spannable = SpannableString(tvTitle.text.toString() + " ")
                val bitmap = BitmapFactory.decodeResource(tvTitle.context.resources, R.drawable.icon_recommend_hot)

                // The insets center the bitmap in the line height, shifted up 2 px; with
                // lineHeight 40 and intrinsicHeight 20, the top inset is 8 and the bottom inset is
                // 12.
                InsetDrawable(BitmapDrawable(tvTitle.resources, bitmap), 0, (tvTitle.lineHeight - BitmapDrawable(tvTitle.resources, bitmap).intrinsicHeight) / 2 - 2, 0, (tvTitle.lineHeight - BitmapDrawable(tvTitle.resources, bitmap).intrinsicHeight) / 2 + 2).apply {
                    // The width is set to the bitmap's intrinsic height, and the height spans the
                    // full line height.
                    setBounds(0, 0, BitmapDrawable(tvTitle.resources, bitmap).intrinsicHeight, tvTitle.lineHeight)
                    // tvTitle.text still holds the plain title here, so its length indexes the
                    // appended space; this works only because the text is replaced afterwards.
                    spannable.setSpan(ImageSpan(this, 0), tvTitle.text.length, tvTitle.text.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                tvTitle.text = spannable
            }
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binding is nullable, and onBindViewHolder skips all binding when it is null.
         */
        val binding = DataBindingUtil.bind<ItemSearchHotBinding>(itemView)
    }
}
