package com.fenralia.app.fbnavsk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.initTableViewBody(nav: SecondNav) {

    // The UI runnable is posted only after initTableViewResult has finished, because await
    // suspends until it completes.
    val loadDataSync =
        this@initTableViewBody.async {
            initTableViewResult(nav)
        }

    loadDataSync.await()

    nav.requireActivity()
        .runOnUiThread(InitTableViewRunnable(this))

}
