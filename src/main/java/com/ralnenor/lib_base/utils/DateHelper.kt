package com.ralnenor.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 时间戳 格式化时间
 * @param time [Long] 时间戳
 * @param pattern [String] 时间格式 text: yyyy-MM-dd HH:mm:ss
 * @return  [String] 结果
 */
fun formatTime(millis: Long = System.currentTimeMillis(), pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
    // A new formatter is built on every call because SimpleDateFormat is not thread-safe.
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    return formatter.format(Date(millis))
}

/**
 * 根据时间 获取 时间戳，解析失败时返回当前时间
 * @return Long
 */
fun getTimeStamp(date: String, pattern: String): Long {
    return try {
        // If the text does not match the pattern, the exception is caught below.
        SimpleDateFormat(pattern, Locale.getDefault()).parse(date).time
    } catch (e: Exception) {
        e.printStackTrace()
        // On failure the current time is returned, so callers cannot tell a bad input from "now".
        System.currentTimeMillis()
    }
}

/**
 * 在一个设备上有效，多个设备可能会不一样
 * @param millis Long
 * @param timeZone TimeZone
 * @return Long
 */
private fun millis2Days(millis: Long, timeZone: TimeZone): Long {
    // Adds the zone offset, then floors to whole local days. For example, at UTC+8, 16:00 UTC
    // becomes the next local day.
    return (millis + timeZone.getOffset(millis)) / (24 * 60 * 60 * 1000)
}

/**
 * 是否是同一天
 * @param millis1 Long
 * @param millis2 Long
 * @return Boolean
 */
fun isSameDay(millis1: Long, millis2: Long): Boolean {
    val interval = millis1 - millis2
    // Without the 24-hour check, day numbers alone would still decide the result; the check is
    // only a quick exit for gaps of a day or more.
    return Math.abs(interval) < 86400000 &&
            millis2Days(
                millis1,
                TimeZone.getDefault()
            ) ==
            millis2Days(
                millis2,
                TimeZone.getDefault()
            )
}
