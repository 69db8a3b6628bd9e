/*
 * Wraps the given callback in a receiver handler when constructed. Each check then sends a
 * user-entered verify string plus server-formatted device details through
 * DataInvokeUtil.checkPictureCaptcha, and the reply comes back through that handler.
 */
package com.fenralia.app.appfactory.utils

import android.content.Context

import com.fenralia.app.model.BaseDataReciverHandler
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.model.news.BaseMessageReciver
import com.fenralia.app.user.utils.DeviceInfo
import com.fenralia.app.util.DataInvokeUtil
import com.fenralia.app.utils.BaseDataInvoker

class AuthenticationCheckDataInvoker(callBack: DataInvokeCallBack<BaseMessageReciver>): BaseDataInvoker<BaseMessageReciver>() {

    init {
        // Set in init so the handler exists before any check call passes it on.
        dataReciver = BaseDataReciverHandler(callBack)
    }

    fun checkAuthentication(verify:String,context: Context) {
        val device = DeviceInfo.getDeviceInfo(context)
        DataInvokeUtil.checkPictureCaptcha(verify,device.getDeviceInfo4Server(),dataReciver, BaseMessageReciver())
    }
}
