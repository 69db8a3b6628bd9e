/*
 * Drives MCN invitations from the certification hub against the stub server's mcn map, keyed by
 * user token. The test first removes any CREATOR entry so it starts with no invitation. It then
 * adds five influencers through the input dialog, submits them, and edits the first one from the
 * checking page. In finally the entry the test wrote is removed and the earlier one, if any, is
 * put back.
 */
package account;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.DDIdentificationActivity;
import com.ralnenor.module_main.activity.DDMCNAccountCheckingActivity;
import com.ralnenor.module_main.activity.MCNAccountAddActivity;
import com.ralnenor.module_main.activity.OwnerPersonalPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** G13 from my page (认证 → MCN认证): five influencers invited (a name is required), the invitations then wait; one of them changed (修改). */
@RunWith(RobolectricTestRunner.class)
public class McnTest {
    @Test
    public void fiveInfluencersAreInvited() throws Exception {
        StubServer server = Accounts.signIn(Accounts.CREATOR);
        // The mcn map may not exist yet; in that case nothing is kept and nothing is restored.
        JsonObject all = server.store().get("main/account/mcn") == null ? null : server.store().get("main/account/mcn").getAsJsonObject();
        com.google.gson.JsonElement kept = all == null ? null : all.remove(Accounts.CREATOR);
        try {
            Screens.mineTab().getMBinding().ivAvatar.performClick();
            Screens.next(OwnerPersonalPageActivity.class).findViewById(R.id.tvVerify).performClick();
            DDIdentificationActivity hub = Screens.next(DDIdentificationActivity.class);
            // The tap repeats on each evaluation until it starts an activity, because the hub
            // needs its data first.
            Loopers.runUntil(() -> {
                hub.getMBinding().tvGoMCNCertification.performClick();
                return Screens.started();
            });
            MCNAccountAddActivity add = Screens.next(MCNAccountAddActivity.class);

            for (int i = 0; i < 5; i++) {
                Screens.tap(add.getMBinding().tvAdd);
                Dialog input = ShadowDialog.getLatestDialog();
                // Only in the first round is the empty dialog submitted, so the name check fires
                // before any entry exists.
                if (i == 0) {
                    Screens.tap(input.findViewById(R.id.tv_add));
                    assertEquals("请输入红人的姓名", Screens.toast());
                }
                ((EditText) input.findViewById(R.id.et_name)).setText("红人" + (i + 1));
                ((EditText) input.findViewById(R.id.et_phone)).setText("1390000000" + i);
                Screens.tap(input.findViewById(R.id.tv_add));
            }
            // After the fifth entry the button reads 提交, so the next tap submits instead of
            // opening another dialog.
            assertEquals("提交", add.getMBinding().tvAdd.getText().toString());
            Screens.tap(add.getMBinding().tvAdd);
            DDMCNAccountCheckingActivity checking = Screens.next(DDMCNAccountCheckingActivity.class);

            JsonObject invite = server.store().get("main/account/mcn").getAsJsonObject().getAsJsonObject(Accounts.CREATOR);
            // All five invitees are stored, and the submitted invitation has status 1.
            assertEquals(5, invite.getAsJsonArray("list").size());
            assertEquals(1, invite.get("status").getAsInt());

            // 修改: the first influencer's name changed and sent again with his id
            Loopers.runUntil(() -> Screens.items(checking.getMBinding().rv) == 5);
            // 修改 reopens the add page with the submitted entries as its rows.
            Screens.tap(checking.getMBinding().tvModify);
            MCNAccountAddActivity edit = Screens.next(MCNAccountAddActivity.class);
            Screens.tap(Screens.row(edit.getMBinding().rv, 0).findViewById(R.id.tv_modify));
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.et_name)).setText("红人甲");
            // Only the name is changed, and the phone field keeps what the row had.
            Screens.tap(input.findViewById(R.id.tv_add));
            Screens.tap(edit.getMBinding().tvAdd);
            Loopers.runUntil(edit::isFinishing);
            JsonObject first = server.store().get("main/account/mcn").getAsJsonObject().getAsJsonObject(Accounts.CREATOR).getAsJsonArray("list").get(0).getAsJsonObject();
            assertEquals("红人甲", first.get("name").getAsString());
            // The phone still comes from round 0, which shows the first entry was changed in place
            // rather than replaced.
            assertEquals("13900000000", first.get("cellphone").getAsString());
        } finally {
            JsonObject now = server.store().get("main/account/mcn") == null ? null : server.store().get("main/account/mcn").getAsJsonObject();
            // Only the CREATOR key is removed, so other users' entries stay untouched.
            if (now != null) now.remove(Accounts.CREATOR);
            if (kept != null) now.add(Accounts.CREATOR, kept);
        }
    }
}
