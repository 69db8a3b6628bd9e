package com.ralnenor.module_main.model

/**
 * A province of the area list (assets province.json): its cities, each with its areas.
 */
class ProvinceBean(
    val name: String = "",
    val city: List<City> = emptyList()
) {
    class City(
        val name: String = "",
        val area: List<String> = emptyList()
    )
}
