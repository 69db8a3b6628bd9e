package com.ralnenor.lib_base.event

/**
 * 置灰事件
 */
class SetFragmentGrayColorEvent(val isGray: Boolean)
