/*
 * Wraps a single non-null count, held as a String rather than a number.
 */
package com.ralnenor.module_main.model

class MessageNum (
    val count: String
)
