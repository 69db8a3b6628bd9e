/*
 * Pairs two nullable, reassignable observable lists, totalListData and nowListData, both null by
 * default.
 */
package com.ralnenor.lib_base.viewmodel

import androidx.databinding.ObservableList

data class BaseListData<D>(var totalListData: ObservableList<D>? = null, var nowListData: ObservableList<D>? = null)
