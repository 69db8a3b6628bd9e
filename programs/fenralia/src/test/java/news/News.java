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
        shell.Fen.newBus();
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

    /**
     * The news tab as the program reaches it: the start (HomeActivity → privacy → splash → AppHome23Style, under
     * shell.Fen.App) and a tap on the 新闻 tab, which shows NewsFrg with its first channel's articles.
     */
    static android.app.Activity newsTab() throws Exception {
        android.app.Activity home = shell.Fen.start();
        shell.Fen.find(home.getWindow().getDecorView(), "新闻").performClick();
        waitFor(() -> row(home, "本地冬季供暖全面启动") != null);
        return home;
    }

    /**
     * The news tab with the article page's bottom bar as a server configures it (news_detail_config's buttons; the
     * configuration the home loads again is the next start's) and the article open to comments and likes (its
     * isComment, tagsflag) and to tips (payType 2); barOff() takes it all off the shared server again.
     */
    static android.app.Activity newsTabWithTheBar(String articleId) throws Exception {
        JsonObject detail = new JsonObject(), article = article(articleId);
        com.google.gson.JsonArray buttons = new com.google.gson.JsonArray();
        for (String b : new String[]{"comment_button", "good_button", "collection_button", "comment_box"}) buttons.add(b);
        detail.add("buttons", buttons);
        JsonObject config = server.store().get("app_config").getAsJsonObject();
        keptConfig = config.get("news_detail_config");
        config.add("news_detail_config", detail);
        kept = article.deepCopy();
        article.addProperty("isComment", "1");
        article.addProperty("tagsflag", 1);
        article.addProperty("payType", "2");
        newsTab();
        android.content.SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences(
                com.fenralia.app.appfactory.utils.ServerConfigRx.ConfigFileName, 0);
        qa.Qa.waitFor(() -> saved.getString("config", "").contains("news_detail_config"));
        return newsTab();
    }

    private static JsonObject kept;
    private static JsonElement keptConfig;

    static void barOff() {
        if (kept == null) return;
        JsonObject config = server.store().get("app_config").getAsJsonObject();
        config.remove("news_detail_config");
        if (keptConfig != null) config.add("news_detail_config", keptConfig);
        JsonObject article = article(kept.get("id").getAsString());
        for (String k : new java.util.ArrayList<>(article.keySet())) article.remove(k);
        for (String k : kept.keySet()) article.add(k, kept.get(k));
        kept = null;
    }

    static JsonObject article(String id) {
        for (JsonElement e : server.store().get("news/articles").getAsJsonArray())
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        throw new AssertionError("no article " + id);
    }

    /**
     * Taps the list row showing the text and opens the page it starts, at a person's pace: NewsItemClickUtils drops a
     * tap that comes within 1.5 s (wall clock) of the last one it took, a previous test's included.
     */
    static <T extends android.app.Activity> T open(android.app.Activity from, String text, Class<T> type) throws InterruptedException {
        Thread.sleep(1600);
        android.view.View row = row(from, text);
        if (row == null) throw new AssertionError("no \"" + text + "\" listed:\n" + qa.Qa.texts(from));
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return qa.Qa.next(from, type);
    }

    /** The shown row of a list (the news tab's channel list) whose texts hold the text. */
    static android.view.View row(android.app.Activity screen, String text) {
        return find(screen.getWindow().getDecorView(), text, null);
    }

    private static android.view.View find(android.view.View v, String text, android.view.View row) {
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v.getParent() instanceof android.widget.AdapterView) row = v;
        if (row != null && v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return row;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), text, row);
                if (found != null) return found;
            }
        return null;
    }

    /** Runs the main looper, its clock going on, until the condition holds (answers reach it from other threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000; // a loaded machine's answers can take long
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }
}
