/*
 * Turns timestamps into display strings and millisecond values. Server date strings are all parsed
 * with one shared pattern after "T" becomes a space, then 8 hours are added before use.
 * getStringTime picks a relative label by age and falls back to a yyyy-MM-dd date after three
 * days.
 */
package com.ralnenor.module_community.util

import me.shouheng.utils.ktx.format
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 获取字符串时间
 *
 * @param longTime 距离1970年1月1日0点的毫秒值
 * @return 字符串时间
 */
fun getStringTime(longTime:Long): String {
    val timeExpired = System.currentTimeMillis() - longTime // 时间差
    if (timeExpired < 3 * MINUTE) { //小于3分钟
        return "刚刚"
    } else if (timeExpired < HOUR) { //小于1小时
        // Example: an age of 330,000 ms gives 330000 / 60000 = 5, which is shown as 5分钟前.
        val minute = Math.ceil((timeExpired / MINUTE).toDouble())
            .toInt() //强制转换为int类型
        return minute.toString() + "分钟前"
    } else if (timeExpired < DAY) { // 大于1小时，小于1天
        val hour = Math.ceil((timeExpired / HOUR).toDouble())
            .toInt() //强制转换为int类型
        return hour.toString() + "小时前"
    } else if (timeExpired < 3 * DAY) { //大于1天，小于3天
        val day = Math.ceil((timeExpired / DAY).toDouble())
            .toInt() //强制转换为int类型
        return day.toString() + "天前"
    } else { //大于3天显示具体的时间
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(Date(longTime))
    }
}

fun getStringTimeByString(dateTime:String): String {
    // An empty string yields an empty label. Any other text that does not match the pattern makes
    // parse throw ParseException.
    return if(dateTime.isNotEmpty()){
        getStringTime(
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                    .parse(dateTime.replace("T", " ").replace("\\+0000", ""))
                .time+(1000*60*60*8)//时区差，加8小时
        )
    }else{
        ""
    }
}

//根据string返回时间差
@Throws(ParseException::class)
fun timeDiffNow(dateTime:String?):Long{
        // A null date compares the clock with itself, giving about zero. A future date gives a
        // positive result and a past date a negative one.
        return (dateTime?.let {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(dateTime.replace("T", " ").replace("\\+0000", "")).time+(1000*60*60*8)
        }?:System.currentTimeMillis())-System.currentTimeMillis()
}

fun  getStringByNetTime(dateTime: String, format:SimpleDateFormat):String{
    return Date(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(dateTime.replace("T", " ").replace("\\+0000", "")).time+(1000*60*60*8)).format(format)
}

fun  getLongTime(dateTime: String):Long{
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(dateTime.replace("T", " ").replace("\\+0000", "")).time+(1000*60*60*8)
}

const val SECOND = 1000 // 1秒
const val MINUTE = 60 * SECOND // 1分钟
const val HOUR = 60 * MINUTE // 1小时
/**
 * All units are in milliseconds, so DAY is 86,400,000.
 */
const val DAY = 24 * HOUR // 1天
