package com.ralnenor.lib_common.dialog.commoninput

/**
 * The trailing underscore is part of the value.
 */
const val INPUT_DIALOG_CONTENT = "INPUT_DIALOG_CONTENT_"
