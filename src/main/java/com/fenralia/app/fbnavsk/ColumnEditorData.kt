/*
 * Hands nav.navigateItems to mEditColumnView between two warning logs and returns the second Log.w
 * result.
 */
package com.fenralia.app.fbnavsk

import android.util.Log

fun setDataAndLog(owner: ColumnEditorPage): Int {
    Log.w(
        "APPTAG",
        "setdata start"
    )
    owner.nav.mEditColumnView?.setData(owner.nav.navigateItems)
    return Log.w(
        "APPTAG",
        "setdata end"
    )
}
