package com.fenralia.app.nav2.toolbar

import android.view.View
import com.fenralia.app.reslib.model.TopBarItem

/** A points control of the top bar: its view and its configuration (the kind of points it shows). */
class IntegralMod(val view: View, val bar: TopBarItem?)
