/*
 * Maps each live stage to the integer code in value, numbered 1 through 4.
 */
package com.ralnenor.module_main.model

enum class LiveDetailStatus(val value: Int) {

    /**
     * 直播预告
     */
    LIVING_NOTICE(1),

    /**
     * 直播中
     */
    LIVING(2),

    /**
     * 直播结束
     */
    LIVING_FINISH(3),

    /**
     * 直播回放
     */
    LIVING_PLAYBACK(4)

}
