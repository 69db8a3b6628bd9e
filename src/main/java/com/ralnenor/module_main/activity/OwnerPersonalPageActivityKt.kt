/*
 * Starts OwnerPersonalPageActivity from any Activity with a plain intent that carries no extras.
 */
@file:JvmName("OwnerPersonalPageActivityKt")

package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 * 跳转到我的个人中心
 */
fun Activity.startOwnerPageActivity(){
    val intent = Intent(this, OwnerPersonalPageActivity::class.java)
    startActivity(intent)
}
