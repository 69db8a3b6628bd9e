/*
 * Mutable event that pairs a live flag with the videoNId value.
 */
package com.ralnenor.module_main.model

data class SetLivingDataEvent(var isLiving: Boolean, var videoNId: Int)
