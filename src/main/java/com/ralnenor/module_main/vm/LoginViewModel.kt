package com.ralnenor.module_main.vm

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.jpush.android.api.JPushInterface
import com.ralnenor.lib_base.utils.putPreferencesBoolean
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.module_main.bean.UserInfoBean
import com.ralnenor.module_main.manager.loginSuccess
import com.ralnenor.module_main.manager.setUserToken
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : UserBindVM(application) {

    fun sendMsg(phoneNumber: String, onSuccess: () -> Unit, onFail: (msg: String) -> Unit) {
        val action = com.ralnenor.lib_network.request.RequestAction<Any>()
        action.api { mainApi.sendMsg(phoneNumber) }
        viewModelScope.launch {
            val result = action.request()
            if (result.isSuccess) onSuccess() else onFail(result.msg)
        }
    }

    private fun setDeviceId() {
        // Push is resumed on every login, so reporting below sends is_allow_push as 1.
        JPushInterface.resumePush(getApplication())
        // Waits until JPush has assigned a registration id, then reports it
        Thread {
            // Busy-waits on a background thread with no sleep or timeout; if JPush never assigns a
            // registration id, this thread spins forever and keeps a core busy.
            while (JPushInterface.getRegistrationID(getApplication()) == null) {
                continue
            }
            Log.d("LoginViewModel", "开启推送并上报服务器推送id=${JPushInterface.getRegistrationID(getApplication())}")
            Log.d("LoginViewModel", "上报推送设备接口")
            // The id is read again here rather than kept from the loop, so the logged and reported
            // values come from separate calls.
            val map = mutableMapOf(
                "registration_id" to JPushInterface.getRegistrationID(getApplication()),
                "is_allow_push" to 1
            )
            val action = com.ralnenor.lib_network.request.RequestAction<Any>()
            action.api { mainApi.setDeviceId(map) }
            // The network call is handed back to viewModelScope, so the report is dropped if the
            // ViewModel is cleared before the id appears.
            viewModelScope.launch { action.request() }
        }.start()
    }

    fun captchaLogin(phoneNumber: String, code: String) {
        val action = com.ralnenor.lib_network.request.RequestAction<com.ralnenor.module_main.bean.UserInfoBean>()
        action.api { mainApi.captchaLogin(phoneNumber, code) }
        viewModelScope.launch {
            // Success hands the token to getUserInfo, which alone posts the final result to this
            // LiveData.
            val result = action.request()
            if (result.isSuccess) getUserInfo(result.data?.token, captchaLoginLiveData)
            else captchaLoginLiveData.postValue(false to result.msg)
        }
    }

    val captchaLoginLiveData = MutableLiveData<Pair<Boolean, String>>()

    fun passwordLogin(phoneNumber: String, password: String) {
        val action = com.ralnenor.lib_network.request.RequestAction<com.ralnenor.module_main.bean.UserInfoBean>()
        action.api { mainApi.passwordLogin(phoneNumber, password) }
        viewModelScope.launch {
            val result = action.request()
            if (result.isSuccess) getUserInfo(result.data?.token, passwordLoginLiveData)
            else passwordLoginLiveData.postValue(false to result.msg)
        }
    }

    val passwordLoginLiveData = MutableLiveData<Pair<Boolean, String>>()

    fun cellphoneAuthLogin(token: String, carrier: String) {
        val action = com.ralnenor.lib_network.request.RequestAction<com.ralnenor.module_main.bean.UserInfoBean>()
        action.api { mainApi.cellphoneAuthLogin(token, carrier) }
        viewModelScope.launch {
            val result = action.request()
            if (result.isSuccess) getUserInfo(result.data?.token, authLoginLiveData)
            else authLoginLiveData.postValue(false to result.msg)
        }
    }

    val authLoginLiveData = MutableLiveData<Pair<Boolean, String>>()

    fun appAuthLogin(
        open_id: String,
        type: String,
        bindCallback: () -> Unit,
    ) {
        val action = com.ralnenor.lib_network.request.RequestAction<com.ralnenor.module_main.bean.aura.AppAuthLoginResultBean>()
        action.api { mainApi.appAuthLogin(open_id, type) }
        viewModelScope.launch {
            val result = action.request()
            if (!result.isSuccess) {
                appAuthLoginLiveData.postValue(false to result.msg)
            } else if (result.data?.token.isNullOrEmpty()) {
                bindCallback()
            } else {
                getUserInfo(result.data?.token, appAuthLoginLiveData)
            }
        }
    }

    val appAuthLoginLiveData = MutableLiveData<Pair<Boolean, String>>()

    /*第三方登录获取token后同步调用该函数*/
    fun getUserInfo(token: String?, livedata: MutableLiveData<Pair<Boolean, String>>) {
        // A null or empty token ends the login with a failure message and touches no stored state.
        if (token.isNullOrEmpty()) {
            livedata.postValue(false to "获取token失败")
            return
        }
        // Login state, token, push registration and the channel-refresh flag are all set before
        // the user-info request, so they stay set even if that request fails.
        loginSuccess()
        token.setUserToken()
        setDeviceId()
        putPreferencesBoolean("home_need_update_channel", true)
        val action = RequestAction<UserInfoBean>()
        action.api { mainApi.getUserInfo() }
        viewModelScope.launch {
            val result = action.request()
            // The first element only reports whether user info loaded; a false here still follows
            // a stored token.
            livedata.postValue(result.isSuccess to result.msg)
        }
    }
}
