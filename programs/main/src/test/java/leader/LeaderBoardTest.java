package leader;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.HotReportActivity;
import com.ralnenor.module_main.activity.LeaderMessageDetailActivity;
import com.ralnenor.module_main.activity.LeaderMessageListActivity;
import com.ralnenor.module_main.activity.MediaPreviewActivity;
import com.ralnenor.module_main.fragment.HotReportFragment;
import com.ralnenor.module_main.fragment.LeaderBoardHomeFragment;
import com.ralnenor.module_main.fragment.LeaderMessageFragment;
import com.ralnenor.module_main.model.HotReportModel;

import android.view.KeyEvent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ralnenor.module_main.activity.LeaderBoardSearchActivity;
import com.ralnenor.module_main.fragment.MessageListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** From the 留言板 tab: I2 the messages (更多留言, the search) and I4 one of them read, liked and collected, I7 the hot reports of the first kind (热点报道). */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {
    /** I2, I4: a message of the list (更多留言) opened shows its text, whom it is to and the leader's reply; L4 its video previewed. */
    @Test
    public void aMessageIsReadWithItsReply() throws Exception {
        Accounts.signOut();
        Screens.leaderTab().getMBinding().tvMoreMessage.performClick();
        LeaderMessageListActivity list = Screens.next(LeaderMessageListActivity.class);
        RecyclerView rows = Screens.fragment(list, LeaderMessageFragment.class).getMBinding().recyclerView;
        Loopers.runUntil(() -> Screens.items(rows) > 0);
        int i = 0;
        while (!"建议 | 小区门口路灯不亮".equals(((TextView) Screens.row(rows, i).findViewById(R.id.tv_title)).getText().toString())) i++;
        Screens.row(rows, i).performClick();

        LeaderMessageDetailActivity detail = Screens.next(LeaderMessageDetailActivity.class);
        Loopers.runUntil(() -> detail.getDetailData() != null);
        // a message with media and a reply shows in brief until opened whole (查看全文)
        assertEquals("金水路与花园路交叉口往北的路灯已经坏了一周。", detail.getMBinding().tvBriefContent.getText().toString());
        news.Home.pause();
        detail.getMBinding().tvExpandView.performClick();
        assertEquals("金水路与花园路交叉口往北的路灯已经坏了一周。", detail.getMBinding().tvContent.getText().toString());
        assertEquals("@金水区区长王明", detail.getMBinding().tvToSomeone.getText().toString());
        assertEquals(1, detail.getMBinding().rvReply.getAdapter().getItemCount());

        // L4: its video opens in the media preview, as a video
        news.Home.pause();
        Screens.row(detail.getMBinding().rvContent, 0).performClick();
        MediaPreviewActivity preview = Screens.next(MediaPreviewActivity.class);
        assertEquals("http://127.0.0.1/v/501.mp4", preview.getIntent().getStringExtra("path"));
        assertEquals(View.GONE, preview.findViewById(R.id.img).getVisibility());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.video).getVisibility());
    }

    /** I2 the search finds the messages whose title or text holds its words; I4 one found is liked and collected (counted on the server). */
    @Test
    public void aMessageFoundIsLikedAndCollected() throws Exception {
        StubServer server = Accounts.signIn();
        JsonElement kept = server.store().get("main/leader/messages").deepCopy();
        try {
            Screens.leaderTab().getMBinding().ivSearch.performClick();
            LeaderBoardSearchActivity search = Screens.next(LeaderBoardSearchActivity.class);
            RecyclerView rows = Screens.fragment(search, MessageListFragment.class).getMBinding().recyclerView;
            search.getMBinding().etSearch.setText("路灯");
            search.getMBinding().etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            Loopers.runUntil(() -> Screens.items(rows) == 1);
            assertEquals("建议 | 小区门口路灯不亮", ((TextView) Screens.row(rows, 0).findViewById(R.id.tv_title)).getText().toString());
            Screens.row(rows, 0).performClick();

            LeaderMessageDetailActivity detail = Screens.next(LeaderMessageDetailActivity.class);
            Loopers.runUntil(() -> detail.getDetailData() != null);
            JsonObject message = server.store().get("main/leader/messages").getAsJsonArray().get(0).getAsJsonObject();
            detail.getMBinding().detailBottom.findViewById(R.id.cb_like).performClick();
            Loopers.runUntil(() -> message.has("like_num") && message.get("like_num").getAsInt() == 1);
            Screens.tap(detail.getMBinding().detailBottom.findViewById(R.id.cb_collection));
            // the page's own answer too: one that came after the test would run in the next test's start
            Loopers.runUntil(() -> message.has("collected_by") && message.getAsJsonArray("collected_by").contains(new JsonPrimitive("1001"))
                    && detail.getDetailData().is_collection() == 1);
        } finally {
            server.store().put("main/leader/messages", kept);
        }
    }

    @Test
    public void theHotReportsOfTheFirstKindAreListed() throws Exception {
        Accounts.signOut();
        LeaderBoardHomeFragment board = Screens.leaderTab();
        HotReportActivity reports = hotReports(board);
        List<String> titles = new ArrayList<>();
        for (Object m : ((BaseQuickAdapter<?, ?>) Screens.fragment(reports, HotReportFragment.class).getMBinding().rv.getAdapter()).getData())
            titles.add(((HotReportModel) m).getTitle());
        assertTrue(titles.toString(), titles.contains("要事速览：留言办理月报发布"));
    }

    /** I7 a hot report of the first kind whose content type is blank is tapped: nothing opens, and the app goes on. */
    @Test
    public void aHotReportWithABlankContentTypeIsTapped() throws Exception {
        StubServer server = Accounts.signOut();
        JsonElement kept = server.store().get("main/news/leader_board").deepCopy();
        try {
            for (JsonElement report : server.store().get("main/news/leader_board").getAsJsonObject().getAsJsonObject("news").getAsJsonArray("1"))
                report.getAsJsonObject().addProperty("use_id_type", "");
            HotReportActivity reports = hotReports(Screens.leaderTab());
            Screens.row(Screens.fragment(reports, HotReportFragment.class).getMBinding().rv, 0).performClick();
            Loopers.settle();
            assertFalse(Screens.started());
        } finally {
            server.store().put("main/news/leader_board", kept);
        }
    }

    /** I7 the hot reports closed before their kinds came: the request ends with the page, and nothing tells of it. */
    @Test
    public void hotReportsClosedWhileLoadingShowNoError() throws Exception {
        StubServer server = Accounts.signOut();
        Screens.leaderTab().getMBinding().tvHotReportsMore.performClick();
        android.content.Intent started = Screens.nextIntent();
        synchronized (server.store()) {
            Robolectric.buildActivity(HotReportActivity.class, started).setup().pause().stop().destroy();
        }
        Loopers.settle();
        assertNull(Screens.toast());
    }

    /** The board's 更多 of hot reports, once the first kind's two reports are listed. */
    private static HotReportActivity hotReports(LeaderBoardHomeFragment board) throws Exception {
        board.getMBinding().tvHotReportsMore.performClick();
        HotReportActivity reports = Screens.next(HotReportActivity.class);
        Loopers.runUntil(() -> {
            try {
                return Screens.items(Screens.fragment(reports, HotReportFragment.class).getMBinding().rv) == 2;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        return reports;
    }
}
