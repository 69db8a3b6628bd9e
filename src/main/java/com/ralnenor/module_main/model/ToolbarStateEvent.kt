/*
 * Mutable single-flag event that holds whether the toolbar is shown.
 */
package com.ralnenor.module_main.model

data class ToolbarStateEvent(var isShow: Boolean)
