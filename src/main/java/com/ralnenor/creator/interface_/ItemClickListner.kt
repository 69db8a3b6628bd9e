package com.ralnenor.creator.interface_

import android.view.View

/** A tap on a row of the image/option lists (AddImgAdapter, CommunityVoteAdapter, ImgAddAdapter ...). */
fun interface ItemClickListner {
    fun onItemClicked(view: View, pos: Int)
}
