/*
 * Handles a tap on the invite control. If the activity's auditStatus is true, it shows the
 * not-audited dialog. If the user is not logged in, it opens login. Otherwise it sends invites
 * through the activity's adapter and marks the view model as invited.
 */
package com.app.dahelifang.ui.activity

import android.view.View
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.viewmodel.InviteUserViewModel

internal class InviteClickListener(
    val activity: QuestionDetailActivity,
    private val inviteUserViewModel: InviteUserViewModel
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!activity.auditStatus) {
            if (null != AppConfig.userInfo && AppConfig.userInfo.isLogin) {
                if (null != activity.inviteUserListAdapter) {
                    activity.inviteUserListAdapter!!.sendInvite(
                        1000, InviteSuccessCallback(
                            this
                        )
                    )
                }
 // This runs right after sendInvite returns rather than from the success callback, and it also
 // runs when the adapter is null.
 inviteUserViewModel.isInvite.set(true)
            }else  AppConfig.toLogin(activity, "CL012")
        }else activity.showNotAuditDialog()
    }
}
