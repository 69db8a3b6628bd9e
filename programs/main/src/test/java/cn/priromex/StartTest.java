/*
 * Drives the app's start under Robolectric against the local server. On a first start,
 * SplashActivity shows the privacy dialog, and agreeing closes it. Splash then starts MainActivity
 * and finishes; the test builds MainActivity from that recorded intent and checks that it opens on
 * the home tab with the tab bar visible. The second test marks version 1 in the server's store as
 * forced and expects the update dialog. Its positive button opens the version's file_url, and the
 * dialog stays up. The store is shared, so the forced flag is restored in finally.
 */
package cn.priromex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralnenor.lib_common.dialog.privacydialog.PrivacyDialog;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1: from the launcher, through the privacy dialog and the splash, to the main tabs; A2: the version check there. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchAgreeAndLandOnMainTabs() throws Exception {
        LocalServer.pointAppAtServer();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.agreeText.performClick();
        assertFalse(dialog.isShowing());

        // Splash moves on only after its asynchronous work, so the looper runs until a start is
        // queued; peek leaves the intent for getNextStartedActivity below.
        Loopers.runUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Robolectric only records the start, so the main screen is built from that intent, as the
        // system would launch it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getMBinding().rbHome.isChecked());
        assertEquals(View.VISIBLE, main.getMBinding().rgTabs.getVisibility());
    }

    /** A forced version: 立即更新 opens its download address and the dialog stays. */
    @Test
    public void mainOffersANewerVersion() throws Exception {
        StubServer server = LocalServer.pointAppAtServer();
        JsonObject version = server.store().get("main/versions").getAsJsonObject().getAsJsonObject("1");
        // Edits the store's JSON in place, so the server's next version answer carries it; the
        // finally block sets it back for later tests.
        version.addProperty("is_force", 1);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The update dialog appears only after the version request is answered, hence the wait
            // instead of reading the latest dialog at once.
            Loopers.runUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            TextView message = dialog.findViewById(android.R.id.message);
            assertTrue(message.getText().toString().contains("优化首页加载速度"));
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            Intent download = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(version.get("file_url").getAsString(), download.getDataString());
            // With is_force set, the click starts the download but leaves the dialog showing, so
            // the user cannot dismiss it.
            assertTrue(dialog.isShowing());
        } finally {
            version.addProperty("is_force", 0);
        }
    }
}
