/*
 * Opens OtherFollowActivity for a user id and list type by storing both in the intent under that
 * activity's keys.
 */
@file:JvmName("OtherFollowActivityKt")

package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent

/**
 * 跳转到其他人的关注或者粉丝页面
 */
fun Activity.startFollowFansActivity(type:Int,target_id:Int){
    val intent = Intent(this, OtherFollowActivity::class.java)
    intent.putExtra(OtherFollowActivity.TARGET_ID,target_id)
    intent.putExtra(OtherFollowActivity.TYPE,type)
    startActivity(intent)

}
