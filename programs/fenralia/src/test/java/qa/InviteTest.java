package qa;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.app.dahelifang.ui.activity.InviteUserListActivity;
import com.app.dahelifang.ui.activity.MyAllActivity;
import com.app.dahelifang.ui.activity.MyCenterActivity;
import com.app.dahelifang.ui.activity.QuestionDetailActivity;
import com.renvivel.dahelifang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Inviting someone to answer: the asker invites a recommended user, who then finds the question among those they are invited to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class InviteTest {
    /** The Q&A users, given back after the test: one test leaves only the asker among them. */
    @org.junit.Rule
    public final org.junit.rules.TestRule users = Qa.keeps("qa/users");

    /** The invitations the server keeps for that user (the server adds them on its own thread: read by index). */
    private static int invitations(stub.server.Store store, String invitee) {
        com.google.gson.JsonElement all = store.get("qa/invites");
        int n = 0;
        for (int i = 0; all != null && i < all.getAsJsonArray().size(); i++) {
            com.google.gson.JsonElement who = all.getAsJsonArray().get(i).getAsJsonObject().get("invitee");
            if (who != null && who.isJsonPrimitive() && invitee.equals(who.getAsString())) n++;
        }
        return n;
    }

    @Test
    public void theUserInvitedFindsTheQuestionInTheirInvitations() throws Exception {
        stub.server.Store store = Qa.server().store();
        Qa.signIn("56", "测试用户");
        QuestionDetailActivity question = Qa.question(Qa.home(), "郑州哪里适合周末带孩子去玩？");
        Qa.waitFor(question, () -> question.getData() != null);
        Qa.own(question, R.id.question_detail_invite).performClick();
        InviteUserListActivity invite = Qa.next(question, InviteUserListActivity.class);
        ViewGroup users = invite.findViewById(R.id.user_list);
        Qa.waitFor(invite, () -> users.getChildCount() == 1 && Qa.texts(users).contains("大河答主"));
        int had = invitations(store, "57");
        users.getChildAt(0).findViewById(R.id.invite_item_btn).performClick();
        View invited = users.getChildAt(0).findViewById(R.id.invite_item_btn_invited);
        Qa.waitFor(invite, () -> invited.getVisibility() == View.VISIBLE);
        // The button shows 已邀请 at the tap, before the invitation's own call is answered: the server has it before the invitee looks.
        Qa.waitFor(invite, () -> invitations(store, "57") > had);

        Qa.signIn("57", "大河答主");
        // The module's own centre: only its test shell (MainActivity) opens it.
        MyCenterActivity centre = Qa.open(MyCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCenterActivity.class));
        Qa.waitFor(centre, () -> centre.findViewById(R.id.my_center_my_invite) != null);
        centre.findViewById(R.id.my_center_my_invite).performClick();
        MyAllActivity invitations = Qa.next(centre, MyAllActivity.class);
        Qa.waitFor(invitations, () -> Qa.texts(invitations).contains("郑州哪里适合周末带孩子去玩？"));
    }

    @Test
    public void withNobodyToRecommendTheInviteScreenOffersARefresh() throws Exception {
        stub.server.Store store = Qa.server().store();
        com.google.gson.JsonArray askerOnly = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement u : store.get("qa/users").getAsJsonArray())
            if ("56".equals(u.getAsJsonObject().get("userId").getAsString())) askerOnly.add(u);
        store.put("qa/users", askerOnly);
        Qa.signIn("56", "测试用户");
        QuestionDetailActivity question = Qa.question(Qa.home(), "郑州哪里适合周末带孩子去玩？");
        Qa.waitFor(question, () -> question.getData() != null);
        Qa.own(question, R.id.question_detail_invite).performClick();
        InviteUserListActivity invite = Qa.next(question, InviteUserListActivity.class);
        Qa.waitFor(invite, () -> Qa.texts(invite).contains("点击刷新"));
    }
}
