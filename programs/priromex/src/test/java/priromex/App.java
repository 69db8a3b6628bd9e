package priromex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import cn.priromex.module.base.EntranceActivity;
import cn.priromex.module.base.TabActivity;
import stub.server.StubServer;

/** The tests' way through the program: the stand-in server, waiting for its requests, the start. */
public final class App {
    private static StubServer server;

    /**
     * A test's beginning: the program's process-wide singletons are dropped, as a new process has none (the
     * test runner keeps classes between tests), and the server is up with the start data.
     */
    public static synchronized StubServer server() throws Exception {
        reset("cn.priromex.tool.volley.RequestManager", "requestQueue");
        reset("cn.priromex.module.base.MessageIconManager", "instance");
        reset("cn.priromex.module.news.ChannelFragmentVideo", "fragmentVideo");
        reset("cn.priromex.module.news.ChannelFragmentVideo", "playingViewHolder");
        reset("com.squareup.picasso.Picasso", "singleton");
        cn.priromex.module.news.NewsFragment.columnSelectIndex = 0;
        cn.priromex.module.news.NewsFragment.popLocationAlready = false;
        cn.priromex.module.news.NewsFragment.cityName = null;
        cn.priromex.module.news.channelManage.ChannelManageActivity.modified = false;
        if (server == null) {
            server = StubServer.start(0, new File(System.getProperty("user.dir"), "../../stubs/server/data/priromex"));
            System.setProperty("priromex.server", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    private static void reset(String cls, String field) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Runs the main looper, its clock going on, until the condition holds (requests post their answers to it). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting (" + ShadowToast.shownToastCount() + " toasts, the last: " + toast() + ")");
            Thread.sleep(20);
        }
    }

    /**
     * Waits until every request of the app in flight is answered and its answer handed to its screen (a screen
     * that refreshes on opening would otherwise overwrite, late, what a quick tap changed).
     */
    public static void settle() throws Exception {
        Field f = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
        f.setAccessible(true);
        java.util.Set<?> current = (java.util.Set<?>) f.get(cn.priromex.tool.volley.RequestManager.getRequestQueue());
        waitFor(() -> {
            synchronized (current) {
                return current.isEmpty();
            }
        });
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

    /**
     * {@link #next}, the stand-in server's answers held (its store locked) until the screen is up: on a device no
     * answer runs while a screen is being set up, where Robolectric's setup runs the looper.
     */
    public static <T extends Activity> T nextUp(Activity from, Class<T> type) throws Exception {
        synchronized (server.store()) {
            return next(from, type);
        }
    }

    /** The Me tab shown, its views in place. */
    public static View me(TabActivity main) throws Exception {
        main.mTabHost.setCurrentTab(4);
        waitFor(() -> main.findViewById(cn.priromex.R.id.llSettings) != null);
        return main.getWindow().getDecorView();
    }

    /** A count of the Me tab (tvAttentionNum, tvCollectionNum, ...), the tab shown anew, as on coming back to it, and its user's answer in. */
    public static int meCount(TabActivity main, int id) throws Exception {
        main.mTabHost.setCurrentTab(0);
        View me = me(main);
        settle();
        return Integer.parseInt(((TextView) me.findViewById(id)).getText().toString());
    }

    /** The settings, opened from the Me tab. */
    public static cn.priromex.module.me.MainSettingActivity settings(TabActivity main) throws Exception {
        click(me(main), cn.priromex.R.id.llSettings);
        return next(main, cn.priromex.module.me.MainSettingActivity.class);
    }

    /** Taps the shown view that shows the text, under the given one. */
    public static void clickText(View root, String text) {
        TextView v = withText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
    }

    /**
     * Types the text into the screen's field with the id, the field focused as a tap on it does (the host's
     * activity answers getCurrentFocus from what it is told, not from its window: it is told the window's focus).
     */
    public static void type(Activity screen, int id, String text) {
        TextView field = (TextView) screen.findViewById(id);
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(screen.getWindow().getCurrentFocus());
        field.setText(text);
    }

    /** Taps the view with the id under the given one. */
    public static void click(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + id);
        v.performClick();
    }

    /** The list row that shows the text, tapped. */
    public static void tapRow(android.widget.AbsListView list, String text) throws Exception {
        waitFor(() -> row(list, text) >= 0);
        int i = row(list, text);
        list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
    }

    /** Taps the text in a row of the recycler view (a down and an up on it), as a finger does. */
    public static void tapText(View recycler, String text) throws Exception {
        waitFor(() -> withText(recycler, text) != null);
        tapView(recycler, withText(recycler, text));
    }

    /** Taps the view inside the recycler view (a down and an up on it), as a finger does. */
    public static void tapView(View recycler, View v) {
        int[] at = new int[2], base = new int[2];
        v.getLocationInWindow(at);
        recycler.getLocationInWindow(base);
        float x = at[0] - base[0] + v.getWidth() / 2f, y = at[1] - base[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    private static TextView withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The shown row of the list that shows the text. */
    public static View rowView(android.widget.AbsListView list, String text) {
        int i = row(list, text);
        if (i < 0) throw new AssertionError("no row " + text);
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    private static int row(android.widget.AbsListView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getFirstVisiblePosition() + i;
        }
        return -1;
    }

    /**
     * The screen the given one started for a result, run until it finishes, and its result handed back
     * (to the screen, or the fragment that asked).
     */
    public static <T extends Activity> T forResult(Activity from, Class<T> type, java.util.function.Consumer<T> use) throws Exception {
        final Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        T screen = Robolectric.buildActivity(type, intent[0]).setup().get();
        use.accept(screen);
        waitFor(screen::isFinishing);
        shadowOf(from).receiveResult(intent[0], shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /** Signs in through the login screen with the account of the start data. */
    public static void signIn(Activity from) throws Exception {
        signIn("13800000001", "secret1");
    }

    /** Signs in through the login screen with the account and password. */
    public static void signIn(String account, String password) throws Exception {
        cn.priromex.module.base.LoginActivity login = Robolectric.buildActivity(cn.priromex.module.base.LoginActivity.class).setup().get();
        ((TextView) login.findViewById(cn.priromex.R.id.username)).setText(account);
        ((TextView) login.findViewById(cn.priromex.R.id.password)).setText(password);
        click(login.getWindow().getDecorView(), cn.priromex.R.id.button_login);
        waitFor(login::isFinishing);
    }

    /** The last message shown in a toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The start as a returning user: the splash, then the main screen with its tabs, its first loads in. */
    public static TabActivity start() throws Exception {
        server();
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit().putBoolean("isFirstIn", false).commit();
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        TabActivity main = next(entrance, TabActivity.class);
        // the news tab's own loads are in: an answer after the test's end would run in the next test's start
        settle();
        return main;
    }
}
