package com.ralnenor.module_main.activity

/**
 * Request code for picking a cover.
 */
private const val REQUESTCODE_COVER = 5
