/*
 * Immutable latitude and longitude pair of Doubles, compared by value.
 */
package com.ralnenor.module_main.model

data class Location(
    val lat: Double,
    val lng: Double
)
