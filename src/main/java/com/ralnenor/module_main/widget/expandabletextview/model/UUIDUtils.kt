/*
 * Gives a new random UUID string on each call, in the standard hyphenated form.
 */
package com.ralnenor.module_main.widget.expandabletextview.model

import java.util.UUID

/**
 * 随机 UUID
 */
object UUIDUtils {
    fun getUuid(): String = UUID.randomUUID().toString()
}
