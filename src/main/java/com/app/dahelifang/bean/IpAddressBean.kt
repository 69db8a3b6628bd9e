/*
 * Holds an IP address with its city, region and integer county code; as a data class, equality
 * compares all four fields.
 */
package com.app.dahelifang.bean

data class IpAddressBean(
    val city: String,
    val county_code: Int,
    val ip: String,
    val region: String
)
