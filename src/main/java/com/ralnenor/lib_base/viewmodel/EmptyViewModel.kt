package com.ralnenor.lib_base.viewmodel

import android.app.Application

/**
 * 无数据页面使用的ViewModel
 */
class EmptyViewModel(application: Application) : BaseViewModel(application)
