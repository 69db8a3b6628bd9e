package com.ralnenor.lib_network.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Forwards every value of [liveData] and detaches it once the request has completed.
 */
fun <T:Any> MediatorLiveData<ResultData<T>>.addSource(liveData: LiveData<ResultData<T>>){
    addSource(liveData,object :Observer<ResultData<T>>{
        override fun onChanged(value: ResultData<T>) {
            // Identity check on the enum; the COMPLETE value itself is still forwarded after the
            // source is detached, so observers see the final state.
            if (value.requestStatus === RequestStatus.COMPLETE) {
                removeSource(liveData)
            }
            this@addSource.value = value
        }
    })
}
