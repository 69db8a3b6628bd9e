package com.ralnenor.module_community.manager

import android.content.Context
import com.ralnenor.module_community.Constant
import com.ralnenor.module_main.activity.IDIdentifyActivity
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_main.model.isIDIdentify
import com.ralnenor.module_main.utils.showClosableDialog
import me.shouheng.utils.ktx.start

/**
 * @Description 参数开关管理类
 *
 */
/**
 * @return false when the real-name check is required and the user still has to verify
 */
fun Context.createCircleCheckIDIdentify(): Boolean {
    // The switch counts as on only when the parameter text equals "TRUE" ignoring case, so "true"
    // or "True" also turn it on and any other value skips the check.
    if (Constant.getCommonParamString(Constant.CommonParamType.CREATE_CIRCLE_AUTHENTICATION)
            .equals("TRUE", true)
    ) {
        if (!userInfo.isIDIdentify()) {
            showClosableDialog(this,
                "您尚未进行实名认证，请先完成实名认证。",
                "去认证",
                {
                    // The dismiss action does nothing, so closing the dialog just leaves the user
                    // blocked.
                    this.start(IDIdentifyActivity::class.java)
                },
                {

                })
            // Returning false here tells the caller to stop creating the circle, while the dialog
            // leaves the user free to go and verify.
            return false
        }
    }
    return true
}

/**
 * @return false when the real-name check is required and the user still has to verify
 */
fun Context.createPostCheckIDIdentify(): Boolean {
    // This mirrors the circle check but reads the post-creation switch, so each one can be turned
    // on separately.
    if (Constant.getCommonParamString(Constant.CommonParamType.CREATE_POST_AUTHENTICATION)
            .equals("TRUE", true)
    ) {
        if (!userInfo.isIDIdentify()) {
            showClosableDialog(this,
                "您尚未进行实名认证，请先完成实名认证。",
                "去认证",
                {
                    this.start(IDIdentifyActivity::class.java)
                },
                {

                })
            return false
        }
    }
    return true
}
