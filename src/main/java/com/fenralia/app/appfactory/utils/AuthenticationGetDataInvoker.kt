/*
 * Builds a receiver handler around the callback once. Each getAuthentication call then forwards
 * server-formatted device details to DataInvokeUtil.getPictureCaptcha, together with that handler
 * and a fresh BaseMessageReciver.
 */
package com.fenralia.app.appfactory.utils

import android.content.Context

import com.fenralia.app.model.BaseDataReciverHandler
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.model.news.BaseMessageReciver
import com.fenralia.app.user.utils.DeviceInfo
import com.fenralia.app.util.DataInvokeUtil
import com.fenralia.app.utils.BaseDataInvoker

class AuthenticationGetDataInvoker(callBack: DataInvokeCallBack<BaseMessageReciver>): BaseDataInvoker<BaseMessageReciver>() {

    init {
        dataReciver = BaseDataReciverHandler(callBack)
    }

    fun getAuthentication(context: Context) {
        val device = DeviceInfo.getDeviceInfo(context)
        // Takes no user input; only the device details go out with the request.
        DataInvokeUtil.getPictureCaptcha(device.getDeviceInfo4Server(),dataReciver, BaseMessageReciver())
    }
}
