/*
 * Data class of click parameters; every field has a default, so callers pass only what they need.
 */
package com.ralnenor.module_main.adapter

data class OnMultiItemClick(
	val type : Int = 0,
	val id : Int? = null,
	val n_type : Int? = null,
	val channel : Int  = 0,

	val hotTitle : String? = null,
	val refreSourceId : String? = null,
	val title : String? = null

)
