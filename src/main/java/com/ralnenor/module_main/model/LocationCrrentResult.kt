/*
 * Wrapper that nests one LocationCrrentModel under the key result.
 */
package com.ralnenor.module_main.model

data class LocationCrrentResult(
    val result: LocationCrrentModel
)
