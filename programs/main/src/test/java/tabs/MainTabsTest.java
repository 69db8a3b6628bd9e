/*
 * Builds MainActivity against the local stub server and checks what the bottom tabs show. The home
 * fragment's tab layout must get the server's channels. The leader tab's message list must fill
 * with two entries. Its hot-reports list must pick up two rows added to the stored leader_board
 * data. The last test sends the LOGIN_INVALID local broadcast and checks the flags on the
 * LoginActivity intent. Tab fragments are found by the tag tab_ followed by the id of the tab's
 * radio button.
 */
package tabs;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.LoginActivity;
import com.ralnenor.module_main.fragment.HomeFragment;
import com.ralnenor.module_main.fragment.LeaderBoardHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs: 首页 with the server's channels (B1), 留言板 with its hot messages (I1), and a login gone invalid leading to login. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Test
    public void homeTabShowsTheChannelsOfTheServer() throws Exception {
        LocalServer.pointAppAtServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For example, the home fragment is looked up as "tab_" + R.id.rb_home. The lookup assumes
        // the activity tags each tab's fragment this way.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_home);
        assertTrue(home instanceof HomeFragment);

        TabLayout tabs = ((HomeFragment) home).getMBinding().tabLayout;
        // The wait is for at least seven tabs, but only six named channels are checked to be among
        // them. Extra or reordered channels therefore still pass.
        Loopers.runUntil(() -> tabs.getTabCount() >= 7);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        // The collected titles are the failure message, so a missing channel shows what was
        // actually present.
        assertTrue(titles.toString(), titles.containsAll(java.util.Arrays.asList("推荐", "时政", "视频", "直播", "专题", "财经")));
    }

    @Test
    public void leaderTabShowsTheHotMessages() throws Exception {
        LocalServer.pointAppAtServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Checking the radio button switches tabs. The looper is idled so the fragment change runs
        // before the lookup by tag.
        main.getMBinding().rbLeader.setChecked(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment leader = main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_leader);
        assertTrue(leader instanceof LeaderBoardHomeFragment);

        RecyclerView messages = ((LeaderBoardHomeFragment) leader).getMBinding().rvMessage;
        // The adapter may be attached after the fragment is created, so the null check keeps the
        // poll from failing early.
        Loopers.runUntil(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 2);
    }

    /** I1 the tab's hot reports: two of a topic that came without a title are listed, the topic's icon (over its four placeholder letters) alone. */
    @Test
    public void leaderTabListsHotReportsOfTopicsWithoutTitle() throws Exception {
        StubServer server = LocalServer.pointAppAtServer();
        // A deep copy of the whole entry is kept because the two items added below change the
        // stored tree in place. The finally block puts the copy back.
        JsonElement kept = server.store().get("main/news/leader_board").deepCopy();
        JsonArray news = server.store().get("main/news/leader_board").getAsJsonObject().getAsJsonObject("news").getAsJsonArray("1");
        // Both added items have use_id_type "4" and no title field. One has cover_show_type "0"
        // and no images, and the other has "1" with one image, so each cover shape is listed once.
        news.add(JsonParser.parseString("{\"id\": 24, \"type\": \"1\", \"use_id\": 5, \"use_id_type\": \"4\", \"cover_show_type\": \"0\"}"));
        news.add(JsonParser.parseString("{\"id\": 25, \"type\": \"1\", \"use_id\": 6, \"use_id_type\": \"4\", \"cover_show_type\": \"1\", "
                + "\"imgs\": [\"http://127.0.0.1/img/25.png\"]}"));
        try {
            RecyclerView reports = Screens.leaderTab().getMBinding().rvHotReports;
            // Four rows are expected in total, and the two added items are read at positions 2 and
            // 3.
            Loopers.runUntil(() -> Screens.items(reports) == 4);
            assertEquals("abcd", ((TextView) Screens.row(reports, 2).findViewById(R.id.news_title)).getText().toString());
            assertEquals("abcd", ((TextView) Screens.row(reports, 3).findViewById(R.id.news_title)).getText().toString());
        } finally {
            server.store().put("main/news/leader_board", kept);
        }
    }

    @Test
    public void anInvalidLoginLeadsToLogin() throws Exception {
        LocalServer.pointAppAtServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // needClear is sent with the broadcast and expected back on the LoginActivity intent,
        // together with isForce.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("LOGIN_INVALID").putExtra("needClear", true));
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // checking for the started activity.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isForce", false));
        assertTrue(next.getBooleanExtra("needClear", false));
    }
}
