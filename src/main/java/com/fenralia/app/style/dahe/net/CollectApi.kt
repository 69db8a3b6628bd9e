/*
 * Builds a single Retrofit client for the collect service and exposes it through collectApi. init
 * reads the base URL from a string resource and sets up an OkHttp client. That client adds a JSON
 * Content-Type header to each request and takes its timeouts and SSL settings from AppfacUserSDK
 * and SSLSocketClient. Callers must run init before reading collectApi or url, or the lateinit
 * access throws.
 */
package com.fenralia.app.style.dahe.net

import android.content.Context
import com.fenralia.app.reslib.R
import com.fenralia.app.user.net.AppfacUserSDK
import com.fenralia.app.user.net.JSONObjectConvertFactory
import com.fenralia.app.user.net.SSLSocketClient
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object CollectApi {


    /**
     * Set before the client is built, so any later init call returns at once and the first client
     * is kept.
     */
    private var init:Boolean = false

    /**
     * Only init can assign this Retrofit proxy.
     */
    lateinit var collectApi:Api
        private set

    lateinit var url:String;

    lateinit var groupId:String

    fun init(context: Context){
        if (init) {
            return
        }
        init = true
        // Retrofit's baseUrl throws on a malformed URL, and a base URL with a path must end in
        // "/".
        url = context.resources.getString(R.string.dahe_collect_api)
        var builder =  OkHttpClient.Builder().apply {
            addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // addHeader appends, so a request that already has a Content-Type ends up with
                    // two values.
                    val request = chain.request().newBuilder().addHeader("Content-Type", "application/json").build()
                    return chain.proceed(request)
                }
            })
            readTimeout(AppfacUserSDK.ReadTimeOut, TimeUnit.SECONDS)
            connectTimeout(AppfacUserSDK.ConnectTimeOut, TimeUnit.SECONDS)
            sslSocketFactory(
                SSLSocketClient.getSSLSocketFactory(),
                SSLSocketClient.getTrustManager()[0] as X509TrustManager
            )
            hostnameVerifier(SSLSocketClient.getHostnameVerifier())
        }
        var  retrofit = Retrofit.Builder().baseUrl(url).addConverterFactory(
            JSONObjectConvertFactory()
        ).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(builder.build()).build()
        collectApi = retrofit.create(Api::class.java)
    }
}
