/*
 * Binds one programme guide row: the start time is formatted with the HH:mm pattern, the name is
 * copied, and the item's guide state picks the state label, its colour and whether the play icon
 * shows. The name and time colours are then chosen by reading back the state label just set, so
 * the two steps must stay in that order.
 */
package com.fenralia.app.style.ssp.listadpter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenralia.app.assembly.util.DateParse
import com.fenralia.app.model.news.ProgramListItem
import com.fenralia.app.newsmodule.R

/**
 * The caller's layout must contain text_time, text_state, text_name and image_play, since convert
 * looks up all four on every bind.
 */
class ProgramAdapter constructor(layoutResId : Int) : BaseQuickAdapter<ProgramListItem, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: ProgramListItem) {
        val textTitme = helper.getView<TextView>(R.id.text_time)
        val textState = helper.getView<TextView>(R.id.text_state)
        val textName = helper.getView<TextView>(R.id.text_name)
        val imagePlay = helper.getView<ImageView>(R.id.image_play)
        val time: String =
            DateParse.getDate(0, 0, 0, 0, item.starttime,null, "HH:mm")
        textTitme.text = time
        textName.text = item.name
        // Each of the four branches sets the label, its colour and the icon visibility, so a
        // recycled row keeps nothing from its last item; only LIVE shows the play icon.
        when (ProgramListItem.getItemState(item)) {
            ProgramListItem.GuideItemState.REPLAY -> {
                textState.text = "回看"
                textState.setTextColor(Color.parseColor("#FF757883"))
                imagePlay.visibility = View.GONE
            }
            ProgramListItem.GuideItemState.LIVE -> {
                textState.text = "直播中"
                textState.setTextColor(Color.parseColor("#FFE10415"))
                imagePlay.visibility = View.VISIBLE
            }
            ProgramListItem.GuideItemState.COMING_SOON -> {
                textState.text = "预约"
                textState.setTextColor(Color.parseColor("#FF757883"))
                imagePlay.visibility = View.GONE
            }

            ProgramListItem.GuideItemState.NONE -> {
                textState.text = "未知"
                textState.setTextColor(Color.parseColor("#FF757883"))
                imagePlay.visibility = View.GONE
            }
        }


        // Only the LIVE branch writes this label, so LIVE turns name and time both #FFE10415,
        // while any other state resets them to #FF333333 and #FF757883; editing the LIVE label
        // above without this string breaks the match.
        val stateTxt = textState.text.toString()
        if ("直播中" == stateTxt) {
            textName.setTextColor(Color.parseColor("#FFE10415"))
            textTitme.setTextColor(Color.parseColor("#FFE10415"))
        } else {
            textName.setTextColor(Color.parseColor("#FF333333"))
            textTitme.setTextColor(Color.parseColor("#FF757883"))
        }

    }
}
