package galvedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvedex.news.ui.base.MainActivity;
import com.galvedex.news.ui.base.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import stub.server.StubServer;

/** The tests' way through the program: the stand-in server, waiting for its tasks, the start. */
public final class App {
    private static StubServer server;
    private static ActivityController<MainActivity> main;

    /** The server, one for the run: the data of the stand-in server, and the setting pointing the program at it. */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(0, new File(System.getProperty("user.dir"), "../../stubs/server/data/galvedex"));
            System.setProperty("galvedex.server", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /**
     * A test's end: the program's process-wide singletons are dropped, as a new process has none
     * (the test runner keeps classes between tests, and the next application would take them up).
     */
    public static void end() throws Exception {
        for (String c : new String[]{"Preferences", "NewsPreferences", "cache.NewsMemeryCache", "cache.AtlasMemeryCache",
                "cache.VideoMemeryCache", "cache.SDCardFSManager", "ui.tab.live.LiveSyncHelper"}) {
            Field f = Class.forName("com.galvedex.news." + c).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        main = null;
    }

    /** Runs the main looper, its clock going on, until the condition holds (background tasks post their results to it). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** The texts that the views under the given one show (shown views only). */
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

    /** The next activity that the given one started, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        final Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!type.getName().equals(intent[0].getComponent().getClassName()))
            throw new AssertionError("started " + intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** The start: the launcher's guide on first launch, through its last page to the main screen. */
    public static MainActivity start() throws Exception {
        return startController().get();
    }

    /** The start, keeping the main screen's controller (to pause and resume it). */
    public static ActivityController<MainActivity> startController() throws Exception {
        server();
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity w = welcome.get();
        ViewPager guide = w.findViewById(cn.priromex.R.id.walkthrough_pager);
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        waitFor(() -> {
            w.findViewById(WelcomeActivity.IMAGE_CLICK_ID).performClick();
            return shadowOf(w).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(w).getNextStartedActivity();
        if (!MainActivity.class.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("started " + intent.getComponent());
        return main = Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** The main screen on one of its tabs (tab_01 ... tab_05). */
    public static void tab(Activity main, int tabId) throws Exception {
        main.findViewById(tabId).performClick();
        waitFor(() -> true);
    }

    /** Signs in on the user tab's login screen as the data's reader, and goes back to the news tab. */
    public static void signIn(MainActivity main) throws Exception {
        tab(main, cn.priromex.R.id.tab_04);
        main.findViewById(cn.priromex.R.id.userpage_user_icon).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        com.galvedex.news.ui.tab.user.LoginActivity login = Robolectric.buildActivity(
                com.galvedex.news.ui.tab.user.LoginActivity.class, asked.intent).setup().get();
        ((android.widget.EditText) login.findViewById(cn.priromex.R.id.user_name)).setText("reader");
        ((android.widget.EditText) login.findViewById(cn.priromex.R.id.user_password)).setText("secret1");
        login.findViewById(cn.priromex.R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        App.main.pause(); // back on the main screen, which hears how the login went
        shadowOf(main).receiveResult(asked.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        App.main.resume();
        tab(main, cn.priromex.R.id.tab_01);
    }

    /** Taps the news item (a view tagged with its NewsListBean) of the given title. */
    public static void tapNews(View root, String title) throws Exception {
        waitFor(() -> findNews(root, title) != null);
        findNews(root, title).performClick();
    }

    private static View findNews(View v, String title) {
        if (v.getTag() instanceof com.galvedex.news.model.NewsListBean
                && title.equals(((com.galvedex.news.model.NewsListBean) v.getTag()).getTlilte())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findNews(((ViewGroup) v).getChildAt(i), title);
                if (found != null) return found;
            }
        return null;
    }

    /** The first view tagged with an object of the type that the test accepts. */
    public static <T> View findTagged(View v, Class<T> type, java.util.function.Predicate<T> test) {
        if (type.isInstance(v.getTag()) && test.test(type.cast(v.getTag()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findTagged(((ViewGroup) v).getChildAt(i), type, test);
                if (found != null) return found;
            }
        return null;
    }

    /** The list (inside the view) whose adapter is of the given kind. */
    public static android.widget.ListView listOf(View v, Class<?> adapter) {
        if (v instanceof android.widget.ListView) {
            android.widget.ListAdapter a = ((android.widget.ListView) v).getAdapter();
            if (a instanceof android.widget.HeaderViewListAdapter) a = ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter();
            if (adapter.isInstance(a)) return (android.widget.ListView) v;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView found = listOf(((ViewGroup) v).getChildAt(i), adapter);
                if (found != null) return found;
            }
        return null;
    }

    /** Pulls the list down from its top, as a finger does to refresh it. */
    public static void pull(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        list.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(android.view.MotionEvent.obtain(t, t + 300, android.view.MotionEvent.ACTION_UP, 10, 600, 0));
    }

    /** The shown view of that id whose tag is the news item of that title. */
    public static View findTaggedWithId(View v, int id, String title) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id && v.getTag() instanceof com.galvedex.news.model.NewsListBean
                && title.equals(((com.galvedex.news.model.NewsListBean) v.getTag()).getTlilte())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findTaggedWithId(((ViewGroup) v).getChildAt(i), id, title);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the first shown view of that id (screens on tabs share ids). */
    public static void tapFirst(View root, int id) {
        View v = findShown(root, id);
        if (v == null) throw new AssertionError("no shown view " + id);
        v.performClick();
    }

    private static View findShown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findShown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the shown text view of that text. */
    public static void tapText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        v.performClick();
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The text of the last toast shown. */
    public static String toast() {
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
