/*
 * Wraps a mutable ArrayList of LocalItem entries as one result value.
 */
package com.ralnenor.module_main.model

data class PoiResult(val data: ArrayList<LocalItem>)
