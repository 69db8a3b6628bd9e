/*
 * Fetches location data through locationRecService and posts each result to its own LiveData. The
 * three calls are independent: coordinate lookup, nearby POIs and keyword search. Each call starts
 * its own coroutine, so repeated calls can overlap and the last response to finish wins.
 */
package com.ralnenor.module_main.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.module_main.model.Location
import com.ralnenor.module_main.model.LocationCrrentResult
import com.ralnenor.module_main.model.PoiResult
import com.ralnenor.module_main.net.locationRecService

import kotlinx.coroutines.launch

class SearchLocationModel(application: Application) : BaseViewModel(application) {

    var locationLiveData = MutableLiveData<LocationCrrentResult>()

    fun location(loc: Location) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Sends the coordinate as "lat,lng", for example 34.7 and 113.6 become "34.7,113.6".
            val result = locationRecService().location(loc.lat.toString() + "," + loc.lng.toString())
            // postValue can be called from any thread, and observers receive only the latest
            // value.
            locationLiveData.postValue(result)
        }
    }

    var poiLiveData = MutableLiveData<PoiResult>()

    fun poi(loc: Location) {
        viewModelScope.launch {
            val result =
                locationRecService().poi("nearby(" + loc.lat.toString() + "," + loc.lng.toString() + ",1000)")
            poiLiveData.postValue(result)
        }
    }

    var searchLiveData = MutableLiveData<PoiResult>()
    fun search(key: String, region: String) {
        viewModelScope.launch {
            // falls back to a default city when no region is given
            val result = locationRecService().search(region ?: "郑州市", key)
            searchLiveData.postValue(result)
        }
    }


}
