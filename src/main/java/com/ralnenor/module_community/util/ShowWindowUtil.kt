/*
 * Opens community screens in two ways: through a router path, with an optional serializable model
 * and uuid passed as extras, or by launching CommunityActivity with a fragment type. Each entry
 * point starts the screen for a result only when a request code is given, and the router path also
 * needs an activity for that.
 */
package com.ralnenor.module_community.util

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.activity.CommunityActivity
import java.io.Serializable

object ShowWindowUtil {

    fun show(
        type: Constant.ShowWindow,
        activity: Activity? = null,
        requestCode: Int? = null,
        model: Serializable? = null,
        uuid: String? = null
    ) {
        val postcard = ARouter.getInstance().build(type.path)
        // Extras are added only when non-null, so the target screen must handle their absence.
        model?.also {
            postcard.withSerializable("model", it)
        }
        uuid?.also {
            postcard.withString("model_uuid", it)
        }
        if (activity != null && requestCode != null) {
            postcard.navigation(activity, requestCode)
        } else {
            postcard.navigation()
        }
    }

    fun show(ctx: Activity, type: Constant.ShowFragment, requestCode: Int? = null) {
        val intent = Intent(ctx, CommunityActivity::class.java)
        intent.putExtra(CommunityActivity.TYPE, type)
        if (requestCode == null) {
            ctx.startActivity(intent)
        } else {
            ctx.startActivityForResult(intent, requestCode)
        }
    }

}
