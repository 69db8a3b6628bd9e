/*
 * Declares a list view model over LastestPostsModel items that also holds a mutable String
 * LiveData.
 */
package com.ralnenor.module_community.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_community.model.LastestPostsModel

class LastestPostsViewModel(application: Application):BaseListViewModel<LastestPostsModel>(application) {
    var liveData = MutableLiveData<String>()
get

    /**
     * Reads liveData through a getter on each access, so reassigning liveData changes what this
     * returns.
     */
    private val mutableLiveData: MutableLiveData<String>
        get() = liveData

    override fun load(vararg params: Any?) {
        TODO("Not yet implemented")
    }
}
