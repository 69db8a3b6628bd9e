/*
 * List types passed by the publish fragment to the view model.
 */
package com.ralnenor.module_main.fragment

const val TYPE_VERIFYING = 5
const val TYPE_VERIFY_FAILED = 6
const val TYPE_PUBLISHED = 7
const val TYPE_PRIVATE = 4//私密
