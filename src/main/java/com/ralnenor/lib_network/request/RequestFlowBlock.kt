/*
 * Runs the owner's dsl and emits its return value into the given collector.
 */
package com.ralnenor.lib_network.request

import kotlinx.coroutines.flow.FlowCollector

internal class RequestFlowBlock(
    private val owner: SimpleCacheRequest
) {

    suspend operator fun invoke(emit: FlowCollector<Any?>) {
        emit.emit(owner.dsl.invoke())
    }

}
