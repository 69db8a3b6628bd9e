package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.fenralia.app.assembly.banner.NetImageBanner;
import com.fenralia.app.newsmodule.activity.WebViewPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The topic channel (catalog type 4 → TopicListFragment): its first topics (maxBannerSize) go into the picture
 * banner at the list's head, the rest are listed; a topic tapped, in the banner or the list, opens its page (type 8:
 * WebViewPageActivity on the topic's url).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class TopicTest {

    @Test
    public void topicsShowInBannerAndList() throws Exception {
        News.server();
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "专题").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "专题：新年文化惠民") != null);

        NetImageBanner banner = find(home.getWindow().getDecorView());
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        assertTrue(qa.Qa.texts(banner), qa.Qa.texts(banner).contains("专题：黄河生态保护"));
        Thread.sleep(1600); // the list takes one tap in 1.5 s (of the wall clock)
        pages.getChildAt(0).performClick();
        Intent topic = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewPageActivity.class.getName(), topic.getComponent().getClassName());
        assertTrue(topic.getStringExtra("url"), topic.getStringExtra("url").endsWith("/h5/article?id=111"));

        WebViewPageActivity page = News.open(home, "专题：新年文化惠民", WebViewPageActivity.class);
        assertTrue(page.getIntent().getStringExtra("url").endsWith("/h5/article?id=114"));
    }

    private static NetImageBanner find(android.view.View v) {
        if (v instanceof NetImageBanner) return (NetImageBanner) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                NetImageBanner b = find(((android.view.ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        return null;
    }
}
