package com.fenralia.app.nav2.toolbar

import android.view.View
import android.widget.Toast
import com.fenralia.app.reslib.model.TopBarItem

/** The top bar's voice-helper button; no voice helper is part of this build, so it says so. */
class VoiceClickListener(val bar: TopBarItem, val toolBar: HqySbToolBar, val fragment: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        Toast.makeText(v.context, "语音助手暂不可用", Toast.LENGTH_SHORT).show()
    }
}
