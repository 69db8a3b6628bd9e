package com.ralnenor.lib_network.request

import okhttp3.Interceptor

/** 额外的拦截器，NewRetrofitHelper 依次加在公共参数与日志拦截器之后 */
val interceptors: MutableList<Interceptor> = mutableListOf()
