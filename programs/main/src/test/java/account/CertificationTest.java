/*
 * Exercises personal certification, reached from the avatar on the 我的 tab, against the stub
 * server's certs map keyed by user token. One test fills and submits the form through
 * sendForReview. That walk steps through the form's local refusals in order, fills the two pickers
 * through pick, attaches a photo, ticks the agreement and then reads the stored certification. The
 * other test seeds a certification in review and checks that the hub refuses to open the form
 * again. Both tests put back what they found in the store.
 */
package account;

import android.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.DDIdentificationActivity;
import com.ralnenor.module_main.activity.DDPersonalIdentificationActivity;
import com.ralnenor.module_main.activity.OwnerPersonalPageActivity;
import com.ralnenor.module_main.databinding.ActivityDdpersonalIdentificationBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** G12 from my page (我的 → avatar → 认证): a profession certification (category, profession, material) sent for review. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    @Test
    public void aProfessionCertificationIsInReview() throws Exception {
        StubServer server = Accounts.signIn(Accounts.CREATOR);
        // the certification sent is given back afterwards: my page shows one in review
        JsonElement kept = server.store().get("main/account/certs");
        // With no certs stored yet, an empty object is kept instead, so the finally block writes
        // back a container rather than null.
        kept = kept == null ? new JsonObject() : kept.deepCopy();
        try {
            sendForReview(server);
        } finally {
            server.store().put("main/account/certs", kept);
        }
    }

    private static void sendForReview(StubServer server) throws Exception {
        Screens.mineTab().getMBinding().ivAvatar.performClick();
        Screens.next(OwnerPersonalPageActivity.class).findViewById(R.id.tvVerify).performClick();
        DDIdentificationActivity hub = Screens.next(DDIdentificationActivity.class);
        // 个人认证 opens the form once the hub knows the user is verified
        Loopers.runUntil(() -> {
            hub.getMBinding().tvGoPersonalCer.performClick();
            return Screens.started();
        });
        DDPersonalIdentificationActivity form = Screens.next(DDPersonalIdentificationActivity.class);
        ActivityDdpersonalIdentificationBinding b = form.getMBinding();

        Screens.tap(b.tvSubmit);
        // Refusals made by the page are read at once with Screens.toast; only the server's answer
        // further down is waited for. An empty submit reports the job type first, and the missing
        // material only once both pickers are set.
        assertEquals("请选择职业类型", Screens.toast());
        pick(b.tvJobType, 0);
        assertEquals("新闻媒体", b.tvJobType.getText().toString());
        pick(b.tvJobName, 0);
        assertEquals("记者", b.tvJobName.getText().toString());
        Screens.tap(b.tvSubmit);
        assertEquals("请上传认证材料", Screens.toast());
        cn.priromex.Screens.pickPhoto(form, 3, "certificate.png");
        b.cbAgreement.setChecked(true);
        Screens.tap(b.tvSubmit);
        Loopers.runUntil(() -> "提交成功".equals(Screens.toast()));

        // The entry sits under the signed-in token. Option 0 in both pickers is stored as
        // profession 11, and status 0 is the same value the other test seeds for the 审核中 state.
        JsonObject cert = server.store().get("main/account/certs").getAsJsonObject().getAsJsonObject(Accounts.CREATOR);
        assertEquals(0, cert.get("status").getAsInt());
        assertEquals(11, cert.get("profession").getAsInt());
        assertEquals(1, cert.getAsJsonArray("cert_material").size());
        // After a successful submit the hub is the next activity started.
        Screens.next(DDIdentificationActivity.class);
    }

    @Test
    public void aCertificationInReviewShowsOnMyPage() throws Exception {
        StubServer server = Accounts.signIn(Accounts.CREATOR);
        // The container is created when absent so the seeded entry has a place to go; finally
        // undoes only the CREATOR key, so a container created here stays.
        if (server.store().get("main/account/certs") == null) server.store().put("main/account/certs", new JsonObject());
        JsonObject certs = server.store().get("main/account/certs").getAsJsonObject();
        // remove hands back the existing entry, or null when there was none, and finally uses that
        // to decide whether to restore one.
        JsonElement kept = certs.remove(Accounts.CREATOR);
        JsonObject cert = new JsonObject();
        cert.addProperty("u_id", 1002);
        cert.addProperty("cert_type", 1);
        cert.addProperty("user_cert_type", 11);
        cert.addProperty("status", 0);
        certs.add(Accounts.CREATOR, cert);
        try {
            Screens.mineTab().getMBinding().ivAvatar.performClick();
            Screens.next(OwnerPersonalPageActivity.class).findViewById(R.id.tvVerify).performClick();
            DDIdentificationActivity hub = Screens.next(DDIdentificationActivity.class);
            // 个人认证 in review: tapped, it says so instead of opening the form again
            Loopers.runUntil(() -> "审核中".equals(hub.getMBinding().tvGoPersonalCer.getText().toString()));
            Screens.tap(hub.getMBinding().tvGoPersonalCer);
            assertEquals("审核中", Screens.toast());
            // While in review, the tap ends with the toast and starts nothing.
            assertFalse(Screens.started());
        } finally {
            certs.remove(Accounts.CREATOR);
            if (kept != null) certs.add(Accounts.CREATOR, kept);
        }
    }

    /** Opens a picker (the options listed in a dialog once they are loaded) and picks an option. */
    private static void pick(android.view.View field, int option) throws Exception {
        // The field is tapped again on each evaluation until the newest dialog lists more than
        // option entries, so option must be a valid index; for example, 0 needs at least one
        // entry.
        Loopers.runUntil(() -> {
            field.performClick();
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            return picker != null && picker.getListView() != null && picker.getListView().getCount() > option;
        });
        // The latest dialog is the one just checked, and clickOnItem selects by list position.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(option);
    }
}
