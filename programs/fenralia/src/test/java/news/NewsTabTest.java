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
import com.fenralia.app.newsmodule.activity.NavigateActivity;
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

    /** The channel's added articles, given back after the test. */
    @org.junit.Rule
    public final org.junit.rules.TestRule articles = qa.Qa.keeps("news/articles");

    @Test
    public void aPullAfterLoadingMoreListsPageOneAgain() throws Exception {
        News.server();
        // the first channel (本地, catid 12) gets a second page: 16 articles, 15 a page
        com.google.gson.JsonArray all = News.server.store().get("news/articles").getAsJsonArray();
        for (int i = 1; i <= 13; i++) {
            com.google.gson.JsonObject a = News.article("104").deepCopy();
            a.addProperty("id", 1960 + i);
            a.addProperty("title", "本地简讯第" + i + "条");
            all.add(a);
        }
        Activity home = News.newsTab();
        android.view.View row = News.row(home, "本地冬季供暖全面启动");
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        android.view.View v = list;
        while (!(v instanceof com.scwang.smartrefresh.layout.SmartRefreshLayout)) v = (android.view.View) v.getParent();
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) v;
        qa.Qa.waitFor(home, () -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        int firstPage = list.getAdapter().getCount();

        // pulled up: the second page is listed under the first
        assertTrue(refresh.autoLoadMore());
        qa.Qa.waitFor(home, () -> list.getAdapter().getCount() > firstPage);
        // pulled down: the first page alone is listed again
        assertTrue(refresh.autoRefresh());
        qa.Qa.waitFor(home, () -> refresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals(firstPage, list.getAdapter().getCount());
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

    /**
     * A channel's page opened by a link (NavigateActivity, as a component or an H5 page opens it: 地市) keeps its
     * channels apart from the tab's 8-hour cache: the next start's tab shows its own channels.
     */
    @Test
    public void aChannelPageALinkOpensLeavesTheTabsChannels() throws Exception {
        News.server();
        android.app.Application app = RuntimeEnvironment.getApplication();
        SharedPreferences kept = app.getSharedPreferences("NavigateListReciver", 0);
        News.newsTab();
        qa.Qa.waitFor(() -> kept.getString("data", null) != null);
        String cached = kept.getString("data", null);
        android.net.Uri link = new android.net.Uri.Builder().appendQueryParameter("id", "15").appendQueryParameter("showSecond", "false")
                .appendQueryParameter("title", "地市").appendQueryParameter("navname", "地市").appendQueryParameter("type", "49").build();
        qa.Qa.open(NavigateActivity.class, new android.content.Intent(app, NavigateActivity.class).setData(link));
        qa.Qa.waitFor(() -> kept.getAll().size() > 1 || !cached.equals(kept.getString("data", null))); // the page's answer kept
        News.newsTab();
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
