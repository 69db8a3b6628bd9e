/*
 * Gives the feed list a half-screen empty view whose text depends on login: "no content yet" when
 * logged in, otherwise a prompt to log in.
 */
package com.ralnenor.module_main.fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralnenor.lib_base.ext.height
import com.ralnenor.lib_base.ext.screenHeight
import com.ralnenor.module_main.R
import com.ralnenor.module_main.manager.isLogin
import com.kingja.loadsir.core.Transport

internal object MineLikeFeedEmptyTransport : Transport {
    override fun order(context: Context?, view: View) {
        view.height(screenHeight() / 2)
        val textView = view.findViewById<TextView>(R.id.text_empty)
        textView?.text = if (isLogin()) "暂无内容" else "登录后发现更多精彩哦"
    }
}
