/*
 * Captures Map<String, String> as a Gson TypeToken, so deserialization keeps both generic type
 * arguments.
 */
package com.fenralia.app.msg

import com.google.gson.reflect.TypeToken

internal class LoadNewCountTypeToken internal constructor() :
    TypeToken<Map<String, String>>()
