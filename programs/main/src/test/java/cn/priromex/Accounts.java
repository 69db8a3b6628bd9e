package cn.priromex;

import com.google.gson.Gson;
import com.ralnenor.module_main.manager.LoginInfoManagerKt;
import com.ralnenor.module_main.manager.LoginManagerKt;
import com.ralnenor.module_main.model.UserInfoModel;

import me.shouheng.utils.ktx.NoDoubleClickListener;
import org.robolectric.RuntimeEnvironment;
import stub.server.StubServer;

/**
 * The login state a test begins in (the app keeps its token and user in memory across the tests of a run): signed in as
 * the stand-in server's own user (data main/users, token local-user-token), or signed out. Debounced clicks take every tap.
 */
public final class Accounts {
    public static final String TOKEN = "local-user-token";

    public static final String CREATOR = "creator-user-token";

    public static StubServer signIn() throws Exception {
        return signIn(TOKEN);
    }

    /** Signed in as the user of a token of the server's data (CREATOR: real-name verified, with a phone, a bank card and income). */
    public static StubServer signIn(String token) throws Exception {
        StubServer server = LocalServer.pointAppAtServer();
        NoDoubleClickListener.Companion.setMIN_CLICK_DELAY_TIME(0);
        LoginManagerKt.loginSuccess();
        LoginInfoManagerKt.setUserToken(token);
        String user = server.store().get("main/users").getAsJsonObject().get(token).toString();
        LoginInfoManagerKt.updateUserInfo(new Gson().fromJson(user, UserInfoModel.class));
        return server;
    }

    public static StubServer signOut() throws Exception {
        StubServer server = LocalServer.pointAppAtServer();
        NoDoubleClickListener.Companion.setMIN_CLICK_DELAY_TIME(0);
        LoginManagerKt.clearLoginInfo(RuntimeEnvironment.getApplication());
        return server;
    }
}
