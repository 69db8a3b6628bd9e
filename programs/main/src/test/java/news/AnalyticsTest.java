package news;

import android.view.KeyEvent;

import com.google.gson.JsonElement;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.LeaderBoardSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;

/**
 * M6 a tap on a row of the home feed is reported to the log host: the news-list click with the article's id and title;
 * the leader board's search to its tracking, and the first page of messages it finds to the log host.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void feedClickIsReported() throws Exception {
        MainActivity main = Home.main(false);
        Home.tapRow(main, Home.page(main, "推荐").getView().findViewById(R.id.rv), "推荐三：高校毕业生招聘会举行");
        stub.server.StubServer server = cn.priromex.LocalServer.pointAppAtServer();
        Loopers.runUntil(() -> {
            JsonElement points = server.store().get("main/news/log_points");
            if (points == null) return false;
            for (JsonElement p : points.getAsJsonArray()) {
                if (p.getAsJsonObject().get("typeId").getAsString().equals("clickNewslist")
                        && p.getAsJsonObject().get("bizId").getAsString().equals("3")
                        && p.getAsJsonObject().get("typeName").getAsString().equals("推荐三：高校毕业生招聘会举行")) return true;
            }
            return false;
        });

        // the leader board's search opened is reported to its tracking (opt_type 3)
        server.store().put("main/leader/tracking", null);
        cn.priromex.Screens.leaderTab().getMBinding().ivSearch.performClick();
        cn.priromex.Screens.next(com.ralnenor.module_main.activity.LeaderBoardSearchActivity.class);
        Loopers.runUntil(() -> String.valueOf(server.store().get("main/leader/tracking")).contains("\"opt_type\":\"3\""));
    }

    @Test
    public void aLeaderBoardSearchFoundIsReported() throws Exception {
        stub.server.StubServer server = cn.priromex.Accounts.signIn();
        server.store().put("main/news/log_points", null);
        cn.priromex.Screens.leaderTab().getMBinding().ivSearch.performClick();
        LeaderBoardSearchActivity search = cn.priromex.Screens.next(LeaderBoardSearchActivity.class);
        search.getMBinding().etSearch.setText("路灯");
        search.getMBinding().etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Loopers.runUntil(() -> {
            JsonElement points = server.store().get("main/news/log_points");
            if (points == null) return false;
            for (JsonElement p : points.getAsJsonArray()) {
                if (p.getAsJsonObject().get("typeId").getAsString().equals("homeSearchSeccess")
                        && p.getAsJsonObject().get("pTypeId").getAsString().equals("200")) return true;
            }
            return false;
        });
    }
}
