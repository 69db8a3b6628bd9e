/*
 * Puts a fixed prompt inviting users to join the discussion into the empty-state view's text field
 * whenever LoadSir shows that view.
 */
package com.ralnenor.module_main.fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralnenor.module_main.R
import com.kingja.loadsir.core.Transport

internal object EmptyViewTransport : Transport {
    override fun order(context: Context?, view: View?) {
        view?.findViewById<TextView>(R.id.text_empty)?.text = "还在等什么，快来参与讨论吧~"
    }
}
