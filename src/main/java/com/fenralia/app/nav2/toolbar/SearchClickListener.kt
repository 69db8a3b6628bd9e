package com.fenralia.app.nav2.toolbar

import android.view.View
import com.fenralia.app.nav2.startActivity
import com.fenralia.app.reslib.model.TopBarItem

/** The top bar's search box or button: opens the search screen. */
class SearchClickListener(val bar: TopBarItem, val toolBar: HqySbToolBar, val fragment: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity("com.fenralia.app.appfactory.activity.search.SearchActivity")
    }
}
