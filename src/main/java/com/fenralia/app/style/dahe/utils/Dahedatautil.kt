/*
 * Posts a user action on a piece of content (LIKE is type 7) for the logged-in user and reports
 * the outcome through a callback. otpRequest first checks login: if the user is not logged in, it
 * opens the login flow and returns without sending anything. Otherwise it fills an
 * AllOptionRequestBean and posts it to url. When the reply arrives, resFun gets the response data
 * on state "200", or null after an "操作失败" toast.
 */
package com.fenralia.app.style.dahe.utils

import android.content.Context

import com.app.dahelifang.bean.request.AllOptionRequestBean
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.Util
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.utils.LoginUtils
import com.fenralia.app.utils.ViewUtils

import okhttp3.RequestBody

const val LIKE = 7 //点赞

fun otpRequest(
        context: Context,
        type: Int,
        id: Int,
        cancel: Boolean,
        resFun: CodeSnippet,
        url: String = AppConfig.POST_ANSWER_OPT,
        userId: String = ""
) {
    // Resolved before the request so the callback can check that this activity is still alive and
    // can show toasts on it.
    val activity = ViewUtils.searchTintContextHostActivity(context)
    val userInfo = UserInfo.getUserInfo(context)
    if (!userInfo.isLogin) {
        LoginUtils.invokeLogin(context)
        return
    }

    val requestBean = AllOptionRequestBean()
    // userid must be a numeric string, because Integer.valueOf throws NumberFormatException
    // otherwise.
    requestBean.actionUserId = Integer.valueOf(userInfo.userid)
    requestBean.actionType = type
    requestBean.actionContentId = id
    requestBean.isCancel = cancel
    requestBean.actionContentUserId = userId
    val requestBody: RequestBody = Util.createRequestBody(requestBean)
    SendHttpRequest.sendPost(url, object : CodeSnippet {
        override fun code(code: Any?) {
            // If the activity is finishing or destroyed, resFun is never called at all, not even
            // with null.
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (code != null) {
                    val response = code as ResponseBean
                    // The state is compared as the string "200"; any other state, including null,
                    // counts as failure.
                    if (response.state.equals("200")) {
                        resFun.code(response.data)
                    } else {
                        Util.showToast(activity, "操作失败")
                        resFun.code(null)
                    }
                } else {
                    Util.showToast(activity, "操作失败")
                    resFun.code(null)
                }
            }
        }
    }, requestBody)
}
