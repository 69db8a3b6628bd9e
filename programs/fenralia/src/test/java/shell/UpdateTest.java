package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.fenralia.app.appfactory.dialog.UpdateDialog;
import com.google.gson.JsonObject;
import com.norretra.livesdk.view.HintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import qa.Qa;

/**
 * The update check of the home: the server's configuration names a newer version than the app's (1.0.0) → the
 * update dialog with the server's text, whose 立即更新 opens the download address; the same version → no dialog;
 * a forced update → the hint that can't be dismissed by going back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class UpdateTest {
    /**
     * Used as the configuration's update_url and, in the newer-version test, registered as a
     * resolvable view intent.
     */
    static final String APK = "http://127.0.0.1:18094/download/fenralia-2.apk";

    /** The home of the next start after one whose server configuration carried these update fields (the home keeps them). */
    static Activity homeWith(String version, int force) throws Exception {
        // The server's config object is edited in place. A deep copy keeps the earlier values so
        // the finally block can put them back for later tests.
        JsonObject config = Qa.server().store().get("app_config").getAsJsonObject();
        JsonObject before = config.deepCopy();
        config.addProperty("android_update_versio", version);
        config.addProperty("android_update_message", "2.0.0 新版本：问答可以提问了");
        config.addProperty("update_url", APK);
        config.addProperty("is_force", force);
        try {
            // The first start fetches the edited configuration, which the home keeps in the
            // ServerConfigRx preferences file.
            Fen.start();
            android.content.SharedPreferences kept = RuntimeEnvironment.getApplication().getSharedPreferences(
                    com.fenralia.app.appfactory.utils.ServerConfigRx.ConfigFileName, android.content.Context.MODE_PRIVATE);
            // The update message is unique to this configuration. Its appearance in the kept
            // config shows the fields were stored before the second start.
            Qa.waitFor(() -> kept.getString("config", "").contains("问答可以提问了"));
            // Clears the dialogs recorded so far, so shown() only sees those opened by the second
            // start.
            ShadowDialog.reset();
            Activity home = Fen.start();
            Fen.idle(500);
            return home;
        } finally {
            // Gson's add stores JsonNull when given null, so a field absent before comes back as
            // JSON null rather than being removed.
            for (String k : new String[]{"android_update_versio", "android_update_message", "update_url", "is_force"}) config.add(k, before.get(k));
        }
    }

    static <T extends Dialog> T shown(Class<T> type) {
        // Returns the first recorded dialog of the given type that is still showing, or null if
        // there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    @Test
    public void aNewerVersionOffersTheDownload() throws Exception {
        // Registers a browser activity for ACTION_VIEW on the download address, so the view intent
        // has an activity to resolve to.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(APK));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, browser);
        Activity home = homeWith("2.0.0", 0);
        UpdateDialog dialog = shown(UpdateDialog.class);
        assertTrue("no update dialog", dialog != null);
        assertEquals("2.0.0 新版本：问答可以提问了", ((TextView) dialog.findViewById(cn.priromex.R.id.text_des)).getText().toString());
        // 立即更新 must close the dialog and start the view intent on the download address. Because
        // the update is not forced, the home stays open.
        dialog.findViewById(cn.priromex.R.id.text_update).performClick();
        assertFalse(dialog.isShowing());
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(APK, opened.getDataString());
        assertFalse(home.isFinishing());
    }

    /** The version rule against the app's 1.0.0: dotted numbers part by part, a longer equal start is newer, anything unreadable is no update. */
    @Test
    public void onlyANewerServerVersionCounts() {
        // The Activity is only created, not set up; UpdateConfigs only needs it as its constructor
        // argument.
        com.fenralia.app.appfactory.utils.UpdateConfigs rule = new com.fenralia.app.appfactory.utils.UpdateConfigs(org.robolectric.Robolectric.buildActivity(Activity.class).get());
        for (String newer : new String[]{"1.0.1", "1.1", "2", "1.0.0.1", "1.0.10"}) assertTrue(newer, rule.isNeedUpdate(newer));
        // 1.0 matches on its shared parts but is shorter, so it is not newer. Empty, null and the
        // non-numeric 1.x.0 all count as no update.
        for (String not : new String[]{"1.0.0", "1.0", "0.9.9", "", null, "1.x.0"}) assertFalse(not, rule.isNeedUpdate(not));
    }

    @Test
    public void theSameVersionShowsNoDialog() throws Exception {
        // With the app's own version and no force, neither dialog may appear.
        homeWith("1.0.0", 0);
        assertNull(shown(UpdateDialog.class));
        assertNull(shown(HintDialog.class));
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() throws Exception {
        // Even at the app's own version, is_force 1 is expected to bring up the HintDialog with
        // the server's message.
        homeWith("1.0.0", 1);
        HintDialog hint = shown(HintDialog.class);
        assertTrue("no forced update hint", hint != null);
        assertEquals("2.0.0 新版本：问答可以提问了", ((TextView) hint.findViewById(cn.priromex.R.id.dialog_hint_content)).getText().toString());
        assertEquals("立即升级", ((TextView) hint.findViewById(cn.priromex.R.id.negative)).getText().toString());
        // Going back must leave the forced hint showing.
        hint.onBackPressed();
        assertTrue(hint.isShowing());
    }
}
