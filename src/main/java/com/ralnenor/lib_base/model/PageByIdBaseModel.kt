/*
 * Open base model with one overridable request id that defaults to an empty string.
 */
package com.ralnenor.lib_base.model

open class PageByIdBaseModel(open var requestId: String = "")
