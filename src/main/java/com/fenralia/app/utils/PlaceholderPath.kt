package com.fenralia.app.utils

import android.content.Context

/** Keeps the url of a placeholder picture the server configures (loading, network, noContent) under its name. */
fun savePlaceholderPath(context: Context, name: String, url: String?) {
    context.getSharedPreferences("placeholder", Context.MODE_PRIVATE).edit().putString(name, url).apply()
}
