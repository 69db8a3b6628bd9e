package com.fenralia.app.fbnavsk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadColumnEditor(nav: SecondNav) {

    // The UI runnable is posted only after the column editor is filled (setDataAndLog), because
    // await suspends until it completes.
    val loadDataSync =
        this@loadColumnEditor.async {
            setDataAndLog(ColumnEditorPage(nav))
        }

    loadDataSync.await()

    nav.requireActivity()
        .runOnUiThread(ShowColumnEditorRunnable(ColumnEditorPage(nav)))

}
