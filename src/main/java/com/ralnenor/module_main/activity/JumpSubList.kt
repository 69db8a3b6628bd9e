/*
 * Passes "id" and "title" extras, putting 0 in place of a null id and an empty string in place of
 * a null title.
 */
package com.ralnenor.module_main.activity

import android.content.Context
import android.content.Intent

/**
 * 打开一站式服务的子服务列表页，标题为 title
 */
fun Context.jumpSubList(id: Int?, title: String?) {
    startActivity(Intent(this, OneStepServiceSubListActivity::class.java).apply {
        putExtra("id", id ?: 0)
        putExtra("title", title ?: "")
    })
}
