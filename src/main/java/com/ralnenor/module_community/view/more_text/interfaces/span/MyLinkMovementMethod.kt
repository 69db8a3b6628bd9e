package com.ralnenor.module_community.view.more_text.interfaces.span

import android.text.method.LinkMovementMethod

/**
 * The movement method that lets the links of a ListTextView's text take taps.
 */
class MyLinkMovementMethod : LinkMovementMethod() {
    companion object {
        val instance: MyLinkMovementMethod by lazy { MyLinkMovementMethod() }
    }
}
