package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.fenralia.app.appfactory.activity.redenvelope.MyRedEnvelopeActivity;
import com.fenralia.app.appfactory.dialog.RedEnvelopeDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.R;

/**
 * Red envelopes: a signed-in user with an envelope to take is shown the red-envelope dialog by the home; its "more"
 * opens my red envelopes with that envelope listed, and taking it there marks it taken (已领取) on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class RedEnvelopeTest {

    @Test
    public void anEnvelopeShownAtTheStartIsTakenFromMyEnvelopes() throws Exception {
        User.server();
        User.signIn("1004");
        // A status of 0 is the untaken state; after the take the test expects 1.
        JsonObject packet = new JsonObject();
        packet.addProperty("uid", "1004");
        packet.addProperty("red_code", "R1004");
        packet.addProperty("scene_name", "新用户红包");
        packet.addProperty("receive_price", "5.00");
        packet.addProperty("end_time_format", "2026-12-31");
        packet.addProperty("status", 0);
        // The store may hold no red_packets array yet, so one is made for the add below.
        if (User.server.store().get("red_packets") == null) User.server.store().put("red_packets", new com.google.gson.JsonArray());
        User.server.store().get("red_packets").getAsJsonArray().add(packet);

        Activity home = shell.Fen.start();
        // The dialog may not be up when the start returns, so the test polls; the type check
        // passes over any other dialog shown meanwhile.
        qa.Qa.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_more_red_envelope).performClick();
        MyRedEnvelopeActivity mine = qa.Qa.next(home, MyRedEnvelopeActivity.class);
        qa.Qa.waitFor(mine, () -> qa.Qa.texts(mine).contains("新用户红包"));
        assertTrue(qa.Qa.texts(mine).contains("2026-12-31前可领取"));

        User.tap(mine, "领取");
        qa.Qa.waitFor(mine, () -> qa.Qa.texts(mine).contains("已领取"));
        // packet is the object put in the store, so its status here is what the server left in the
        // stored record, not only what the list shows.
        assertEquals(1, packet.get("status").getAsInt());
    }
}
