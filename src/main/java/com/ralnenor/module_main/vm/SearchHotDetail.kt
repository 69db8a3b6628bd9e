/*
 * Shortcut that calls getSearchDetail on apiService() and returns its result.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

suspend inline fun searchHotDetail() = apiService().getSearchDetail()
