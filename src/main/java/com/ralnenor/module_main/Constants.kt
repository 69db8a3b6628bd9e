/*
 * Declares WX_APP_ID as a compile-time constant string for use anywhere in this module.
 */
package com.ralnenor.module_main

const val WX_APP_ID = "WX_APP_ID_PLACEHOLDER"
