/*
 * Holds a layout ID, an optional ViewModel variable ID and extra binding variables keyed by
 * variable ID.
 */
package com.ralnenor.lib_base.config

import android.util.SparseArray

/**
 * DataBinding配置：布局资源ID与ViewModel变量ID
 */
data class DataBindingConfig(var layout: Int, var vmVariableId: Int = 0 ){
    val bindingParams: SparseArray<Any> = SparseArray()

    fun addBindingParam(variableId: Int, objects: Any): DataBindingConfig {
        // The first value put for an ID is kept; a later add for the same ID is ignored.
        if (bindingParams.get(variableId) != null) {
            return this
        }
        bindingParams.put(variableId, objects)
        return this
    }
}
