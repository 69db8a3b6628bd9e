package user;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.net.AppfacUserSDK;
import com.fenralia.app.util.DataInvokeUtil;
import com.google.gson.JsonArray;

import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/**
 * The user tests' way in: the program's start (shell.Fen) on the tests' stand-in server, nobody signed in (or a
 * user of the server signed in), the home's 我的 tab (the user centre).
 */
final class User {
    static StubServer server;

    static StubServer server() throws Exception {
        server = qa.Qa.server();
        android.app.Application app = RuntimeEnvironment.getApplication();
        DataInvokeUtil.initVariable(app);
        DataInvokeUtil.ServerURL = "http://127.0.0.1:" + server.port();
        AppfacUserSDK.application = app;
        UserInfo.loginOut(app);
        return server;
    }

    /** Signs the server's user in on this device (the token the server gave it, kept as the sign-in keeps it). */
    static void signIn(String userid) throws Exception {
        com.google.gson.JsonObject u = null;
        for (com.google.gson.JsonElement e : stored("users"))
            if (e.getAsJsonObject().get("userid").getAsString().equals(userid)) u = e.getAsJsonObject();
        u.addProperty("token", "token-" + userid);
        android.app.Application app = RuntimeEnvironment.getApplication();
        UserInfo.saveUserInfo(new org.json.JSONObject(u.toString()), app);
        com.app.dahelifang.util.AppConfig.userInfo = UserInfo.getUserInfo(app);
    }

    /** The program started (shell.Fen: the launcher followed to the home) and its 我的 tab, the user centre, shown. */
    static Activity centre() throws Exception {
        Activity home = shell.Fen.start();
        shell.Fen.find(home.getWindow().getDecorView(), "我的").performClick();
        shell.Fen.idle(100);
        return home;
    }

    /** Taps the row of the screen showing that text. */
    static void tap(Activity screen, String text) {
        View v = find(screen.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in:\n" + qa.Qa.texts(screen));
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static JsonArray stored(String name) {
        return server.store().get(name) == null ? new JsonArray() : server.store().get(name).getAsJsonArray();
    }
}
