package com.fenralia.app.msg

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapterX
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.util.DataInvokeUtil

/**
 * Each row shows a note's title, content and time, and tapping a row expands or collapses its
 * content.
 */
class MsgNoteAdapter(context: Context) : BaseRecyclerAdapterX<MsgNoteItem>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = inflate(R.layout.msgnote_item, parent)
        return MsgNoteItemHolder(root)
    }

    /**
     * Every tap flips the expanded state, but the read flag and request are only sent the first
     * time an unread note is tapped.
     */
    override fun onItemClick(position: Int, item: MsgNoteItem) {
        super.onItemClick(position, item)
        item.toggle = !item.toggle
        if (item.is_read != 1) {
            // The note is marked read locally before the request, so the row turns grey whatever
            // the server answers; errors are ignored.
            item.is_read = 1
            // fetching the detail marks the note as read on the server
            DataInvokeUtil.getLanmeLorApi().getMsgNoteDetail(item.msg_id, item.user_id)
                .compose(RxUtils.schedulersTransformer())
                .subscribe({}, {})
        }
        // Redraws so the title colour and the expanded or collapsed content both update.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is MsgNoteItemHolder) {
            holder.setData(getItem(position))
        }
    }

    class MsgNoteItemHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var time: TextView = itemView.findViewById(R.id.time)
        var title: TextView = itemView.findViewById(R.id.title)
        var summary: TextView = itemView.findViewById(R.id.summary)
        fun setData(item: MsgNoteItem) {
            title.text = item.message_title
            summary.text = item.message_content
            time.text = item.create_time_format
            // An expanded note shows its whole content; a collapsed one is cut to two lines.
            if (item.toggle) {
                summary.maxLines = Int.MAX_VALUE
            } else {
                summary.maxLines = 2
            }
            // Read notes get a lighter grey title than unread ones.
            if (item.is_read == 1) {
                title.setTextColor(0xff999999.toInt())
            } else {
                title.setTextColor(0xff333333.toInt())
            }
        }
    }
}
