package com.ralnenor.module_community.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel

/**
 * 圈子介绍页（内容由页面自己填写）
 */
class CommunityIntroduceViewModel(application: Application) : BaseViewModel(application)
