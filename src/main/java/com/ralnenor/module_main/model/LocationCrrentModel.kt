/*
 * Location data holding an address, its components, formatted addresses, coordinates and ad info.
 */
package com.ralnenor.module_main.model

data class LocationCrrentModel(
    val address: String,
    val address_component: AddressComponent,
    val formatted_addresses: FormattedAddresses,
    val location: Location,
    val ad_info: AdInfo
)
