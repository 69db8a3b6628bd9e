package com.fenralia.app.nav2

import com.jeremyliao.liveeventbus.LiveEventBus

/** The name of the event by which the top bars show the signed-out user's icons. */
const val NO_LOGIN_UI = "toolbar_no_login_ui"

/**
 * Asks the top bars to show the signed-out user's icons (the member and points controls).
 */
fun noLoginUI() {
    LiveEventBus.get<Boolean>(NO_LOGIN_UI).post(true)
}
