package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fenralia.app.nav2.AppHome23Style;
import com.fenralia.app.newsmodule.fragment.newslist.NestedNav;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The news tab from the start (HomeActivity → AppHome23Style → 新闻): NewsFrg → NestedNav → SecondNav loads the
 * channels under the first navigation entry and shows the channel's articles; a start with the channels kept from
 * the last one (NewsFrg's 8-hour cache) draws them at once and builds no second page when the server answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class NewsTabTest {

    @Test
    public void tabShowsChannelArticles() throws Exception {
        News.server();
        Activity home = News.newsTab();
        String shown = qa.Qa.texts(home);
        assertTrue(shown, shown.contains("本地") && shown.contains("要闻"));
    }

    @Test
    public void aStartWithTheChannelCacheBuildsOnePage() throws Exception {
        News.server();
        android.app.Application app = RuntimeEnvironment.getApplication();
        SharedPreferences kept = app.getSharedPreferences("NavigateListReciver", 0);
        News.newsTab();
        qa.Qa.waitFor(() -> kept.getString("data", null) != null);
        String cached = kept.getString("data", null);
        List<Fragment> pages = new ArrayList<>(); // the channel pages (NestedNav) the next home builds
        FragmentManager.FragmentLifecycleCallbacks built = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                if (f instanceof NestedNav) pages.add(f);
            }
        };
        Home home = new Home(built);
        app.registerActivityLifecycleCallbacks(home);
        try {
            News.newsTab();
        } finally {
            app.unregisterActivityLifecycleCallbacks(home);
        }
        qa.Qa.waitFor(() -> pages.size() > 1 || !cached.equals(kept.getString("data", null))); // the server's answer kept
        shell.Fen.idle(500);
        assertEquals(1, pages.size());
    }

    /** Watches the fragments of the home (AppHome23Style) as it is created. */
    private static final class Home implements android.app.Application.ActivityLifecycleCallbacks {
        final FragmentManager.FragmentLifecycleCallbacks callbacks;

        Home(FragmentManager.FragmentLifecycleCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onActivityCreated(Activity a, Bundle state) {
            if (a instanceof AppHome23Style) ((FragmentActivity) a).getSupportFragmentManager().registerFragmentLifecycleCallbacks(callbacks, true);
        }

        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }
}
