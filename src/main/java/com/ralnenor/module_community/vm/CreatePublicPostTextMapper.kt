/*
 * Wraps cached data as a successful ResultData, flagged true, for use as a LiveData map function.
 */
package com.ralnenor.module_community.vm

import androidx.arch.core.util.Function
import com.ralnenor.lib_network.request.ResultData

object CreatePublicPostTextMapper : Function<Any?, ResultData<Any?>> {
    /****
     * 把缓存数据包装成成功的 ResultData（主线程分发）
     * ResultData 这个类就是对返回给ViewModel 分类的封装器
     */
    override fun apply(resultData: Any?): ResultData<Any?> {
        return ResultData.success(resultData, true)
    }
}
