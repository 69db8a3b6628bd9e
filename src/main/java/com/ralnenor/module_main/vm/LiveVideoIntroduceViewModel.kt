package com.ralnenor.module_main.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel

/**
 * 直播简介页的 ViewModel：简介与标题由页面的 setData 给出，不发请求
 */
class LiveVideoIntroduceViewModel(application: Application) : BaseViewModel(application)
