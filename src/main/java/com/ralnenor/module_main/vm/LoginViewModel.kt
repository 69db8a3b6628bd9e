/*
 * Handles each login path (SMS code, password, carrier one-tap, third-party app) by sending a
 * requestData call to the user service and, on success, handing the returned token to getUserInfo
 * along with that path's own LiveData. getUserInfo stores the token and fetches the profile. If
 * the profile request succeeds, it marks the user logged in, saves the profile, reports the push
 * registration id and sets a preference flag. Each LiveData receives a Pair of success flag and
 * message, and results whose status is neither SUCCESS nor ERROR post nothing. Sending the SMS
 * code reports through callbacks instead.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.jpush.android.api.JPushInterface
import com.ralnenor.lib_base.utils.putPreferencesBoolean
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.lib_network.request.requestData
import com.ralnenor.module_main.manager.loginSuccess
import com.ralnenor.module_main.manager.setUserToken
import com.ralnenor.module_main.manager.updateUserInfo
import com.ralnenor.module_main.model.LoginResult
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.net.apiService
import com.ralnenor.module_main.net.userApiService
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : UserBindVM(application) {

    /**
     * 登录、验证码走用户服务，用户信息与推送上报走新闻服务
     */
    private val ResultData<*>.isSuccess get() = requestStatus == RequestStatus.SUCCESS
    /**
     * Falls back to the fixed failure text when the result carries no error or the error has no
     * message.
     */
    private val ResultData<*>.msg get() = error?.errorMsg ?: "登录失败"

    fun sendMsg(phoneNumber: String, onSuccess: () -> Unit, onFail: (msg: String) -> Unit) {
        // Only SUCCESS and ERROR statuses reach a callback, so for any other status the caller
        // sees neither onSuccess nor onFail.
        requestData<Any, Any>({ api { userApiService().sendSms(phoneNumber) } }) { result ->
            if (result.isSuccess) onSuccess() else if (result.requestStatus == RequestStatus.ERROR) onFail(result.msg)
        }
    }

    private fun setDeviceId() {
        // Push delivery is resumed before the registration id is read.
        JPushInterface.resumePush(getApplication())
        // Waits until JPush has assigned a registration id, then reports it
        Thread {
            while (JPushInterface.getRegistrationID(getApplication()) == null) {
                continue
            }
            Log.d("LoginViewModel", "开启推送并上报服务器推送id=${JPushInterface.getRegistrationID(getApplication())}")
            Log.d("LoginViewModel", "上报推送设备接口")
            // The map pairs the registration id with is_allow_push set to 1, and that map is what
            // setDeviceId sends to the server.
            val map = mutableMapOf(
                "registration_id" to JPushInterface.getRegistrationID(getApplication()),
                "is_allow_push" to 1
            )
            viewModelScope.launch { requestData<Any, Any>({ api { apiService().setDeviceId(map as Map<String, Any>) } }) {} }
        }.start()
    }

    fun captchaLogin(phoneNumber: String, code: String) {
        // On success the token goes to getUserInfo, so captchaLoginLiveData gets true only after
        // the profile request also succeeds, while a failed login request posts false with its
        // message.
        requestData<LoginResult, LoginResult>({ api { userApiService().captchaLogin(phoneNumber, code) } }) { result ->
            if (result.isSuccess) getUserInfo(result.data?.token, captchaLoginLiveData)
            else if (result.requestStatus == RequestStatus.ERROR) captchaLoginLiveData.postValue(false to result.msg)
        }
    }

    val captchaLoginLiveData = MutableLiveData<Pair<Boolean, String>>()

    fun passwordLogin(phoneNumber: String, password: String) {
        requestData<LoginResult, LoginResult>({ api { userApiService().passwordLogin(phoneNumber, password) } }) { result ->
            if (result.isSuccess) getUserInfo(result.data?.token, passwordLoginLiveData)
            else if (result.requestStatus == RequestStatus.ERROR) passwordLoginLiveData.postValue(false to result.msg)
        }
    }

    val passwordLoginLiveData = MutableLiveData<Pair<Boolean, String>>()

    fun cellphoneAuthLogin(token: String, carrier: String) {
        // Only the token and carrier come from the caller, and the second and third arguments are
        // passed as empty strings.
        requestData<LoginResult, LoginResult>({ api { userApiService().cellphoneAuthLogin(token, "", "", carrier) } }) { result ->
            if (result.isSuccess) getUserInfo(result.data?.token, authLoginLiveData)
            else if (result.requestStatus == RequestStatus.ERROR) authLoginLiveData.postValue(false to result.msg)
        }
    }

    val authLoginLiveData = MutableLiveData<Pair<Boolean, String>>()

    fun appAuthLogin(
        open_id: String,
        type: String,
        bindCallback: () -> Unit,
    ) {
        requestData<LoginResult, LoginResult>({ api { userApiService().appAuthLogin(open_id, type) } }) { result ->
            if (result.requestStatus != RequestStatus.SUCCESS) {
                if (result.requestStatus == RequestStatus.ERROR)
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
        // A null or empty token posts false without sending any request and leaves the stored
        // token unchanged.
        if (token.isNullOrEmpty()) {
            livedata.postValue(false to "获取token失败")
            return
        }
        // The token is stored before the user-info request; login state, push registration and the
        // channel-refresh flag are set only once that request succeeds.
        setUserToken(token)
        requestData<UserInfoModel, UserInfoModel>({ api { apiService().getUserInfo() } }) { result ->
            if (result.isSuccess) {
                loginSuccess()
                updateUserInfo(result.data)
                setDeviceId()
                putPreferencesBoolean("home_need_update_channel", true)
            } else if (result.requestStatus == RequestStatus.ERROR) setUserToken("")
            // The first element only reports whether user info loaded; on false the stored token
            // is cleared.
            if (result.requestStatus == RequestStatus.SUCCESS || result.requestStatus == RequestStatus.ERROR)
                // For example, a successful profile load posts (true, ""), while an ERROR whose
                // error message is null posts (false, "登录失败").
                livedata.postValue(result.isSuccess to (if (result.isSuccess) "" else result.msg))
        }
    }
}
