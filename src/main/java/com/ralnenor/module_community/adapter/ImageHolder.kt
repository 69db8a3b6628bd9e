package com.ralnenor.module_community.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R

/**
 * A picture of the post editor's picture grid (item_rcv_photo_img): the picture, the count shown on the add tile,
 * the video mark and the delete button; isMove tells ImageTouchCallback whether it may be dragged (the add tile
 * may not).
 */
class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mImg: ImageView = view.findViewById(R.id.img)
    val imgText: TextView = view.findViewById(R.id.tv_img_num)
    val mVideoImg: ImageView = view.findViewById(R.id.iv_video)
    val mDelImg: ImageView = view.findViewById(R.id.btn_delete)
    private var move = true
    val isMove: Boolean get() = move

    fun setMove(move: Boolean) {
        this.move = move
    }
}
