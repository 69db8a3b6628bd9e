package news;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.fragment.HomeFragment;
import com.ralnenor.module_main.manager.LoginInfoManagerKt;
import com.ralnenor.module_main.manager.LoginManagerKt;

import org.robolectric.Robolectric;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;

import static org.robolectric.Shadows.shadowOf;

/** The way the news jobs start: the launcher's main screen, its home tab's channel pages, a tap on a row. */
public final class Home {
    /** The main screen on the stand-in server; signed in as a user of its data (main/users) when asked. */
    public static MainActivity main(boolean signedIn) throws Exception {
        return main(signedIn ? "local-user-token" : null);
    }

    /** The main screen, signed in with that token (null: signed out). */
    public static MainActivity main(String token) throws Exception {
        LocalServer.pointAppAtServer();
        // a fresh install: nothing cached yet (the cache stand-in keeps its results for the process)
        org.jaaksi.rxcache.RequestApi.Companion.clear();
        if (token != null) {
            LoginInfoManagerKt.setUserToken(token);
            LoginManagerKt.loginSuccess();
        } else {
            LoginInfoManagerKt.setUserToken("");
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home tab's page of that channel, shown. */
    public static Fragment page(MainActivity main, String channel) throws Exception {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_home);
        TabLayout tabs = home.getMBinding().tabLayout;
        ViewPager pager = home.getMBinding().viewPager;
        int[] index = {-1};
        Loopers.runUntil(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) if (channel.equals(String.valueOf(tabs.getTabAt(i).getText()))) index[0] = i;
            return index[0] >= 0 && pager.getAdapter() != null;
        });
        pager.setCurrentItem(index[0], false);
        Loopers.runUntil(() -> true);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index[0]);
    }

    /** Waits for the list to hold a row whose views show that text (within theirs), taps it and answers the screen it opened. */
    public static Intent tapRow(MainActivity main, RecyclerView list, String text) throws Exception {
        row(list, text).performClick();
        Loopers.runUntil(() -> true);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The row of the list (laid out whole) whose views show that text, once it has one. */
    public static View row(RecyclerView list, String text) throws Exception {
        View[] at = {null};
        try {
            Loopers.runUntil(() -> (at[0] = shownRow(list, text)) != null);
        } catch (AssertionError e) {
            StringBuilder b = new StringBuilder("no row shows " + text + "; rows: "
                    + (list.getAdapter() == null ? "no adapter" : list.getAdapter().getItemCount()) + ", shown:");
            for (int i = 0; i < list.getChildCount(); i++) texts(list.getChildAt(i), b);
            throw new AssertionError(b.toString());
        }
        return at[0];
    }

    /** The row of the list (laid out whole) whose views show that text now, or null. */
    public static View shownRow(RecyclerView list, String text) {
        layout(list);
        View at = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) at = list.getChildAt(i);
        }
        return at;
    }

    /** Lays the view out tall enough for all its rows. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** The latest toast's text: a text toast's, or the text its own view shows (blankj's ToastUtils sets a view). */
    public static String toast() {
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (text == null && t != null && t.getView() != null) {
            StringBuilder b = new StringBuilder();
            texts(t.getView(), b);
            text = b.toString().replace(" [", "").replace("]", "");
        }
        return text;
    }

    /** Lets a second pass by (taps closer together than half a second count as one; Android-Utils reads the wall clock). */
    public static void pause() throws InterruptedException {
        Thread.sleep(600);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static void texts(View v, StringBuilder b) {
        if (v instanceof android.widget.TextView) b.append(" [").append(((android.widget.TextView) v).getText()).append(']');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), b);
        }
    }

    /** Whether the view, laid out whole, shows that text. */
    public static boolean showsLaidOut(View v, String text) {
        layout(v);
        return shows(v, text);
    }

    public static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
