/*
 * Returns a mutable reference to the activity's currentLivingInfo property.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.module_main.model.LiveModel
import kotlin.reflect.KMutableProperty0

fun LiveVideoDetailActivity.currentLivingInfoRef(): KMutableProperty0<LiveModel> {
    return this::currentLivingInfo
}
