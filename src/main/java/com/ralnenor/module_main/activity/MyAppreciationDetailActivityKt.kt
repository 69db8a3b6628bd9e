/*
 * Opens the appreciation detail screen from any activity, storing the model under the "model"
 * extra that the screen reads back.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import com.ralnenor.module_main.model.MyAppreciativeModel

fun Activity.openMyAppreciationDetailActivity(model: MyAppreciativeModel) {
    val intent = Intent(this, MyAppreciationDetailActivity::class.java)
    intent.putExtra("model", model)
    startActivity(intent)
}
