/*
 * Region entry with an id, a merged name and a plain name.
 */
package com.ralnenor.module_main.model

data class Region(val re_id: Int, val re_merger_name: String, val re_name: String)
