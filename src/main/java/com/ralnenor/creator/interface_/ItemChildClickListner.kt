package com.ralnenor.creator.interface_

import android.view.View

/** A tap on a view inside a row of the image/option lists (its delete or add button). */
fun interface ItemChildClickListner {
    fun onItemChildClicked(view: View, pos: Int)
}
