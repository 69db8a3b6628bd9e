/*
 * Lists four ad layouts, each with a string value equal to its constant name and an integer type
 * from 0 to 3.
 */
package com.ralnenor.module_main.model

enum class AdStyleType(val value: String, val type: Int) {
    HORIZONTAL_VIDEO("HORIZONTAL_VIDEO", 0), //横版视频
    HORIZONTAL_BIG_PICTURE("HORIZONTAL_BIG_PICTURE", 1), //横版大图
    HORIZONTAL_SMALL_PICTURE("HORIZONTAL_SMALL_PICTURE", 2), //横版小图
    HORIZONTAL_THREE_SMALL_PICTURE("HORIZONTAL_THREE_SMALL_PICTURE", 3), //横版三小图
}
