/*
 * Supplies a LoadSir Transport that fills the empty-state layout's R.id.text_empty TextView with a
 * fixed message, doing nothing when that view is absent.
 */
package com.ralnenor.module_community.fragment

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralnenor.module_main.R
import com.kingja.loadsir.core.Transport

internal object EmptyTransport : Transport {
    override fun order(context: Context?, view: View?) {
        (view?.findViewById(R.id.text_empty) as TextView?)?.run {
            text = "暂无数据"
        }
    }
}
