package com.fenralia.app.fbnavsk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.initTableViewBody(nav: SecondNav) {

    // The UI runnable is posted only after the column editor is filled (setDataAndLog), because
    // await suspends until it completes.
    val loadDataSync =
        this@initTableViewBody.async {
            setDataAndLog(InitTableView(nav))
        }

    loadDataSync.await()

    nav.requireActivity()
        .runOnUiThread(InitTableRunnable(InitTableView(nav)))

}
