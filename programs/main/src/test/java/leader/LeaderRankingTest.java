/*
 * Drives the leader-data screen opened from the leader tab's message overview 更多 link and checks
 * it against the server's ranking data. The first test checks that the period label names the
 * month before the device clock's month, then reads the first three ranked rows. The second test
 * waits for the monthly rows, removes one ranking entry from the server store, picks the popup's
 * second period and expects the list to empty. The second test edits shared server data, so it
 * deep-copies the ranking entry first and puts it back in finally.
 */
package leader;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.LeaderDataActivity;
import com.ralnenor.module_main.fragment.LeaderDataFragment;
import com.ralnenor.module_main.fragment.LeaderDataListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;

/** I6: from the 留言板 tab (留言概况 更多), the 厅局领导 monthly ranking by 交办量 for the previous month of the device clock. */
@RunWith(RobolectricTestRunner.class)
public class LeaderRankingTest {
    @Test
    public void theLeadersAreRankedForLastMonth() throws Exception {
        // Both tests start signed out. signOut also returns the server, whose store only the
        // second test uses.
        Accounts.signOut();
        Screens.leaderTab().getMBinding().tvMessageOverviewMore.performClick();
        LeaderDataActivity data = Screens.next(LeaderDataActivity.class);
        Calendar last = Calendar.getInstance();
        // Calendar.add also rolls the year, so a January clock gives December of the year before.
        last.add(Calendar.MONTH, -1);
        // Calendar.MONTH is zero-based, hence the +1: December is 11 and shows as 12月.
        assertEquals("(" + last.get(Calendar.YEAR) + "年" + (last.get(Calendar.MONTH) + 1) + "月排行)",
                Screens.fragment(data, LeaderDataFragment.class).getMBinding().tvTime.getText().toString());

        RecyclerView rows = Screens.fragment(data, LeaderDataListFragment.class).getMBinding().rv;
        // The rows load asynchronously, so the test waits for exactly three before reading any of
        // them.
        Loopers.runUntil(() -> Screens.items(rows) == 3);
        List<String> ranked = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = Screens.row(rows, i);
            // Each row is flattened to "index name value" so the whole ranking can be compared as
            // one string.
            ranked.add(((TextView) row.findViewById(R.id.tv_index)).getText() + " " + ((TextView) row.findViewById(R.id.tv_name)).getText()
                    + " " + ((TextView) row.findViewById(R.id.tv_data)).getText());
        }
        // The ranking descends by value: 25, 18, 9.
        assertEquals("[1 郑州市市住房保障局局长 25, 2 郑州市市交通运输局局长 18, 3 郑州市市教育局局长 9]", ranked.toString());
    }

    /** I6 the quarterly ranking picked and its request failed: the monthly rows are not shown under the quarter's label. */
    @Test
    public void aFailedPeriodShowsNoRowsOfThePeriodBefore() throws Exception {
        StubServer server = Accounts.signOut();
        // deepCopy keeps the copy apart from the removal below, which mutates the stored object in
        // place.
        JsonElement kept = server.store().get("main/leader/ranking").deepCopy();
        try {
            Screens.leaderTab().getMBinding().tvMessageOverviewMore.performClick();
            LeaderDataActivity data = Screens.next(LeaderDataActivity.class);
            LeaderDataFragment board = Screens.fragment(data, LeaderDataFragment.class);
            RecyclerView rows = Screens.fragment(data, LeaderDataListFragment.class).getMBinding().rv;
            // The monthly rows are awaited first, so the later wait for zero sees a list being
            // emptied, not one that never loaded.
            Loopers.runUntil(() -> Screens.items(rows) == 3);

            // Removed only after the monthly rows are in, so only the request for the period
            // picked next misses its data.
            server.store().get("main/leader/ranking").getAsJsonObject().remove("1");
            Screens.tap(board.getMBinding().tvSelectTime);
            // popupWindowSelectTime is private and read by reflection; renaming that field breaks
            // this test.
            Field popup = LeaderDataFragment.class.getDeclaredField("popupWindowSelectTime");
            popup.setAccessible(true);
            Screens.tap(Screens.row(((PopupWindow) popup.get(board)).getContentView().findViewById(R.id.rv), 1));
            assertEquals("季度榜", board.getMBinding().tvSelectTime.getText().toString());
            // The failed quarterly request must clear the monthly rows rather than leave them
            // under the new label.
            Loopers.runUntil(() -> Screens.items(rows) == 0);
        } finally {
            server.store().put("main/leader/ranking", kept);
        }
    }
}
