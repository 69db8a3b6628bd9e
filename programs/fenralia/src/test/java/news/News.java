package news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.DataInvokeUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import stub.server.StubServer;

/**
 * The news tests' way in: the stand-in server (the one the Q&A tests start) with the CMS setting pointing at it,
 * signing a user in (the server's user gets a sign-in token, the app keeps it as the sign-in leaves it), waiting.
 */
final class News {
    static StubServer server;

    static StubServer server() throws Exception {
        server = qa.Qa.server();
        Application app = RuntimeEnvironment.getApplication();
        DataInvokeUtil.initVariable(app);
        com.fenralia.app.style.dahe.net.CollectApi.INSTANCE.init(app);
        DataInvokeUtil.ServerURL = "http://127.0.0.1:" + server.port();
        UserInfo.loginOut(app);
        return server;
    }

    /** Signs the user in with a fresh sign-in token the server knows. */
    static void signIn(String userId) throws Exception {
        String token = "news-" + userId + "-" + System.nanoTime();
        String nickname = null;
        for (JsonElement e : server.store().get("users").getAsJsonArray()) {
            JsonObject u = e.getAsJsonObject();
            if (userId.equals(u.get("userid").getAsString())) {
                u.addProperty("token", token);
                nickname = u.get("nickname").getAsString();
            }
        }
        UserInfo.saveUserInfo(new org.json.JSONObject().put("userid", userId).put("nickname", nickname)
                .put("username", nickname).put("token", token), RuntimeEnvironment.getApplication());
    }

    /** The news tab (NewsFrg) with the server's configuration in force, hosted and showing its first channel's articles. */
    static androidx.fragment.app.FragmentActivity newsTab() throws Exception {
        String config = new String(java.nio.file.Files.readAllBytes(new java.io.File(System.getProperty("user.dir"),
                "../../stubs/server/data/fenralia/app_config.json").toPath()), java.nio.charset.StandardCharsets.UTF_8);
        com.fenralia.app.reslib.enums.AppFactoryGlobalConfig.initServerConfig(new org.json.JSONObject(config), false,
                RuntimeEnvironment.getApplication());
        androidx.fragment.app.FragmentActivity host = qa.Qa.host(new com.fenralia.app.appfactory.fragment.home.NewsFrg());
        qa.Qa.waitFor(host, () -> qa.Qa.texts(host).contains("本地冬季供暖全面启动"));
        return host;
    }

    /** Taps the list row showing the text and opens the page it starts. */
    static <T extends android.app.Activity> T open(android.app.Activity from, String text, Class<T> type) {
        android.view.View row = find(from.getWindow().getDecorView(), text);
        if (row == null) throw new AssertionError("no \"" + text + "\" shown:\n" + qa.Qa.texts(from));
        while (!(row.getParent() instanceof android.widget.AdapterView)) row = (android.view.View) row.getParent();
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return qa.Qa.next(from, type);
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Runs the main looper, its clock going on, until the condition holds (answers reach it from other threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }
}
