/*
 * Runs a callback once the requested permissions are granted, through the PermissionUtils helper.
 * The type bound requires the page to be both an Activity and a PermissionResultResolver.
 * Permissions are passed as that library's Int codes, not as Android permission strings. Only
 * onGetPermission is overridden, so nothing here reacts to a denial.
 */
package com.ralnenor.module_main.utils

import android.app.Activity
import me.shouheng.utils.permission.PermissionResultResolver
import me.shouheng.utils.permission.PermissionUtils
import me.shouheng.utils.permission.callback.OnGetPermissionCallback

fun <T> T.checkPermissionsWithDenied(callback: () -> Unit, vararg permissions: Int) where T : Activity, T : PermissionResultResolver {
    PermissionUtils.checkPermissions(this, object : OnGetPermissionCallback {
        override fun onGetPermission() {
            callback()
        }
    }, *permissions)
}

/**
 * 同上，页面作为第一个参数传入
 */
@JvmName("checkPermissionsWithDeniedOf")
fun <T> checkPermissionsWithDenied(activity: T, callback: () -> Unit, vararg permissions: Int) where T : Activity, T : PermissionResultResolver {
    // The @JvmName above is needed because this function and the extension would otherwise compile
    // to the same Java signature, since the receiver becomes the first parameter.
    activity.checkPermissionsWithDenied(callback, *permissions)
}
