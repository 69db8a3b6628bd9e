/*
 * Checks request signing against the local server. Calls go through services built by
 * NewRetrofitHelper, which CommonParamInterceptor signs, and the server answers code 0 while the
 * sign matches. Once the app secret in the default preferences is replaced, both the user and the
 * news service answer 40003. The interceptor's token is static and shared by every test in the
 * process, so logout empties it after each run.
 */
package cn.priromex

import android.content.Context
import com.ralnenor.lib_network.API_APP_SECRET
import com.ralnenor.lib_network.interceptor.CommonParamInterceptor
import com.ralnenor.lib_network.newsServer
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.userServer
import com.ralnenor.module_main.net.NewsApiService
import com.ralnenor.module_main.net.UserApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** CommonParamInterceptor signs GET queries and POST forms with the app secret; the server checks that sign. */
@RunWith(RobolectricTestRunner::class)
class SignTest {
    @After
    fun logout() {
        CommonParamInterceptor.token = ""
    }

    @Test
    fun signedGetAndPostAreAcceptedAndAWrongSecretIsRefused() = runBlocking {
        LocalServer.pointAppAtServer()
        val users = NewRetrofitHelper.getService(UserApiService::class.java, userServer())
        val news = NewRetrofitHelper.getService(NewsApiService::class.java, newsServer())

        assertEquals(0, users.getAppManagerInfo().code)
        // getUserInfo needs a signed-in user, and the server answers this token as user 1001,
        // which the next asserts check.
        CommonParamInterceptor.token = "local-user-token"
        val user = news.getUserInfo()
        assertEquals(0, user.code)
        assertEquals(1001, user.data.u_id)

        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the calls below are already signed with the new secret.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(API_APP_SECRET, "another-secret").commit()
        assertEquals(40003, users.getAppManagerInfo().code)
        assertEquals(40003, news.getUserInfo().code)
    }
}
