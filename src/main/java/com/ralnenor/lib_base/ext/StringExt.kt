/*
 * Returns the last four characters, the whole string if four or shorter, and empty for null.
 */
package com.ralnenor.lib_base.ext

val String?.getLastFour: String
    get() = if (this != null && this.length > 4) {
        this.substring(this.length - 4, this.length)
    } else this ?: ""
