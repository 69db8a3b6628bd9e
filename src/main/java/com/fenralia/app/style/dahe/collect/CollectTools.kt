/*
 * Sends user behavior, search and login events to a collection service and keeps the device's
 * public IP in AppConfig for those events. Each collect method copies the current
 * AppConfig.ipAddress onto its request body, sends it through CollectApi on RxUtils schedulers,
 * and reports state 200 as onSuccess with the server message, anything else or an error as onFail.
 * registerNetworkChange hooks the shared networkCallback into ConnectivityManager, so each newly
 * available network triggers getIpByNetwork to refresh the stored IP. The IP is read when a
 * collect call runs, so events sent before the first IP response carry whatever AppConfig held
 * then.
 */
package com.fenralia.app.style.dahe.collect

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log

import com.app.dahelifang.bean.IpAddressBean
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.network.SendHttpRequest
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.LogUtil
import com.app.dahelifang.util.Util
import com.fenralia.app.style.dahe.net.CollectApi
import com.fenralia.app.style.dahe.requsetbody.CollectionBody
import com.fenralia.app.style.dahe.requsetbody.UserLoginBody
import com.fenralia.app.user.utils.RxUtils

/**
 * 采集类
 */
class CollectTools {

    //接口响应
    interface OnCollectListener {
        fun onSuccess(msg: String)
        fun onFail()
    }

    //接口响应
    interface OnIpConfigListener {
        fun onIpSuccess(msg: String)
        fun onFail()
    }

    companion object {
        /**
         * Created only on API 21 and above; on older versions it stays null and
         * registerNetworkChange registers nothing.
         */
        var networkCallback: ConnectivityManager.NetworkCallback? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // A newly available network can change the public address, so the IP is
                    // fetched again; the other overrides only call the base class.
                    getIpByNetwork()
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                }

                override fun onCapabilitiesChanged(
                    network: Network,
                    networkCapabilities: NetworkCapabilities
                ) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                }

                override fun onLinkPropertiesChanged(
                    network: Network,
                    linkProperties: LinkProperties
                ) {
                    super.onLinkPropertiesChanged(network, linkProperties)
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                }
            }
        } else {
            null
        }

        /**
         * 采集用户行为数据
         */
        fun collectBehavior(
            context: Context,
            body: CollectionBody,
            listener: OnCollectListener
        ) {

            //设置ip
            body.ip = AppConfig.ipAddress

            //统一处理下点击
            if (body.action_type.equals("cut")) {
                // Cut actions use the content location as item id, register and share buttons use
                // a fixed id, and other types keep the caller's id.
                body.biz_item_id = body.content_location
            } else if (body.action_type.equals("btn_reg")) {
                body.biz_item_id = "btn_reg"
            } else if (body.action_type.equals("btn_share")) {
                body.biz_item_id = "btn_share"
            }

            //过滤中文字符，含中文则不传。cut 和 disinterest 除外
            val regStyle = "^[^\\u4e00-\\u9fa5]+$"
            // The pattern matches only a non-empty value with no character in U+4E00 to U+9FA5, so
            // "abc" is kept, while a value with any such character, or an empty one, is sent empty
            // unless the action is cut or disinterest.
            val action_value = body.action_value

            if (!Regex(regStyle).matches(action_value) &&
                !body.action_type.equals("cut") &&
                !body.action_type.equals("disinterest")
            ) {
                body.action_value = ""
            }

            // When CollectApi.collectApi is null the safe calls skip the request and neither
            // listener method runs.
            CollectApi.collectApi?.collectBehavior(body)
                ?.compose(RxUtils.schedulersTransformer())
                ?.subscribe({
                    val state = it.optInt("state")
                    // Only state 200 counts as success; anything else is logged and reported as
                    // onFail.
                    if (state == 200) {
                        val message = it.optString("message")
                        listener.onSuccess(message)
                    } else {
                        LogUtil.w("CollectTools error", "$it")
                        listener.onFail()
                    }

                }, {
                    LogUtil.e("CollectTools error", "$it")
                    listener.onFail()
                })


        }


        /**
         * 采集用户搜索数据
         */
        fun collectSearch(context: Context, body: CollectionBody, listener: OnCollectListener) {
            //设置ip
            body.ip = AppConfig.ipAddress

            // Same flow as collectBehavior without action normalization or filtering; responses
            // and errors are logged at warning level.
            CollectApi.collectApi?.collectSearch(body)
                ?.compose(RxUtils.schedulersTransformer())
                ?.subscribe({
                    Log.w(CollectTools::class.java.simpleName, "$it")

                    val state = it.optInt("state")
                    if (state == 200) {
                        val message = it.optString("message")

                        listener.onSuccess(message)
                    } else {
                        listener.onFail()
                    }

                }, {
                    Log.w(CollectTools::class.java.simpleName, "$it")
                    listener.onFail()
                })


        }

        /**
         * 采集用户登陆数据
         */
        fun collectLogin(body: UserLoginBody, listener: OnCollectListener) {
            // Exceptions thrown while building or subscribing are printed and swallowed, and the
            // listener gets no call.
            try {
                //设置ip
                body.ip = AppConfig.ipAddress

                CollectApi.collectApi?.collectLogin(body)
                    ?.compose(RxUtils.schedulersTransformer())
                    ?.subscribe({
                        Log.w(CollectTools::class.java.simpleName, "$it")

                        val state = it.optInt("state")
                        if (state == 200) {
                            val message = it.optString("message")

                            listener.onSuccess(message)
                        } else {
                            listener.onFail()
                        }

                    }, {
                        Log.w(CollectTools::class.java.simpleName, "$it")
                        listener.onFail()
                    })
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * 监听网络切换
         */
        fun registerNetworkChange(activity: Activity) {
            try {

                // The service comes from the application context, not from the activity itself.
                val manager =
                    activity.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // API 26 and above follow the default network; API 21 to 25 register with a
                // default-built request; below 21 nothing is registered but the IP is still
                // fetched.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.registerDefaultNetworkCallback(networkCallback!!)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val request = NetworkRequest.Builder().build() //创建一个空的request
                    manager.registerNetworkCallback(
                        request,
                        networkCallback!!
                    ) //注册callback用于监听网络的切换（可监听到切换成哪个网络，即wifi或者移动网络）
                }

                // Fetches once right away instead of waiting for the first callback.
                getIpByNetwork()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * When codeSnippet is given, it is called with null at the end of the response handler,
         * whether or not an IP was stored.
         */
        fun getIpByNetwork(codeSnippet: CodeSnippet? = null) {
            //从服务器获取公网ip并保存到AppConfig
            SendHttpRequest.url(CollectApi.url + "collector/getIp").sendGet(object : CodeSnippet {
                override fun code(responseObj: Any?) {
                    if (responseObj != null) {
                        val response = responseObj as ResponseBean
                        // State is compared here as the string "200", unlike the integer check in
                        // the collect methods.
                        if (response.getState() == "200") {
                            //开始存储ip信息
                            val ipAddressBean = Util.getGson()
                                .fromJson(response.getData(), IpAddressBean::class.java)

                            LogUtil.i(
                                "获取真实ip",
                                ipAddressBean.ip
                            );
                            // The plain address used for request bodies and the full bean are both
                            // kept in AppConfig.
                            AppConfig.ipAddress = ipAddressBean.ip
                            AppConfig.ipAddressBean = ipAddressBean
                        }
                    }

                    codeSnippet?.code(null)
                }

            })
        }

    }


}
