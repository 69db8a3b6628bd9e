/*
 * One-flag event; reassigning isClear changes its equality and hashCode.
 */
package com.ralnenor.module_main.model

data class ClearPositionEvent(var isClear: Boolean)
