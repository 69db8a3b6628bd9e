package com.ralnenor.lib_base.config

import java.lang.annotation.Inherited

/**
 * Activity配置：是否注册EventBus，loading是否可取消
 */
@Inherited
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ActivityConfiguration(val useEventBus: Boolean = true, val loadingCancel: Boolean = true)
