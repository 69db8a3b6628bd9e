package news;

import android.content.Intent;
import android.widget.TextView;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Loopers;

/** B4 the author of an article followed from its page: the home tab's 关注 page lists him with his articles. */
@RunWith(RobolectricTestRunner.class)
public class FollowFeedTest {
    @Test
    public void followedAuthorShowsInTheFollowFeed() throws Exception {
        MainActivity main = Home.main("reader-user-token");
        Intent open = Home.tapRow(main, Home.page(main, "推荐").getView().findViewById(R.id.rv), "推荐一：黄河文化旅游节开幕");
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        Loopers.runUntil(() -> "推荐一：黄河文化旅游节开幕".equals(((TextView) article.findViewById(R.id.tv_title)).getText().toString()));
        android.widget.CheckBox follow = article.findViewById(R.id.cb_nav_follow);
        follow.performClick();
        stub.server.StubServer server = cn.priromex.LocalServer.pointAppAtServer();
        Loopers.runUntil(() -> String.valueOf(server.store().get("main/account/follows")).contains("\"1005\":[1003]"));

        MainActivity again = Home.main("reader-user-token");
        android.view.View page = Home.page(again, "关注").getView();
        Home.row(page.findViewById(R.id.rv_follow_list), "张记者");
        Home.row(page.findViewById(R.id.rv_main_list), "推荐二：地铁新线路试运营");
    }
}
