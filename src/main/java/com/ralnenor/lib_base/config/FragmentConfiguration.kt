package com.ralnenor.lib_base.config

import java.lang.annotation.Inherited

/**
 * Fragment配置：是否注册EventBus，是否懒加载
 */
@Inherited
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class FragmentConfiguration(val useEventBus: Boolean = true, val isLazyLoad: Boolean = true, val loadingCancel: Boolean = true)
