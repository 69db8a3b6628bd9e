/*
 * Immutable pair of yesterday and total values, both kept as non-null strings.
 */
package com.ralnenor.module_main.model

data class AppreciativeIncomeModel(
        val yesterday: String,
        val total: String
)
