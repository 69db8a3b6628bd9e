/*
 * Callback run when invites succeed: it shows the invite image and sets fixed text on the activity
 * reached through the listener.
 */
package com.app.dahelifang.ui.activity

import android.view.View
import com.app.dahelifang.util.CodeSnippet

internal class InviteSuccessCallback(private val listener: InviteClickListener) : CodeSnippet {
    override fun code(o: Any?) {
        listener.activity.mBinding.inviteUserImageOut.visibility = View.VISIBLE
        listener.activity.mBinding.inviteUserInvited.text = "已成功邀请3人"
    }
}
