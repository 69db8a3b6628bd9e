/*
 * Handles taps on child views inside the picture grid of the post-publishing screen. A tap on the
 * delete button opens a confirmation dialog, and the picture at that position is removed only
 * after the user confirms.
 */
package com.ralnenor.module_community.activity

import android.view.View

import com.ralnenor.creator.interface_.ItemChildClickListner
import com.ralnenor.module_main.R
import com.ralnenor.module_main.utils.showNormalDialog

class PostItemChildClickListener(private val activity: CommunityPostPublicActivity): ItemChildClickListner {

    override fun onItemChildClicked(view: View, pos: Int) {
        when (view.id) {
            R.id.btn_delete -> {
                showNormalDialog(activity, "确定要删除该资源吗？") {
                    activity.adapter.deletePic(pos)
                    // Once the last picture is removed, the grid is set to GONE so it takes no
                    // layout space.
                    if (activity.adapter.data.size == 0) {
                        if (activity.mBinding.rv.visibility != View.GONE) {
                            activity.mBinding.rv.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

}

/** The picture grid's drag hook (ImageTouchCallback's onDrag): the grid moves the pictures itself, nothing more is done. */
internal val ItemTouchHelperFunction: (android.view.View, Int, Float, Float, Boolean) -> Unit = { _, _, _, _, _ -> }
