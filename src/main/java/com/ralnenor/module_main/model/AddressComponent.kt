/*
 * Immutable address breakdown from nation down to street and street_number, all non-null strings.
 */
package com.ralnenor.module_main.model

data class AddressComponent(
    val city: String,
    val district: String,
    val nation: String,
    val province: String,
    val street: String,
    val street_number: String
)
