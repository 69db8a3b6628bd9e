/*
 * Receives the easyfloat permission outcome and starts reading the news only when it was granted.
 */
package com.ralnenor.module_main.activity

import com.lzf.easyfloat.interfaces.OnPermissionResult

class NewsDetailPermissionResult(private val activity: NewsDetailActivity) :
    OnPermissionResult {
    override fun permissionResult(isOpen: Boolean) {
        if (isOpen) {
            activity.startReadNews()
        }
    }
}
