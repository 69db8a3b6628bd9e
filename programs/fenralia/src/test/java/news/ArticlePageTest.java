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
import com.fenralia.app.cache.UserRecommend;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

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
        News.barOff();
    }

    /** The like and the collect, given back after the test (user.CollectionTest counts the collections the server keeps). */
    @org.junit.Rule
    public final org.junit.rules.TestRule likedAndCollected = qa.Qa.keeps("collections", "news/articles");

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

    /**
     * The page's bottom bar as the server configures it: its like button likes the article (the server counts it), its
     * collect button collects it (kept among the user's collections); the article's 赞赏 (a tip) says paying is not
     * available, as the pay service is a stand-in.
     */
    @Test
    public void theBarLikesAndCollectsAndATipIsNotPaid() throws Exception {
        News.server();
        News.signIn("1001");
        Activity home = News.newsTabWithTheBar("102");
        shell.Fen.find(home.getWindow().getDecorView(), "要闻").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "黄河湿地迎来首批越冬候鸟") != null);
        ImageTextDetailActivity page = News.open(home, "黄河湿地迎来首批越冬候鸟", ImageTextDetailActivity.class);
        View like = page.getLikeBadgeView().getBadgeImageView(), tip = page.findViewById(R.id.giveMoney);
        qa.Qa.waitFor(page, () -> like.hasOnClickListeners() && tip.isShown());

        like.performClick();
        News.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, News.article("102").get("supportCount").getAsInt());

        page.findViewById(R.id.image_bottom_collect).performClick();
        News.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(News.server.store().get("collections").toString().contains("黄河湿地迎来首批越冬候鸟"));

        tip.performClick();
        assertEquals("支付暂不可用", qa.Qa.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).trim().split("\n")[0]);
    }

    /**
     * An opened article's keywords join the reader's history, which keeps the latest 20: the earliest entry goes,
     * also once the app has started again and read the history back from its file.
     */
    @Test
    public void anOpenedArticleTakesTheEarliestKeywordsOutOfAFullHistory() throws Exception {
        News.server();
        News.signIn("1001");
        com.google.gson.JsonArray keywords = new com.google.gson.JsonArray();
        keywords.add("供暖");
        News.article("104").add("keyword", keywords);
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        for (int i = 1; i <= 20; i++) UserRecommend.addItemKeyWord("[词" + i + "]", app);
        // The app starts again: the preferences are read back from their files.
        org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        Activity tab = News.newsTab();
        News.open(tab, TITLE, ImageTextDetailActivity.class);
        News.waitFor(() -> UserRecommend.getUserKeyWord(app).contains("[供暖]"));
        java.util.Set<String> history = UserRecommend.getUserKeyWord(app);
        assertEquals(20, history.size());
        assertFalse(history.toString(), history.contains("[词1]"));
    }

    private static String html(Activity page) {
        WebView web = page.findViewById(R.id.mNewsContentView);
        if (web == null || shadowOf(web).getLastLoadDataWithBaseURL() == null) return "";
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
