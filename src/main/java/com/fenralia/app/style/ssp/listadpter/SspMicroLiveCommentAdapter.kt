/*
 * Binds comment items into rows that show an avatar and one line of text. onCreateViewHolder
 * inflates the comment row into a CommentHolder. onBindViewHolder reads the item at the position
 * through getItem, loads the avatar with a fallback drawable, and writes the nickname and content
 * as one styled string.
 */
package com.fenralia.app.style.ssp.listadpter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapterX
import com.fenralia.app.newsmodule.model.NewsCommentItem

class SspMicroLiveCommentAdapter(context: Context) : BaseRecyclerAdapterX<NewsCommentItem>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = inflate(R.layout.ssp_microlive_commentitem, parent)
        return CommentHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Holders of any other type get only the base class binding.
        if (holder !is CommentHolder) {
            return
        }
        val avatar = getItem(position).avatar
        GlideUtils.loadUrl(avatar, holder.userIcon, null, ContextCompat.getDrawable(context, R.drawable.new_user_logo_login), false, true)
        //设置某一段文字颜色
        val spannableStr = SpannableStringBuilder("${getItem(position).nickname}: ${getItem(position).content}")
        // The span runs from 0 to the nickname length plus one, so it colors the nickname and the
        // colon but not the space or the content; for nickname "Ann" and content "hi" the text is
        // "Ann: hi" and the span covers "Ann:".
        spannableStr.setSpan(ForegroundColorSpan(Color.parseColor("#757883")), 0, getItem(position).nickname.length+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.comment.setText(spannableStr)
    }


    private class CommentHolder(inflate: View) : RecyclerView.ViewHolder(inflate) {
        var userIcon: ImageView = inflate.findViewById(R.id.userIcon)
        var comment: TextView = inflate.findViewById(R.id.comment)

    }
}
