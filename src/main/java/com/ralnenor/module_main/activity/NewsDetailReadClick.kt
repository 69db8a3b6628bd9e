/*
 * On click, it starts reading the news at once if the easyfloat permission check passes. Otherwise
 * it requests the permission, and NewsDetailPermissionResult starts reading once it is granted.
 */
package com.ralnenor.module_main.activity

import android.view.View
import com.lzf.easyfloat.permission.PermissionUtils

class NewsDetailReadClick(private val activity: NewsDetailActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (PermissionUtils.checkPermission(activity)) {
            activity.startReadNews()
        } else {
            PermissionUtils.requestPermission(
                activity,
                NewsDetailPermissionResult(activity)
            )
        }
    }
}
