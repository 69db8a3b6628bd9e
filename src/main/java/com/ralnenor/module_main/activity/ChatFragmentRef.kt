/*
 * Returns a mutable reference to the activity's chatFragment property, for reading or reassigning.
 */
package com.ralnenor.module_main.activity

import com.ralnenor.module_main.fragment.LiveVideoChatFragment
import kotlin.reflect.KMutableProperty0

fun LiveVideoDetailActivity.chatFragmentRef(): KMutableProperty0<LiveVideoChatFragment> {
    return this::chatFragment
}
