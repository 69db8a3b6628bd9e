package qa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.app.dahelifang.ui.activity.BaseActivity;
import com.app.dahelifang.util.AppConfig;
import com.fenralia.app.assembly.app.ExceptionApplication;
import com.fenralia.app.user.model.UserInfo;
import com.renvivel.dahelifang.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import stub.server.StubServer;

/** The Q&A tests' way through the program: the stand-in server with the setting pointing at it, a signed-in user, waiting, texts. */
public final class Qa {
    private static StubServer server;
    private static String base;

    /**
     * The program's start is not in the build yet (HomeActivity's application): the application is its base,
     * ExceptionApplication, and the context the Q&A module reads its settings from (AppDoSomethingImpl.initMust
     * sets it), with the host setting dhlf_url pointing at the stand-in server.
     */
    public static class App extends ExceptionApplication {
        @Override
        public void onCreate() {
            try {
                shell.Fen.newBus();
                shell.Fen.androidRetrofit();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }

        @Override
        public void onTerminate() {
            super.onTerminate();
            shell.Fen.settle();
        }
    }

    /**
     * A rule keeping the stand-in server's data under the given names before each test and giving it back after it:
     * what a test posts would otherwise stay for the rest of the run, and later tests count on the data as it was.
     */
    public static org.junit.rules.TestRule keeps(final String... names) {
        return new org.junit.rules.ExternalResource() {
            final java.util.Map<String, com.google.gson.JsonElement> before = new java.util.HashMap<>();

            @Override
            protected void before() throws Throwable {
                for (String n : names) {
                    com.google.gson.JsonElement e = server().store().get(n);
                    before.put(n, e == null ? null : e.deepCopy());
                }
            }

            @Override
            protected void after() {
                for (String n : names) server.store().put(n, before.get(n));
            }
        };
    }

    /** Takes the entries whose key holds the value off the server's list under the name; returns the list as it was, to give back. */
    public static com.google.gson.JsonElement takeOff(String name, String key, String value) throws Exception {
        com.google.gson.JsonElement all = server().store().get(name);
        com.google.gson.JsonArray left = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement e : all.getAsJsonArray())
            if (!value.equals(e.getAsJsonObject().get(key).getAsString())) left.add(e);
        server().store().put(name, left);
        return all;
    }

    public static synchronized StubServer server() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        if (server == null) {
            server = StubServer.start(0, new File(System.getProperty("user.dir"), "../../stubs/server/data/fenralia"));
            base = "http://127.0.0.1:" + server.port();
        }
        final Application app = RuntimeEnvironment.getApplication();
        final Resources res = app.getResources();
        BaseActivity.externalContext = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.dhlf_url ? base : super.getString(id);
                    }
                };
            }
        };
        return server;
    }

    /** Posts a JSON body to the stand-in server, as another client of the Q&A server would (an answer written elsewhere). */
    public static String post(String path, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes("UTF-8"));
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /**
     * Signs the user in as the sign-in broadcast leaves it: the saved user, and the Q&A module's copy of it; the
     * app's account server knows the user with that sign-in token (the start refreshes the sign-in with it).
     */
    public static void signIn(String userId, String nickname) throws Exception {
        com.google.gson.JsonArray users = server().store().get("users").getAsJsonArray();
        com.google.gson.JsonObject user = null;
        for (com.google.gson.JsonElement e : users)
            if (userId.equals(e.getAsJsonObject().get("userid").getAsString())) user = e.getAsJsonObject();
        if (user == null) {
            users.add(user = new com.google.gson.JsonObject());
            user.addProperty("userid", userId);
            user.addProperty("nickname", nickname);
            user.addProperty("username", nickname);
        }
        user.addProperty("token", "token-" + userId);
        Context app = RuntimeEnvironment.getApplication();
        UserInfo.saveUserInfo(new org.json.JSONObject().put("userid", userId).put("nickname", nickname)
                .put("username", nickname).put("token", "token-" + userId), app);
        AppConfig.userInfo = UserInfo.getUserInfo(app);
        AppConfig.userId = Integer.valueOf(userId);
    }

    public static void signOut() {
        UserInfo.loginOut(RuntimeEnvironment.getApplication());
        AppConfig.userInfo = null;
        AppConfig.userId = 0;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        return c.get();
    }

    /** Runs the main looper, its clock going on, until the condition holds (answers reach it from other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /**
     * As waitFor, the clock standing still: for answers that must be in before a screen's delayed step runs (a loaded
     * machine's answers can take long). On a time-out it fails with what was waited for.
     */
    public static void waitForWithoutTheClock(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() >= end) throw new AssertionError(what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** As waitFor, telling on a time-out what the screen shows. */
    public static void waitFor(Activity screen, Callable<Boolean> condition) throws Exception {
        try {
            waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; the screen shows:\n" + texts(screen));
        }
    }

    /** The texts the shown views under root show. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The home (AppHome23Style) as the program reaches it: HomeActivity, the privacy terms agreed, the splash (under shell.Fen.App). */
    public static Activity home() throws Exception {
        return shell.Fen.start();
    }

    /** The home tab's Q&A page with that title (推荐, 热榜, 身边, 广场: HomeFrg's pages), its title tapped and the page shown. */
    public static <T extends androidx.fragment.app.Fragment> T page(Activity home, String title, Class<T> type) throws Exception {
        View tab = shell.Fen.find(home.getWindow().getDecorView(), title);
        if (tab == null) throw new AssertionError("no " + title + " on the home:\n" + texts(home));
        tab.performClick();
        final java.util.List<T> shown = new java.util.ArrayList<>();
        waitFor(home, () -> {
            shown.clear();
            find(((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager(), type, shown);
            return !shown.isEmpty() && shown.get(0).isResumed() && shown.get(0).getView() != null;
        });
        return shown.get(0);
    }

    /** The row of a list that shows the text, the list scrolled until it is shown, tapped. */
    public static void tap(Activity screen, androidx.recyclerview.widget.RecyclerView list, String text) throws Exception {
        row(screen, list, text).performClick();
    }

    /** The row of a list that shows the text, the list scrolled until it is shown. */
    public static View row(Activity screen, androidx.recyclerview.widget.RecyclerView list, String text) throws Exception {
        final View[] row = new View[1];
        waitFor(screen, () -> {
            for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount() && row[0] == null; p++) {
                list.scrollToPosition(p);
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < list.getChildCount() && row[0] == null; i++)
                    if (texts(list.getChildAt(i)).contains(text)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The question with that title, tapped in the home's 推荐 page: its page. */
    public static com.app.dahelifang.ui.activity.QuestionDetailActivity question(Activity home, String title) throws Exception {
        com.app.dahelifang.ui.fragment.IndexFragmentNew index = page(home, "推荐", com.app.dahelifang.ui.fragment.IndexFragmentNew.class);
        tap(home, index.getView().findViewById(R.id.fragment_index_recyclerView), title);
        return next(home, com.app.dahelifang.ui.activity.QuestionDetailActivity.class);
    }

    /** The answer showing that text, tapped on its question's page (the question tapped in the home's 推荐 page). */
    public static com.app.dahelifang.ui.activity.AnswerDetailActivity answer(Activity home, String question, String text) throws Exception {
        com.app.dahelifang.ui.activity.QuestionDetailActivity page = question(home, question);
        tap(page, page.findViewById(R.id.answer_list), text);
        return next(page, com.app.dahelifang.ui.activity.AnswerDetailActivity.class);
    }

    private static <T> void find(androidx.fragment.app.FragmentManager fm, Class<T> type, java.util.List<T> out) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f.getClass() == type) out.add(type.cast(f));
            find(f.getChildFragmentManager(), type, out);
        }
    }

    /** The screen's own view with that id, not one of the same id in a list's rows or header. */
    public static View own(Activity screen, int id) {
        return own(screen.findViewById(android.R.id.content), id);
    }

    public static View own(View v, int id) {
        if (v.getId() == id) return v;
        if (!(v instanceof ViewGroup) || v instanceof androidx.recyclerview.widget.RecyclerView) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = own(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The items a list of the module's adapters holds. */
    public static java.util.List<?> items(View list) {
        return ((com.app.dahelifang.adapter.BaseBindRecyclerViewAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) list).getAdapter()).mList;
    }

    /** The next activity the given one started, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !type.getName().equals(i.getComponent().getClassName()))
            throw new AssertionError("started " + (i == null ? "nothing" : i.getComponent().getClassName()));
        return Robolectric.buildActivity(type, i).setup().get();
    }
}
