/*
 * Maps any input value into a successful ResultData, passing true as the second argument.
 */
package com.ralnenor.module_main.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

public val postCertInfoMapper: Function<Any?, ResultData<Any?>> =
    Function { input -> ResultData.success(input, true) }
