/*
 * Walks a signed-in user with the CREATOR token from the 我的 tab's avatar, through the personal
 * page and the certification hub, to the government certification form. There it fills in a name,
 * hands in a photo, ticks the agreement and submits, then reads the stored certification back from
 * the server's data. Any certification the user already had is taken out of the store first and
 * put back in the finally block, so the flow starts with none and later tests find the data as it
 * was.
 */
package account;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.DDGovernmentIdentificationActivity;
import com.ralnenor.module_main.activity.DDIdentificationActivity;
import com.ralnenor.module_main.activity.OwnerPersonalPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.Accounts;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;

/** G12 from my page (我的 → avatar → 认证): a government certification (its name and letter) sent for review. */
@RunWith(RobolectricTestRunner.class)
public class OrganisationCertificationTest {
    @Test
    public void aGovernmentCertificationIsInReview() throws Exception {
        StubServer server = Accounts.signIn(Accounts.CREATOR);
        // The store may have no certs object at all, in which case there is nothing to take out.
        JsonObject certs = server.store().get("main/account/certs") == null ? null : server.store().get("main/account/certs").getAsJsonObject();
        // remove returns the entry it drops, so the finally block can put it back.
        JsonElement kept = certs == null ? null : certs.remove(Accounts.CREATOR);
        try {
            Screens.mineTab().getMBinding().ivAvatar.performClick();
            Screens.next(OwnerPersonalPageActivity.class).findViewById(R.id.tvVerify).performClick();
            DDIdentificationActivity hub = Screens.next(DDIdentificationActivity.class);
            // 政府机构认证 opens the form once the hub knows the user is verified
            Loopers.runUntil(() -> {
                // The tap is repeated on every pass; the loop ends once a screen start is pending,
                // which the next call to Screens.next then takes.
                hub.getMBinding().tvGoGovernmentCertification.performClick();
                return Screens.started();
            });
            DDGovernmentIdentificationActivity form = Screens.next(DDGovernmentIdentificationActivity.class);
            form.getMBinding().etJobName.setText("郑州市金水区人民政府");
            // The photo reaches the form through its onActivityResult with request code 3, as the
            // picker would hand it back.
            Screens.pickPhoto(form, 3, "letter.png");
            form.getMBinding().cbAgreement.setChecked(true);
            Screens.tap(form.getMBinding().tvSubmit);
            Loopers.runUntil(() -> "提交成功".equals(Screens.toast()));

            JsonObject cert = server.store().get("main/account/certs").getAsJsonObject().getAsJsonObject(Accounts.CREATOR);
            assertEquals(22, cert.get("user_cert_type").getAsInt());
            assertEquals("郑州市金水区人民政府", cert.get("name").getAsString());
            assertEquals(0, cert.get("status").getAsInt());
        } finally {
            // This expects the certs object to exist by now; the user's entry is dropped, and the
            // earlier one is added back only if there was one.
            JsonObject now = server.store().get("main/account/certs").getAsJsonObject();
            now.remove(Accounts.CREATOR);
            if (kept != null) now.add(Accounts.CREATOR, kept);
        }
    }
}
