/*
 * Tests the 订阅号 follow channel in the 新闻 tab. Before each test a navigate entry of catalog_type 52
 * is added to the server's store, and after each test that same object is removed. channel() opens
 * the tab and returns the SspAttentionPlus page for it. Signed out, following from a
 * recommendation must open SMS sign-in, and the more-accounts link must open
 * SspAttentionMoreActivity. Signed in with no follows, a follow is stored on the server, and a
 * refresh shows only the followed account's articles.
 */
package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.appfactory.activity.sign.LoginBySMSActivity;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.style.ssp.activity.SspAttentionMoreActivity;
import com.fenralia.app.style.ssp.fragment.SspAttentionPlus;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qa.Qa;
import shell.Fen;

/**
 * The follow channel (ModuleReferenceConfig type 52 → style/ssp SspAttentionPlus) in the 新闻 tab: signed out, or
 * following nobody, it recommends accounts to follow; following some, it shows them and their articles. The stand-in
 * data names no such channel: each test's server configures one and takes it off after.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class FollowChannelTest {
    JsonObject channel;

    @Before
    public void followChannel() throws Exception {
        channel = JsonParser.parseString("{\"id\": \"19\", \"parent_id\": \"1\", \"name\": \"订阅号\", \"catalog_type\": \"52\"}").getAsJsonObject();
        // The entry is added before any start, so the 新闻 tab lists 订阅号 when the app fetches its
        // navigates.
        User.server().store().get("navigates").getAsJsonArray().add(channel);
    }

    @After
    public void noChannel() throws Exception {
        Qa.server().store().get("navigates").getAsJsonArray().remove(channel);
    }

    static SspAttentionPlus channel(Activity home) throws Exception {
        Fen.find(home.getWindow().getDecorView(), "新闻").performClick();
        // The tab label must be shown before its page can be looked up by that title.
        Qa.waitFor(home, () -> Fen.find(home.getWindow().getDecorView(), "订阅号") != null);
        return Qa.page(home, "订阅号", SspAttentionPlus.class);
    }

    @Test
    public void signedOutAccountsAreRecommendedAndFollowingAsksToSignIn() throws Exception {
        Activity home = Fen.start();
        SspAttentionPlus page = channel(home);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        View row = Qa.row(home, list, "自然笔记");
        assertTrue(Qa.texts(list), Qa.texts(list).contains("城市观察"));

        // No user is signed in here, so following must start SMS sign-in instead.
        row.findViewById(R.id.tvFollow).performClick();
        assertEquals(LoginBySMSActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ((View) Fen.find(page.getView(), "关注更多顶端号").getParent()).performClick();
        assertEquals(SspAttentionMoreActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAccountFollowedFromTheRecommendationsShowsWithItsArticles() throws Exception {
        User.signIn("1003");
        // Dropping user 1003's stored follows makes it follow nobody, so the channel opens on its
        // recommendations.
        if (User.server.store().get("spider_follows") != null) User.server.store().get("spider_follows").getAsJsonObject().remove("1003");
        Activity home = Fen.start();
        SspAttentionPlus page = channel(home);
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        TextView follow = Qa.row(home, list, "自然笔记").findViewById(R.id.tvFollow);

        follow.performClick();
        Qa.waitFor(home, () -> "已关注".contentEquals(follow.getText()));
        // The server keeps user 1003's follows as a list of account ids. 502 is the account of
        // 自然笔记.
        assertEquals("[\"502\"]", User.server.store().get("spider_follows").getAsJsonObject().get("1003").toString());

        ((com.fenralia.app.view.XSmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // After the refresh, the test waits for an article by the followed account. Below, an
        // article by another account must not be listed.
        Qa.row(home, list, "黄河湿地迎来首批越冬候鸟");
        String shown = Qa.texts(list);
        assertTrue(shown, shown.contains("自然笔记"));
        assertFalse(shown, shown.contains("郑州地铁新线路今日开通"));
    }
}
