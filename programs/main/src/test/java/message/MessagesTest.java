/*
 * Walks from the mine tab's message entry into the MessageFragment hosted by CommunityActivity,
 * then into the received-comment, system, MCN and community notice lists, and checks their rows
 * against the server's store. Each test signs in before calling centre(). Where a kind is tapped,
 * the kinds list is first awaited at four rows. The tests that change notices copy the store entry
 * first and restore it in finally.
 */
package message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnenor.module_community.activity.CommunityActivity;
import com.ralnenor.module_community.activity.CommunityMessageActivity;
import com.ralnenor.module_community.fragment.MessageFragment;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.MessageCommentListActivity;
import com.ralnenor.module_main.activity.MessageMcnActivity;
import com.ralnenor.module_main.activity.MessageSystemListActivity;
import com.ralnenor.module_main.model.MainShowMessageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;

/** From 我的 → 我的消息: H2 the comments received, H3 the system and community notices, H4 an MCN invitation accepted. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Test
    public void commentsReceivedAreListed() throws Exception {
        Accounts.signIn();
        // Received comments open from the fragment's own clComment entry, not from the kinds list.
        centre().getMBinding().clComment.performClick();
        MessageCommentListActivity comments = Screens.next(MessageCommentListActivity.class);
        RecyclerView rows = comments.getMBinding().rvCommentList;
        Loopers.runUntil(() -> Screens.items(rows) == 1);
        View row = Screens.row(rows, 0);
        assertEquals("张记者", text(row, R.id.tv_name));
        assertEquals("周六上午人少一些", text(row, R.id.tv_comment));
    }

    @Test
    public void systemNoticesAreListed() throws Exception {
        Accounts.signIn();
        MessageFragment centre = centre();
        RecyclerView kinds = centre.getMBinding().rvMessageList;
        // The kinds arrive asynchronously, so all four are awaited before tapping by position.
        // Position 1 opens the system list.
        Loopers.runUntil(() -> Screens.items(kinds) == 4);
        Screens.row(kinds, 1).performClick();
        MessageSystemListActivity system = Screens.next(MessageSystemListActivity.class);
        RecyclerView rows = system.getMBinding().rvSystemList;
        Loopers.runUntil(() -> Screens.items(rows) == 1);
        assertEquals("系统维护通知", text(Screens.row(rows, 0), R.id.tv_title));
    }

    @Test
    public void anMcnInvitationAccepted() throws Exception {
        StubServer server = Accounts.signIn();
        com.google.gson.JsonElement kept = server.store().get("main/account/notices").deepCopy();
        try {
            MessageFragment centre = centre();
            RecyclerView kinds = centre.getMBinding().rvMessageList;
            Loopers.runUntil(() -> Screens.items(kinds) == 4);
            // Position 2 is the kind that opens the MCN invitation list.
            Screens.row(kinds, 2).performClick();
            MessageMcnActivity mcn = Screens.next(MessageMcnActivity.class);
            RecyclerView rows = mcn.getMBinding().rvList;
            Loopers.runUntil(() -> Screens.items(rows) == 1);
            Screens.row(rows, 0).findViewById(R.id.tv_agree).performClick();
            // The test waits first for the server to record the acceptance, then for the row to
            // show its result, so the text reflects the server's state.
            Loopers.runUntil(() -> server.store().get("main/account/notices").toString().contains("\"processing_results\":1"));
            Loopers.runUntil(() -> "您已同意邀请".equals(text(Screens.row(rows, 0), R.id.tv_invite_result)));
        } finally {
            server.store().put("main/account/notices", kept);
        }
    }

    /** H3 社区通知: the newest unread notice shows on its row; the notices listed, and read once opened. */
    @Test
    public void communityNoticesAreListedAndRead() throws Exception {
        StubServer server = Accounts.signIn();
        com.google.gson.JsonElement kept = server.store().get("main/community/notices").deepCopy();
        try {
            RecyclerView kinds = centre().getMBinding().rvMessageList;
            // The community row's message can arrive after the four rows exist, so both conditions
            // are awaited.
            Loopers.runUntil(() -> Screens.items(kinds) == 4 && community(kinds).getMessage() != null);
            assertEquals("你已加入圈子：郑州美食圈", community(kinds).getMessage().getContent());
            // The row's position comes from the adapter data's index of the community model, not
            // from a fixed number.
            Screens.row(kinds, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) kinds.getAdapter()).getData().indexOf(community(kinds))).performClick();
            RecyclerView rows = Screens.next(CommunityMessageActivity.class).getMBinding().rvSystemList;
            Loopers.runUntil(() -> Screens.items(rows) == 2);
            // Opening the list should mark the notices read on the server, so no "read":0 may
            // remain.
            Loopers.runUntil(() -> !server.store().get("main/community/notices").toString().contains("\"read\":0"));
        } finally {
            server.store().put("main/community/notices", kept);
        }
    }

    /** The 社区通知 row of the message centre. */
    private static MainShowMessageModel community(RecyclerView kinds) {
        // Linear search of the adapter data by title. A missing row fails the test with an
        // AssertionError.
        for (Object kind : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) kinds.getAdapter()).getData())
            if ("社区通知".equals(((MainShowMessageModel) kind).getTitle())) return (MainShowMessageModel) kind;
        throw new AssertionError("no 社区通知");
    }

    private static MessageFragment centre() throws Exception {
        Screens.mineTab().getMBinding().messageLayout.performClick();
        // Screens.next yields the CommunityActivity that the tap started, and the fragment is
        // taken from it.
        return Screens.fragment(Screens.next(CommunityActivity.class), MessageFragment.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
