/*
 * Registers nav as the column editor's change and channel-select listener, shows mShowEdit with
 * nav as its click listener, looks up expand_Btn, and then refreshes the tab data.
 */
package com.fenralia.app.fbnavsk

import android.view.View
import android.widget.ImageView
import com.fenralia.app.assembly.util.Utility
import com.fenralia.app.newsmodule.R

class ShowColumnEditorRunnable(private val owner: ColumnEditorPage) : Runnable {
    override fun run() {
        owner.nav.mEditColumnView?.setOnChangeListener(owner.nav)
        owner.nav.mEditColumnView?.setOnChannelSelectLisener(owner.nav)
        owner.nav.mShowEdit?.visibility = View.VISIBLE
        owner.nav.mShowEdit?.setOnClickListener(owner.nav)
        // The nullable cast turns a missing view into null, but a view that is not an ImageView
        // throws.
        owner.nav.expand_Btn = Utility.findViewById(owner.nav.mRootView, R.id.expand_Btn) as ImageView?
        owner.nav.setTabLayoutData()
    }
}
