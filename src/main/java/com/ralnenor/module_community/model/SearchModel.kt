/*
 * Holds recent community search terms, newest first, in one shared list; initHistory loads it from
 * a JSON array in preferences and saveHistory writes it back, so added terms persist only after
 * saving.
 */
package com.ralnenor.module_community.model

import com.ralnenor.lib_base.utils.getPreferencesString
import com.ralnenor.lib_base.utils.putPreferencesString
import com.ralnenor.lib_base.utils.removePreferencesString
import org.json.JSONArray

val history: ArrayList<String> = arrayListOf()

fun initHistory() {
    history.clear()
    JSONArray(getPreferencesString("search_community_history", "[]")).let {
        for (i in 0 until it.length()) {
            history.add(it.get(i).toString())
        }
    }
}

fun saveHistory() {
    putPreferencesString("search_community_history", JSONArray(history).toString())
}

fun clearHistory() {
    removePreferencesString("search_community_history")
}

fun addHistory(content: String, deleteIndex: Int = Int.MIN_VALUE) {
    var deleteIndex = deleteIndex
    // Out-of-range index: fall back to removing an existing duplicate entry
    if (deleteIndex < 0 || deleteIndex >= history.size) {
        deleteIndex = history.indexOf(content)
    }

    // indexOf gives -1 when the term is absent, so nothing is removed; e.g. [a, b] plus b becomes
    // [b, a].
    if (deleteIndex > -1) {
        history.removeAt(deleteIndex)
    }
    history.add(0, content)

    // Caps the list at ten, dropping the oldest entries from the end.
    while (history.size > 10) {
        history.removeLast()
    }
}
