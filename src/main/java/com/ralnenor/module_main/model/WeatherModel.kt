package com.ralnenor.module_main.model

/**
 * 实时天气(/api/weather/getNow)：now 为当前天气
 */
class WeatherModel(val now: Now? = null) {
    /**
     * @param text 天气描述
     * @param temp 温度
     * @param windDir 风向
     * @param windScale 风力等级
     * @param icon 天气图标代码
     */
    class Now(
        val text: String? = null,
        val temp: String? = null,
        val windDir: String? = null,
        val windScale: String? = null,
        val icon: Int? = null
    )
}
