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
