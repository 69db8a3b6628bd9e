/*
 * Handles a click on a pay control. A logged-in user gets a PayDialog for the article, and its
 * dismissal is forwarded to an optional listener. Anyone else is sent to the login flow.
 */
package com.fenralia.app.newsmodule.pay

import android.content.DialogInterface
import android.view.View
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.utils.LoginUtils

class PayClickListener(
    private val articleItem: ArticleItem,
    private val source: String,
    private val buyStatusListener: BuyStatusListener,
    private val vipBuy: Boolean
) : View.OnClickListener {
    var dismiss: DialogInterface.OnDismissListener?=null

    override fun onClick(v: View?) {
        val userInfo = UserInfo.getUserInfo(v?.context)
        if (userInfo.isLogin) {
            val dialog =
                PayDialog(v?.context, articleItem, userInfo.userid.toString(), source, buyStatusListener)
            dialog.vipBuy = vipBuy
            // Reads the field when the dialog is dismissed, so a listener set after the click is
            // still called; a null field does nothing.
            dialog.setOnDismissListener {
                dismiss?.onDismiss(it)
            }
            dialog.show()
            dialog.showPayMethodLayout()
        } else {
            LoginUtils.invokeLogin(v?.context)
        }
    }

    fun setOnDismissListener(dismiss: DialogInterface.OnDismissListener) {
        this.dismiss = dismiss
    }
}
