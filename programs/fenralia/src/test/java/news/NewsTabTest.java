package news;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The news tab from the start (HomeActivity → AppHome23Style → 新闻): NewsFrg → NestedNav → SecondNav loads the
 * channels under the first navigation entry and shows the channel's articles.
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
}
