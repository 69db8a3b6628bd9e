/*
 * Splits a count of seconds into days, hours, minutes and seconds, each written to its own
 * TextView, and hides the day view when there are no whole days.
 */
package com.ralnenor.module_main.widget

import android.widget.TextView

import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible

/**
 * 直播时间倒计时
 */
fun liveDescCountTime(ms: Long, tvDay: TextView, tvHour: TextView, tvMinutes: TextView, tvSeconds: TextView) {
    // For example, 90061 gives "1天 ", "01", "01", "01".
    val second = ms % 60
    val minute = ms / 60 % 60
    val hour = ms / 60 / 60 % 24
    val day = ms / 60 / 60 / 24

    if (day > 0) {
        tvDay.visible()
        tvDay.text = "${day}天 "
    }else {
        tvDay.gone()
    }

    var strHour = ""
    // Values 1 to 9 get a leading zero and 0 becomes "00". The modulo keeps hours below 24.
    strHour += if (hour > 9) {
        "$hour"
    }else if (hour > 0){
        "0$hour"
    }else {
        "00"
    }
    tvHour.text = strHour

    var strMinutes = ""
    strMinutes += if (minute > 9) {
        "$minute"
    }else if (minute > 0){
        "0$minute"
    }else {
        "00"
    }
    tvMinutes.text = strMinutes

    tvSeconds.text =  if (second > 9) {
        "$second"
    }else if (second > 0){
        "0$second"
    }else {
        "00"
    }
}
