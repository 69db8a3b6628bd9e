package com.ralnenor.module_main.model

/**
 * Based at 100000, these types are kept apart from smaller view-type numbers.
 */
const val AD_MAIN_TYPE_BIG_PICTURE = 100000
const val AD_MAIN_TYPE_VIDEO = AD_MAIN_TYPE_BIG_PICTURE + 1
const val AD_MAIN_TYPE_THREE_PICTURE = AD_MAIN_TYPE_BIG_PICTURE + 2
const val AD_MAIN_TYPE_ONE_PICTURE = AD_MAIN_TYPE_BIG_PICTURE + 3

/**
 * Ad model; its fields come with the screens that read them.
 */
class AdModel
