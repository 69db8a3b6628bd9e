/*
 * Loads the logged-in user's profile and submits one-field profile edits, publishing outcomes on
 * two LiveData fields. Both methods build a RequestAction whose api block holds the request, then
 * in one coroutine try a cache loader, emit a start stage, run the request, map the response code
 * to a success or error stage, and finish with a complete stage. Each stage is a ResultData that
 * acts only on its status. For loads, a SUCCESS stage with data goes to updateUserInfo and
 * userLiveData. For edits, a SUCCESS stage writes map values into the shared login user object and
 * posts true, and an ERROR stage posts false with a message. A cache hit returns from the
 * coroutine before the request runs.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.request.ApiEmptyResponse
import com.ralnenor.lib_network.request.ApiErrorResponse
import com.ralnenor.lib_network.request.ApiResponse
import com.ralnenor.lib_network.request.ApiSuccessResponse
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.ExceptionHandle
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.request.RequestStatus.ERROR
import com.ralnenor.lib_network.request.RequestStatus.SUCCESS
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.updateUserInfo
import com.ralnenor.module_main.manager.userInfo as loginUserInfo
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.net.apiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.shouheng.utils.stability.L

/**
 * Keeps no state beyond its two LiveData fields. Each call starts its own coroutine with a fresh
 * RequestAction, so overlapping calls run independently and whichever posts last sets the value.
 */
open class UserInfoViewModel constructor(application: Application) : BaseViewModel(application) {
    /**
     * Receives the user model from any load stage whose status is SUCCESS with non-null data, each
     * time right after the same model goes to updateUserInfo. Posts use postValue, so several
     * posts made before the main thread runs them reach observers only as the last one.
     */
    val userLiveData: MutableLiveData<UserInfoModel> = MutableLiveData<UserInfoModel>()
    /**
     * Outcome of saveUserInfo. First is true with the edit type as text, so type 6 gives true to
     * "6". Otherwise it is false with the error's errorMsg, or a fixed fallback text when that is
     * null. loadUserInfo never posts here.
     */
    val resultLiveData: MutableLiveData<Pair<Boolean?, String?>> = MutableLiveData<Pair<Boolean?, String?>>()

    /**
     * Fetches the profile and feeds it through cache, start, response and complete stages inside
     * one coroutine. Results arrive only through userLiveData. When isLogin() is false it starts
     * nothing.
     */
    fun loadUserInfo() {
        if (!isLogin()) {
            return
        }
        // Input and output types are both AppResult<UserInfoModel>. The api block registered next
        // is only stored here; it runs later, inside the coroutine, when action.api is invoked.
        val action = RequestAction<AppResult<UserInfoModel>, AppResult<UserInfoModel>>()
        action.api {
            apiService().getUserInfo()
        }
        // Launched on viewModelScope, so clearing the view model cancels this work. The rethrow of
        // CancellationException in the request's catch keeps that cancellation from being reported
        // as an error.
        viewModelScope.launch {
            // 读取缓存
            action.mLoadCache?.run {
                // When a cache loader is set and returns non-null, its value must also be
                // non-null, or the !! throws. Its resultData is wrapped as a success with the true
                // flag.
                invoke()?.run {
                    Transformations.map(MutableLiveData(value!!.resultData)) {
                        ResultData.success(it, true)
                    }.takeIf {
                        // The cache branch is taken only when the mapped LiveData already holds a
                        // value at this point. Otherwise control falls through to the start stage
                        // and the network request.
                        it.value != null
                    }?.also {
                        val result = it.value!!
                        if (result.requestStatus == SUCCESS) {
                            val data = result.data
                            if (data != null) {
                                updateUserInfo(data)
                                userLiveData.postValue(data)
                            }
                        }
                        // A taken cache branch ends the coroutine even when the cached result was
                        // not SUCCESS, so no start stage, request or complete stage follows.
                        return@launch
                    }
                }
            }

            // Start stage, built without arguments. It goes through the same
            // SUCCESS-and-non-null-data check as every other stage in this method.
            ResultData.start<UserInfoModel>().run {
                if (requestStatus == SUCCESS) {
                    data?.let {
                        updateUserInfo(it)
                        userLiveData.postValue(it)
                    }
                }
            }

            // Stays null unless an ApiSuccessResponse arrives and the transformer yields a model.
            // The complete stage reads its resultData, so error and empty responses complete with
            // null data.
            var resultModel: AppResult<UserInfoModel>? = null

            // 执行网络请求
            val response: ApiResponse<AppResult<UserInfoModel>> = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: Throwable) {
                // Any throwable from the request other than coroutine cancellation is turned into
                // an error response here; a cancellation ends the coroutine.
                if (e is CancellationException) throw e
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            // ApiEmptyResponse has no stage of its own and leaves resultModel null for the
            // complete stage.
            when (response) {
                is ApiSuccessResponse -> {
                    // 数据转换
                    resultModel = action.transformer?.invoke(response.body)
                    // resultModel is the transformer's output for the response body, or null when
                    // no transformer is set. Only a non-null model is offered to the save-cache
                    // hook.
                    resultModel?.run {
                        action.mSaveCache?.let {
                            // The save runs on the IO dispatcher and the coroutine waits for it,
                            // so the code checks and LiveData posts below happen only after saving
                            // ends. An exception thrown by the hook is not caught here and ends
                            // the coroutine.
                            withContext(Dispatchers.IO) {
                                it(this@run)
                            }
                        }
                    }
                    // A null model gives a null code, which matches neither listed case and lands
                    // in else. For example, a null transformer output produces AppException(-100,
                    // null).
                    when (resultModel?.code) {
                        0 -> {
                            // Code 0 is the only code turned into a success. The flag is false
                            // here, where the cache branch passes true.
                            ResultData.success(resultModel!!.resultData, false).run {
                                if (requestStatus == SUCCESS) {
                                    data?.let {
                                        updateUserInfo(it)
                                        userLiveData.postValue(it)
                                    }
                                }
                            }
                        }
                        -1, 488888888 -> {
                            // Codes -1 and 488888888 both become AppException with code -1 and the
                            // server's resultMessage.
                            ResultData.error<UserInfoModel>(AppException(-1, resultModel?.resultMessage)).run {
                                if (requestStatus == SUCCESS) {
                                    data?.let {
                                        updateUserInfo(it)
                                        userLiveData.postValue(it)
                                    }
                                }
                            }
                        }
                        else -> {
                            // Any other code keeps the model's resultCode, or -100 when it is
                            // null. A model with resultCode 5 gives AppException(5, its
                            // resultMessage). This switch reads code while the exception takes
                            // resultCode.
                            ResultData.error<UserInfoModel>(AppException(resultModel?.resultCode
                                ?: -100, resultModel?.resultMessage)).run {
                                if (requestStatus == SUCCESS) {
                                    data?.let {
                                        updateUserInfo(it)
                                        userLiveData.postValue(it)
                                    }
                                }
                            }
                        }
                    }
                }
                is ApiEmptyResponse -> {
                }
                is ApiErrorResponse -> {
                    // Logs the whole error response through L.e before its exception is wrapped as
                    // an error stage.
                    L.e("出错数据", response.toString())
                    ResultData.error<UserInfoModel>(response.exception).run {
                        if (requestStatus == SUCCESS) {
                            data?.let {
                                updateUserInfo(it)
                                userLiveData.postValue(it)
                            }
                        }
                    }
                }
            }

            // Runs after every path that did not hit the cache, including error and empty
            // responses. It carries the transformed resultData, or null.
            ResultData.complete(resultModel?.resultData).run {
                if (requestStatus == SUCCESS) {
                    data?.let {
                        updateUserInfo(it)
                        userLiveData.postValue(it)
                    }
                }
            }
        }
    }

    /**
     * Sends map to editUser. On a SUCCESS stage it copies the field picked by type from that same
     * map into the login user object. The server's string payload is never written into the user;
     * field values come only from map. Outcomes go to resultLiveData.
     */
    fun saveUserInfo(type: Int, map: MutableMap<String, Any>) {
        // Typed on AppResult<String>. The api block is only stored here and runs later, inside the
        // coroutine.
        val action = RequestAction<AppResult<String>, AppResult<String>>()
        action.api {
            apiService().editUser(map)
        }
        // Same stage order as loadUserInfo: cache, start, request, code mapping, complete. Each
        // SUCCESS stage repeats the same type-driven update and each ERROR stage posts a failure,
        // so one call can post to resultLiveData more than once.
        viewModelScope.launch {
            // 读取缓存
            action.mLoadCache?.run {
                // A non-null cached AppResult is wrapped as a success with the true flag. If the
                // mapped LiveData holds no value here, the cache is ignored.
                invoke()?.run {
                    Transformations.map(MutableLiveData(value!!.resultData)) {
                        ResultData.success(it, true)
                    }.takeIf {
                        it.value != null
                    }?.also {
                        val result = it.value!!
                        if (result.requestStatus == SUCCESS) {
                            // Fields are set directly on the object read from loginUserInfo, and
                            // that object is then passed to updateUserInfo.
                            val userInfo = loginUserInfo
                            // type picks the key: 1 u_avatar, 2 u_nickname, 3 u_description, 4
                            // u_sex, 5 u_birthday, 6 u_address plus u_province, u_city and
                            // u_district, 7 u_bg_img. Any other type changes no field but still
                            // calls updateUserInfo and posts true.
                            when (type) {
                                1 -> {
                                    // toString on a missing key stores the text "null" instead of
                                    // failing. The same holds for every string field in these
                                    // blocks.
                                    userInfo.u_avatar = map["u_avatar"].toString()
                                }
                                2 -> {
                                    userInfo.u_nickname = map["u_nickname"].toString()
                                }
                                3 -> {
                                    userInfo.u_description = map["u_description"].toString()
                                }
                                4 -> {
                                    // u_sex must be stored in map as an Int. Any other type, or a
                                    // missing key, makes this cast throw, and nothing here catches
                                    // it.
                                    userInfo.u_sex = map["u_sex"] as Int
                                }
                                5 -> {
                                    userInfo.u_birthday = map["u_birthday"].toString()
                                }
                                6 -> {
                                    userInfo.u_address = map["u_address"].toString()
                                    // Each region code is parsed in its own try. One non-numeric
                                    // or missing value, such as "abc" or the text "null", leaves
                                    // only that field unchanged while the others still update.
                                    try {
                                        userInfo.u_province = map["u_province"].toString().toInt()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    try {
                                        userInfo.u_city = map["u_city"].toString().toInt()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    try {
                                        userInfo.u_district = map["u_district"].toString().toInt()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                7 -> {
                                    userInfo.u_bg_img = map["u_bg_img"].toString()
                                }
                            }
                            // Runs after the when for any type, so the object is passed on even
                            // when no field changed.
                            updateUserInfo(userInfo)
                            // Carries the type as text, so type 2 posts true to "2".
                            resultLiveData.postValue(true to type.toString())
                        } else if (result.requestStatus == ERROR) {
                            // Falls back to the fixed text when the stage has no error or its
                            // errorMsg is null.
                            resultLiveData.postValue(false to (result.error?.errorMsg ?: "修改失败"))
                        }
                        // A cache hit ends the call here and no edit request is sent.
                        return@launch
                    }
                }
            }
            // Start stage typed Boolean. It edits the user only when its status is SUCCESS and
            // posts a failure only when it is ERROR.
            ResultData.start<Boolean>().run {
                if (requestStatus == SUCCESS) {
                    val userInfo = loginUserInfo
                    when (type) {
                        1 -> {
                            userInfo.u_avatar = map["u_avatar"].toString()
                        }
                        2 -> {
                            userInfo.u_nickname = map["u_nickname"].toString()
                        }
                        3 -> {
                            userInfo.u_description = map["u_description"].toString()
                        }
                        4 -> {
                            userInfo.u_sex = map["u_sex"] as Int
                        }
                        5 -> {
                            userInfo.u_birthday = map["u_birthday"].toString()
                        }
                        6 -> {
                            userInfo.u_address = map["u_address"].toString()
                            try {
                                userInfo.u_province = map["u_province"].toString().toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                userInfo.u_city = map["u_city"].toString().toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                userInfo.u_district = map["u_district"].toString().toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        7 -> {
                            userInfo.u_bg_img = map["u_bg_img"].toString()
                        }
                    }
                    updateUserInfo(userInfo)
                    resultLiveData.postValue(true to type.toString())
                } else if (requestStatus == ERROR) {
                    resultLiveData.postValue(false to (error?.errorMsg ?: "修改失败"))
                }
            }

            // 执行网络请求
            var resultModel: AppResult<String>? = null
            // Any throwable from the edit request other than coroutine cancellation becomes an
            // error response instead of escaping the coroutine.
            val response: ApiResponse<AppResult<String>> = try {
                ApiResponse.create(action.api?.invoke())
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                ApiResponse.create(ExceptionHandle.handleException(e))
            }
            when (response) {
                is ApiErrorResponse -> {
                    L.e("出错数据", response.toString())
                    // Wraps the error response's exception. When this stage reports ERROR, the
                    // failure post uses its error's errorMsg or the fallback text.
                    ResultData.error<Boolean>(response.exception).run {
                        if (requestStatus == SUCCESS) {
                            val userInfo = loginUserInfo
                            when (type) {
                                1 -> {
                                    userInfo.u_avatar = map["u_avatar"].toString()
                                }
                                2 -> {
                                    userInfo.u_nickname = map["u_nickname"].toString()
                                }
                                3 -> {
                                    userInfo.u_description = map["u_description"].toString()
                                }
                                4 -> {
                                    userInfo.u_sex = map["u_sex"] as Int
                                }
                                5 -> {
                                    userInfo.u_birthday = map["u_birthday"].toString()
                                }
                                6 -> {
                                    userInfo.u_address = map["u_address"].toString()
                                    try {
                                        userInfo.u_province = map["u_province"].toString().toInt()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    try {
                                        userInfo.u_city = map["u_city"].toString().toInt()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    try {
                                        userInfo.u_district = map["u_district"].toString().toInt()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                7 -> {
                                    userInfo.u_bg_img = map["u_bg_img"].toString()
                                }
                            }
                            updateUserInfo(userInfo)
                            resultLiveData.postValue(true to type.toString())

                        } else if (requestStatus == ERROR) {
                            resultLiveData.postValue(false to (error?.errorMsg ?: "修改失败"))
                        }
                    }
                }
                is ApiEmptyResponse -> {

                }
                is ApiSuccessResponse -> {
                    // 数据转换
                    resultModel = action.transformer?.invoke(response.body)
                    // Only a non-null transformed result goes to the save-cache hook, on the IO
                    // dispatcher, before any code is checked.
                    resultModel?.run {
                        action.mSaveCache?.let {
                            withContext(Dispatchers.IO) {
                                it(this@run)
                            }
                        }
                    }
                    // Uses the same code mapping as loadUserInfo: 0 is success, -1 and 488888888
                    // give error code -1, and any other code gives resultCode or -100.
                    when (resultModel?.code) {
                        0 -> {
                            // The success is built from the server's resultData, but the field
                            // update below still takes its values from map.
                            ResultData.success(resultModel!!.resultData, false).run {
                                if (requestStatus == SUCCESS) {
                                    val userInfo = loginUserInfo
                                    when (type) {
                                        1 -> {
                                            userInfo.u_avatar = map["u_avatar"].toString()
                                        }
                                        2 -> {
                                            userInfo.u_nickname = map["u_nickname"].toString()
                                        }
                                        3 -> {
                                            userInfo.u_description = map["u_description"].toString()
                                        }
                                        4 -> {
                                            userInfo.u_sex = map["u_sex"] as Int
                                        }
                                        5 -> {
                                            userInfo.u_birthday = map["u_birthday"].toString()
                                        }
                                        6 -> {
                                            userInfo.u_address = map["u_address"].toString()
                                            try {
                                                userInfo.u_province = map["u_province"].toString().toInt()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            try {
                                                userInfo.u_city = map["u_city"].toString().toInt()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            try {
                                                userInfo.u_district = map["u_district"].toString().toInt()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                        7 -> {
                                            userInfo.u_bg_img = map["u_bg_img"].toString()
                                        }
                                    }
                                    updateUserInfo(userInfo)
                                    resultLiveData.postValue(true to type.toString())
                                } else if (requestStatus == ERROR) {
                                    resultLiveData.postValue(false to (error?.errorMsg
                                            ?: "修改失败"))
                                }
                            }
                        }
                        -1, 488888888 -> {
                            // Reported with code -1 and the server's resultMessage. The posted
                            // message is errorMsg, or the fallback text if that is null.
                            ResultData.error<Boolean>(AppException(-1, resultModel?.resultMessage)).run {
                                if (requestStatus == SUCCESS) {
                                    val userInfo = loginUserInfo
                                    when (type) {
                                        1 -> {
                                            userInfo.u_avatar = map["u_avatar"].toString()
                                        }
                                        2 -> {
                                            userInfo.u_nickname = map["u_nickname"].toString()
                                        }
                                        3 -> {
                                            userInfo.u_description = map["u_description"].toString()
                                        }
                                        4 -> {
                                            userInfo.u_sex = map["u_sex"] as Int
                                        }
                                        5 -> {
                                            userInfo.u_birthday = map["u_birthday"].toString()
                                        }
                                        6 -> {
                                            userInfo.u_address = map["u_address"].toString()
                                            try {
                                                userInfo.u_province = map["u_province"].toString().toInt()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            try {
                                                userInfo.u_city = map["u_city"].toString().toInt()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            try {
                                                userInfo.u_district = map["u_district"].toString().toInt()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                        7 -> {
                                            userInfo.u_bg_img = map["u_bg_img"].toString()
                                        }
                                    }
                                    updateUserInfo(userInfo)
                                    resultLiveData.postValue(true to type.toString())
                                } else if (requestStatus == ERROR) {
                                    resultLiveData.postValue(false to (error?.errorMsg ?: "修改失败"))
                                }
                            }
                        }
                        else -> {
                            // For example, a null resultModel gives AppException(-100, null), so a
                            // failure post would likely fall back to the fixed text.
                            ResultData.error<Boolean>(AppException(resultModel?.resultCode ?: -100, resultModel?.resultMessage)).run {
                                if (requestStatus == SUCCESS) {
                                    val userInfo = loginUserInfo
                                    when (type) {
                                        1 -> {
                                            userInfo.u_avatar = map["u_avatar"].toString()
                                        }
                                        2 -> {
                                            userInfo.u_nickname = map["u_nickname"].toString()
                                        }
                                        3 -> {
                                            userInfo.u_description = map["u_description"].toString()
                                        }
                                        4 -> {
                                            userInfo.u_sex = map["u_sex"] as Int
                                        }
                                        5 -> {
                                            userInfo.u_birthday = map["u_birthday"].toString()
                                        }
                                        6 -> {
                                            userInfo.u_address = map["u_address"].toString()
                                            try {
                                                userInfo.u_province = map["u_province"].toString().toInt()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            try {
                                                userInfo.u_city = map["u_city"].toString().toInt()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                            try {
                                                userInfo.u_district = map["u_district"].toString().toInt()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                        7 -> {
                                            userInfo.u_bg_img = map["u_bg_img"].toString()
                                        }
                                    }
                                    updateUserInfo(userInfo)
                                    resultLiveData.postValue(true to type.toString())
                                } else if (requestStatus == ERROR) {
                                    resultLiveData.postValue(false to (error?.errorMsg ?: "修改失败"))
                                }
                            }
                        }
                    }
                }
            }

            // Final stage for every path that did not hit the cache, built from resultModel's
            // resultData or null. When it reports SUCCESS, the same field update and true post run
            // once more.
            ResultData.complete(resultModel?.resultData).run {
                if (requestStatus == SUCCESS) {
                    val userInfo = loginUserInfo
                    when (type) {
                        1 -> {
                            userInfo.u_avatar = map["u_avatar"].toString()
                        }
                        2 -> {
                            userInfo.u_nickname = map["u_nickname"].toString()
                        }
                        3 -> {
                            userInfo.u_description = map["u_description"].toString()
                        }
                        4 -> {
                            userInfo.u_sex = map["u_sex"] as Int
                        }
                        5 -> {
                            userInfo.u_birthday = map["u_birthday"].toString()
                        }
                        6 -> {
                            userInfo.u_address = map["u_address"].toString()
                            try {
                                userInfo.u_province = map["u_province"].toString().toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                userInfo.u_city = map["u_city"].toString().toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                userInfo.u_district = map["u_district"].toString().toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        7 -> {
                            userInfo.u_bg_img = map["u_bg_img"].toString()
                        }
                    }
                    updateUserInfo(userInfo)
                    resultLiveData.postValue(true to type.toString())
                } else if (requestStatus == ERROR) {
                    // A call that reaches ERROR in more than one stage posts false each time. With
                    // postValue, observers may see only the latest of those posts.
                    resultLiveData.postValue(false to (error?.errorMsg ?: "修改失败"))
                }
            }
        }
    }

}
