/*
 * Exercises the home tab's live channel and the live room it opens, against a local server whose
 * store some tests edit. Rooms are built with Robolectric, either from the intent that a tapped
 * row started or from replay(). Several tests wait for the play count 56次播放 before acting, because
 * room data arrives asynchronously. Tests whose steps change main/news/lives or main/news/comments
 * deep-copy that entry first and put the copy back afterwards.
 */
package live;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.LiveVideoDetailActivity;
import com.ralnenor.module_main.activity.SubscribeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.Loopers;
import news.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the home tab's live channel: D2 a replay opens its room with the server's anchor and count, D3 a message
 * written in its chat is listed there and its 图文 tab shows the server's posts; D4 the coming lives, one reserved, then
 * listed in my reservations.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    @Test
    public void replayRoomAndItsChat() throws Exception {
        MainActivity main = Home.main(true);
        RecyclerView lives = Home.page(main, "直播").getView().findViewById(R.id.rv);
        // Robolectric records a started intent without launching it, so the test checks the
        // intent's target and then builds the room itself.
        Intent open = Home.tapRow(main, lives, "晚间新闻回放");
        assertEquals(LiveVideoDetailActivity.class.getName(), open.getComponent().getClassName());

        LiveVideoDetailActivity room = Robolectric.buildActivity(LiveVideoDetailActivity.class, open).setup().get();
        TextView count = room.findViewById(R.id.tv_liveing_number);
        // The count is filled in from the server's answer, so the test polls the text instead of
        // reading it once.
        Loopers.runUntil(() -> "56次播放".equals(count.getText().toString()));
        assertEquals("新闻台", ((TextView) room.findViewById(R.id.tv_live_name)).getText().toString());

        RecyclerView chat = room.findViewById(R.id.chat_recycler_view);
        Loopers.runUntil(() -> chat.getAdapter().getItemCount() > 0); // the chat's own first page (its notice at least) is in before the comment
        room.findViewById(R.id.tv_show_comment).performClick();
        // The input dialog opened by tv_show_comment is the most recent dialog, which is how the
        // test reaches its views.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_comment_input)).setText("回放看完了");
        input.findViewById(R.id.tv_send).performClick();
        // The list is laid out on each pass because a newly added adapter item only becomes a
        // child view after layout.
        Loopers.runUntil(() -> {
            Home.layout(chat);
            return Home.shows(chat, "回放看完了");
        });

        ((ViewPager) room.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page 2 is the pager's third tab, the 图文 tab, which should show the server's post text.
        Loopers.runUntil(() -> Home.showsLaidOut(room.findViewById(R.id.view_pager), "节目开始：今晚的主要新闻"));
    }

    @Test
    public void comingLiveReservedShowsInMyReservations() throws Exception {
        // Reserving changes the lives entry on the server, so a copy is taken to restore at the
        // end.
        com.google.gson.JsonElement kept = cn.priromex.LocalServer.pointAppAtServer().store().get("main/news/lives").deepCopy();
        MainActivity main = Home.main(true);
        RecyclerView lives = Home.page(main, "直播").getView().findViewById(R.id.rv);
        // Finding the 城市早间直播 row first makes sure the list has loaded before tv_more is looked up
        // in it.
        Home.row(lives, "城市早间直播");
        Home.layout(lives);
        lives.findViewById(R.id.tv_more).performClick();
        Intent coming = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscribeActivity.class.getName(), coming.getComponent().getClassName());

        SubscribeActivity notices = Robolectric.buildActivity(SubscribeActivity.class, coming).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv);
        // A live that is not yet reserved starts with the label 预约.
        TextView reserve = Home.row(list, "周末音乐会预告").findViewById(R.id.tv_subscribe);
        assertEquals("预约", reserve.getText().toString());
        reserve.performClick();
        // Every child is scanned for one row that holds both the title and 已预约, since the rebound
        // row's position is not fixed.
        Loopers.runUntil(() -> {
            Home.layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Home.shows(list.getChildAt(i), "周末音乐会预告") && Home.shows(list.getChildAt(i), "已预约")) return true;
            }
            return false;
        });

        notices.findViewById(R.id.tv_subs).performClick();
        // tv_subs starts another SubscribeActivity, and its intent decides that the screen lists
        // the user's reservations.
        Intent mine = shadowOf(notices).getNextStartedActivity();
        SubscribeActivity reserved = Robolectric.buildActivity(SubscribeActivity.class, mine).setup().get();
        Home.row(reserved.findViewById(R.id.rv), "周末音乐会预告");
        cn.priromex.LocalServer.pointAppAtServer().store().put("main/news/lives", kept);
    }

    @Test
    public void aReplayWithoutPicturesOpens() throws Exception {
        com.google.gson.JsonElement kept = cn.priromex.LocalServer.pointAppAtServer().store().get("main/news/lives").deepCopy();
        // Gives the second entry of the lives list an empty picture array. The room must still
        // load and show its play button.
        cn.priromex.LocalServer.pointAppAtServer().store().get("main/news/lives").getAsJsonArray().get(1).getAsJsonObject()
                .add("live_image_path", new com.google.gson.JsonArray());
        try {
            Home.main(true);
            LiveVideoDetailActivity room = Robolectric.buildActivity(LiveVideoDetailActivity.class, replay()).setup().get();
            TextView count = room.findViewById(R.id.tv_liveing_number);
            Loopers.runUntil(() -> "56次播放".equals(count.getText().toString()));
            assertEquals(View.VISIBLE, room.findViewById(R.id.iv_first_play).getVisibility()); // the replay's play button
        } finally {
            cn.priromex.LocalServer.pointAppAtServer().store().put("main/news/lives", kept);
        }
    }

    /** D3 a replay's chat message from a user without a nickname is listed with its text. */
    @Test
    public void aChatMessageWithoutANicknameIsListed() throws Exception {
        com.google.gson.JsonObject comments = cn.priromex.LocalServer.pointAppAtServer().store().get("main/news/comments").getAsJsonObject();
        com.google.gson.JsonElement kept = comments.deepCopy();
        // Adds one comment under key 402 with no u_nickname field.
        comments.add("402", com.google.gson.JsonParser.parseString("[{\"c_id\": \"9901\", \"u_id\": 2002, \"c_type\": 1, "
                + "\"c_content\": \"回放画面很清楚\", \"display_time\": \"刚刚\", \"like_num\": 0, \"comment_num\": 0, \"children\": []}]"));
        try {
            Home.main(true);
            LiveVideoDetailActivity room = Robolectric.buildActivity(LiveVideoDetailActivity.class, replay()).setup().get();
            Loopers.runUntil(() -> room.findViewById(R.id.chat_recycler_view) != null
                    && Home.showsLaidOut(room.findViewById(R.id.chat_recycler_view), "回放画面很清楚"));
            // A missing nickname must not be rendered as the literal text "null".
            assertFalse(Home.shows(room.findViewById(R.id.chat_recycler_view), "null"));
        } finally {
            cn.priromex.LocalServer.pointAppAtServer().store().put("main/news/comments", kept);
        }
    }

    @Test
    public void leavingARoomOffersToFollowItsAnchor() throws Exception {
        Home.main(true);
        LiveVideoDetailActivity room = Robolectric.buildActivity(LiveVideoDetailActivity.class, replay()).setup().get();
        TextView count = room.findViewById(R.id.tv_liveing_number);
        Loopers.runUntil(() -> "56次播放".equals(count.getText().toString()));
        room.findViewById(R.id.iv_close_live).performClick();
        // Closing the room shows a dialog naming the anchor 新闻台 instead of finishing, which the
        // next assertion confirms.
        assertTrue(Home.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "新闻台"));
        assertFalse(room.isFinishing());
    }

    /** The room of the replay 晚间新闻回放 (live 2), as its row in the live list opens it. */
    private static Intent replay() {
        // The extra's key name is used as it stands, and 2 is the live id.
        return new Intent(RuntimeEnvironment.getApplication(), LiveVideoDetailActivity.class)
                .putExtra(LiveVideoDetailActivity.Companion.getINTENT_KET_VIDEO_ID(), 2);
    }
}
