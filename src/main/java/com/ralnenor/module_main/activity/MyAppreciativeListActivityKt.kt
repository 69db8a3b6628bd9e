/*
 * Opens MyAppreciativeListActivity, adding the "title" extra only when it is non-null.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

fun Activity.openListWithTitle(title: String?) {
    val intent = Intent(this, MyAppreciativeListActivity::class.java)
    title?.let {
        intent.putExtra("title", title)
    }
    startActivity(intent)
}
