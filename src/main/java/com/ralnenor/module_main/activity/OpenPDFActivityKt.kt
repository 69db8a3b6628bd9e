/*
 * Extension that starts OpenPDFActivity with the given title and url as its "title" and "url"
 * extras.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

fun Activity.openPDFActivity(title: String, url: String) {
    val intent = Intent(this, OpenPDFActivity::class.java)
    intent.putExtra("title", title)
    intent.putExtra("url", url)
    this.startActivity(intent)
}
