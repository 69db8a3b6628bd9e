/*
 * Robolectric tests for the 更多 links of the recommend feed's 热点 card. The first test taps the 热榜
 * page's link and builds HotListActivity from its intent. The second appends a 留言 page to the
 * card's data in the server store, then pages the card to it. It taps that page's 更多 and checks
 * that the main screen's leader tab is selected, and it restores the feed data in finally.
 */
package news;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.HotListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import cn.priromex.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B6 the recommend page's 热点 card: its 热榜's 更多 opens the hot list, grouped as the server's; a 留言 page's 更多 opens the 留言板 tab. */
@RunWith(RobolectricTestRunner.class)
public class HotListTest {
    @Test
    public void hotCardOpensTheHotList() throws Exception {
        MainActivity main = Home.main(false);
        RecyclerView rows = Home.page(main, "推荐").getView().findViewById(R.id.rv);
        View card = Home.row(rows, "今日要闻一");
        // Laying the card out gives its views real bounds, so isShown reflects what the card
        // shows.
        Home.layout(card);
        TextView more = card.findViewById(R.id.tv_more);
        assertTrue(more.isShown());
        assertEquals("更多", more.getText().toString());
        more.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HotListActivity.class.getName(), open.getComponent().getClassName());
        // The list screen's title travels in the intent's "title" extra.
        assertEquals("热榜", open.getStringExtra("title"));

        HotListActivity list = Robolectric.buildActivity(HotListActivity.class, open).setup().get();
        // 今日要闻二 is sought in the list screen, which holds the whole hot list.
        Home.row(list.findViewById(R.id.rv_list), "今日要闻二");
    }

    @Test
    public void leaderCardOpensTheLeaderBoard() throws Exception {
        // The feed store is edited in place, so a deep copy is kept to restore it.
        com.google.gson.JsonElement feeds = LocalServer.pointAppAtServer().store().get("main/news/feeds"), kept = feeds.deepCopy();
        // A page object is appended to the info array of the second data entry of card "-2"; its
        // list holds one message titled 路灯不亮.
        feeds.getAsJsonObject().getAsJsonObject("cards").getAsJsonObject("-2").getAsJsonArray("data").get(1).getAsJsonObject().getAsJsonArray("info").add(com.google.gson.JsonParser.parseString(
                "{\"id\": 3, \"model\": 7, \"u_nickname\": \"留言\", \"list\": [{\"leader\": \"市长\", \"message_board_title\": \"路灯不亮\", \"message_board_id\": 1}]}"));
        try {
            MainActivity main = Home.main(false);
            RecyclerView rows = Home.page(main, "推荐").getView().findViewById(R.id.rv);
            // the card as the server's answer binds it, with the 留言 page (a cached answer may show it first without)
            ViewPager2[] pages = {null};
            // Each try looks the card up again, because a rebind can replace the row's view.
            Loopers.runUntil(() -> {
                View card = Home.shownRow(rows, "今日要闻一");
                pages[0] = card == null ? null : card.findViewById(R.id.viewPager2);
                // At least three pages must exist before page index 2, the appended page, can be
                // selected.
                if (pages[0] == null || pages[0].getAdapter() == null || pages[0].getAdapter().getItemCount() < 3) return false;
                // Selecting the page on every try keeps the jump in place after a rebind that
                // resets the pager.
                pages[0].setCurrentItem(2, false);
                return Home.showsLaidOut(card, "路灯不亮");
            });
            // Child 0 of the pager is its inner RecyclerView, and adapter position 2 is the 留言
            // page.
            TextView more = ((RecyclerView) pages[0].getChildAt(0)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_more);
            assertTrue(more.isShown());
            assertEquals("更多", more.getText().toString());
            Screens.tap(more);
            // Screens.next answers a MainActivity, and the test asserts that its rbLeader button
            // is checked after the tap.
            assertTrue(Screens.next(MainActivity.class).getMBinding().rbLeader.isChecked());
        } finally {
            // The original feeds are put back so that other tests see the card without the added
            // page.
            LocalServer.pointAppAtServer().store().put("main/news/feeds", kept);
        }
    }
}
