/*
 * A Retrofit service interface: each method POSTs its body to its path, relative to the Retrofit
 * base URL, and returns an RxJava Observable of the reply as a JSONObject. Nothing is sent until
 * the Observable is subscribed.
 */
package com.fenralia.app.style.dahe.net

import com.fenralia.app.style.dahe.requsetbody.CollectionBody
import com.fenralia.app.style.dahe.requsetbody.UserLoginBody
import io.reactivex.Observable
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The usage-collection server's calls (CollectApi): behaviour, searches, sign-ins and outs.
 */
interface Api {
    @POST("collector/behavior")
    fun collectBehavior(@Body body: CollectionBody): Observable<JSONObject>

    @POST("collector/search")
    fun collectSearch(@Body body: CollectionBody): Observable<JSONObject>

    @POST("collector/login")
    fun collectLogin(@Body body: UserLoginBody): Observable<JSONObject>
}
