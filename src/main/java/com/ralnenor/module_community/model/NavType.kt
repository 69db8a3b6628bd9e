/*
 * Maps navigation entry kinds to the type numbers the server sends.
 */
package com.ralnenor.module_community.model

/**
 * 社区导航类型，value 为接口 navigations[].type
 */
enum class NavType(val value: Int) {
    CIRCLE(1), POST(2), URL(3), ARTICLE(4), MORE(5)
}
