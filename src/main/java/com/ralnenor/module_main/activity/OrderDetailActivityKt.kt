/*
 * Starts OrderDetailActivity with the given order under the "model" extra, which that screen reads
 * back with getSerializableExtra and casts.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import com.ralnenor.module_main.model.OrderListModel

fun Activity.openOrderDetailActivity(model: OrderListModel) {
    val intent = Intent(this, OrderDetailActivity::class.java)
    intent.putExtra("model", model)
    this.startActivity(intent)
}
