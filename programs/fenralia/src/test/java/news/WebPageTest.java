package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.activity.CommentActivity;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;
import com.fenralia.app.newsmodule.activity.WebViewPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;

/**
 * The H5 page: a news row of the H5 kind (type 4) opens WebViewPageActivity (its MyWebViewFragment), whose web view
 * loads the article's page on the stand-in server; that page is the article's, and its comment badge opens the
 * article's comments. A link tapped in an article's text opens the same page; a link to one of the app's news opens
 * it under the link's title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class WebPageTest {

    @Test
    public void h5RowOpensItsPage() throws Exception {
        News.server();
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "要闻").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "冬季出行指南专题页") != null);

        WebViewPageActivity page = News.open(home, "冬季出行指南专题页", WebViewPageActivity.class);
        final String[] url = new String[1];
        qa.Qa.waitFor(page, () -> (url[0] = loaded(page.getWindow().getDecorView())) != null);
        String base = "http://127.0.0.1:" + News.server.port() + "/h5/article?id=110";
        assertTrue(url[0], url[0].startsWith(base));
        try (InputStream in = new URL(url[0]).openStream()) {
            String html = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html, html.contains("冬季出行指南专题页") && html.contains("冬季道路与公交信息"));
        }
        // the page's comment badge opens the article's comments
        View comments = page.findViewById(R.id.badgeView_comments);
        qa.Qa.waitFor(page, () -> comments.isShown());
        comments.performClick();
        CommentActivity screen = qa.Qa.next(page, CommentActivity.class);
        assertEquals(110, ((ArticleItem) screen.getIntent().getParcelableExtra("data")).getId());
    }

    @Test
    public void backKeyGoesBackInThePagesHistory() throws Exception {
        News.server();
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "要闻").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "冬季出行指南专题页") != null);
        WebViewPageActivity page = News.open(home, "冬季出行指南专题页", WebViewPageActivity.class);
        WebView web = page.findViewById(R.id.mWebBrowser);
        qa.Qa.waitFor(page, () -> shadowOf(web).getLastLoadedUrl() != null);
        // a link of the page followed in the page: one step back in its history
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:" + News.server.port() + "/h5/article?id=110#traffic");

        // one press of the back key, its down and up together, as the web view hands them to its key listener
        View.OnKeyListener keys = org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
    }

    @Test
    public void articleLinkOpensItsPage() throws Exception {
        ImageTextDetailActivity article = articleOpenToLinks();
        WebView text = article.findViewById(R.id.mNewsContentView);

        // a link in the article's text tapped: the article page's web client opens it as an H5 page
        String link = "http://127.0.0.1:" + News.server.port() + "/h5/article?id=110";
        shadowOf(text).getWebViewClient().shouldOverrideUrlLoading(text, link);
        WebViewPageActivity page = qa.Qa.next(article, WebViewPageActivity.class);
        final String[] url = new String[1];
        qa.Qa.waitFor(page, () -> (url[0] = loaded(page.getWindow().getDecorView())) != null);
        assertTrue(url[0], url[0].startsWith(link));
        com.fenralia.app.user.model.UserInfo.loginOut(page); // the tests after this one start signed out
    }

    @Test
    public void articleLinkToANewsOpensItWithItsTitle() throws Exception {
        ImageTextDetailActivity article = articleOpenToLinks();
        WebView text = article.findViewById(R.id.mNewsContentView);

        // a link in the article's text to one of the app's news (tag=1, its type and id), its title the link's last
        // parameter: the news's page is handed the news under that title (until the page's own detail request answers)
        String link = "http://127.0.0.1:" + News.server.port() + "/h5/article?id=110&tag=1&type=4&articleid=110&title="
                + java.net.URLEncoder.encode("冬季出行指南专题页", "UTF-8");
        shadowOf(text).getWebViewClient().shouldOverrideUrlLoading(text, link);
        android.content.Intent opened = shadowOf(article).getNextStartedActivity();
        assertEquals(WebViewPageActivity.class.getName(), opened.getComponent().getClassName());
        ArticleItem news = opened.getParcelableExtra("data");
        assertEquals(110, news.getId());
        assertEquals("冬季出行指南专题页", news.getTitle());
        com.fenralia.app.user.model.UserInfo.loginOut(article); // the tests after this one start signed out
    }

    /** The address a web view under the view last loaded, or null. */
    private static String loaded(View v) {
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) return shadowOf((WebView) v).getLastLoadedUrl();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String u = loaded(((ViewGroup) v).getChildAt(i));
                if (u != null) return u;
            }
        return null;
    }

    /** Signed in, an article's page from 要闻 with its text loaded, ready to open the links tapped in it. */
    private static ImageTextDetailActivity articleOpenToLinks() throws Exception {
        News.server();
        News.signIn("1001"); // the article page's links wait for a signed-in user (WebViewUtils.judgeDelayLoginParam)
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "要闻").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "黄河湿地迎来首批越冬候鸟") != null);
        ImageTextDetailActivity article = News.open(home, "黄河湿地迎来首批越冬候鸟", ImageTextDetailActivity.class);
        WebView text = article.findViewById(R.id.mNewsContentView);
        qa.Qa.waitFor(article, () -> shadowOf(text).getWebViewClient() != null && shadowOf(text).getLastLoadDataWithBaseURL() != null);
        Thread.sleep(1600); // NewsItemClickUtils takes one opening in 1.5 s (of the wall clock)
        return article;
    }
}
