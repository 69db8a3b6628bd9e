package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;


import com.fenralia.app.appfactory.fragment.home.NewsFrg;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import beecloudpaysdk.utils.net.PayDataInvokeUtils;

/**
 * The article page (ImageTextDetailActivity with its ImageTextDetailFragment), opened from the news tab's list:
 * a paid article shows its title and free text with the pay bar; the pay stand-in answers unpaid, so the bought
 * text stays out. Once the test grants the goods, the article opened again shows the bought text, the pay bar gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class ArticlePageTest {
    private static final String TITLE = "本地冬季供暖全面启动";

    @After
    public void lockAgain() {
        PayDataInvokeUtils.revokeAll();
    }

    @Test
    public void paidArticleStaysLockedUntilBought() throws Exception {
        News.server();
        News.signIn("1001");
        Activity tab = News.newsTab();

        ImageTextDetailActivity page = News.open(tab, TITLE, ImageTextDetailActivity.class);
        View payBar = page.findViewById(R.id.pay_see_more_layout);
        News.waitFor(() -> payBar.getVisibility() == View.VISIBLE && html(page).contains("供暖"));
        assertTrue(qa.Qa.texts(page), qa.Qa.texts(page).contains(TITLE));
        assertEquals("¥2 购买全文", ((TextView) page.findViewById(R.id.pay_how_much)).getText().toString());
        assertFalse(html(page), html(page).contains("三座换热站"));

        PayDataInvokeUtils.grantAccess("g104");
        Thread.sleep(1600); // the list takes one tap in 1.5 s (of the wall clock)
        ImageTextDetailActivity again = News.open(tab, TITLE, ImageTextDetailActivity.class);
        News.waitFor(() -> html(again).contains("三座换热站"));
        assertEquals(View.GONE, again.findViewById(R.id.pay_see_more_layout).getVisibility());
    }

    private static String html(Activity page) {
        WebView web = page.findViewById(R.id.mNewsContentView);
        if (web == null || shadowOf(web).getLastLoadDataWithBaseURL() == null) return "";
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
