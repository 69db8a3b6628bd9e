package news;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.ralnenor.lib_base.viewmodel.ViewStatus;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.NewsDetailActivity;
import com.ralnenor.module_main.fragment.FollowFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * B4 the author of an article followed from its page while the home tab's 关注 page was shown already: a tap on 首页
 * refreshes that page, which then lists him with his articles; unfollowed from the same page, the box and the server
 * agree each time (the follows given back after).
 */
@RunWith(RobolectricTestRunner.class)
public class FollowFeedTest {
    @Test
    public void followedAuthorShowsInTheFollowFeed() throws Exception {
        StubServer server = LocalServer.pointAppAtServer();
        JsonElement kept = server.store().get("main/account/follows").deepCopy();
        try {
            MainActivity main = Home.main("reader-user-token");
            FollowFragment follows = (FollowFragment) Home.page(main, "关注");
            Loopers.runUntil(() -> follows.getMViewModel().getListViewStatus().getValue() == ViewStatus.EMPTY);

            Intent open = Home.tapRow(main, Home.page(main, "推荐").getView().findViewById(R.id.rv), "推荐一：黄河文化旅游节开幕");
            NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
            Loopers.runUntil(() -> "推荐一：黄河文化旅游节开幕".equals(((TextView) article.findViewById(R.id.tv_title)).getText().toString()));
            CheckBox follow = article.findViewById(R.id.cb_nav_follow);
            follow.performClick();
            Loopers.runUntil(() -> follows(server).contains("\"1005\":[1003]")
                    && article.getDetailModel().is_attention() == 1);
            assertTrue(follow.isChecked());

            View page = Home.page(main, "关注").getView();
            main.getMBinding().rbHome.performClick();
            Home.row(page.findViewById(R.id.rv_follow_list), "张记者");
            Home.row(page.findViewById(R.id.rv_main_list), "推荐二：地铁新线路试运营");

            // unfollowed from the same page: the box and the server agree again
            Screens.tap(follow);
            Loopers.runUntil(() -> follows(server).contains("\"1005\":[]")
                    && article.getDetailModel().is_attention() == 0);
            assertFalse(follow.isChecked());
        } finally {
            server.store().put("main/account/follows", kept);
        }
    }

    /** The follows the server keeps, read as its routes write them: under the store's lock. */
    private static String follows(StubServer server) {
        synchronized (server.store()) {
            return String.valueOf(server.store().get("main/account/follows"));
        }
    }

    /** A followed author with no articles (本地用户, whom 张记者 follows) has a row with nothing to open: a tap opens nothing. */
    @Test
    public void anAuthorWithNoArticlesOpensNothing() throws Exception {
        MainActivity main = Home.main("reporter-user-token");
        View row = Home.row(Home.page(main, "关注").getView().findViewById(R.id.rv_main_list), "本地用户");
        while (shadowOf(main).getNextStartedActivity() != null) ;
        row.performClick();
        Loopers.runUntil(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
        row.findViewById(R.id.ivAvatar).performClick();
    }
}
