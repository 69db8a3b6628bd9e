/*
 * Holds four stream addresses, one per variant, as non-null strings.
 */
package com.ralnenor.module_main.model

data class LiveVideoDefinition(
        val default: String,
        val fluent: String,
        val flv: String,
        val hd: String
)
