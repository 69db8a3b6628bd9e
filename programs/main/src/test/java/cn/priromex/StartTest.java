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

        Loopers.runUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getMBinding().rbHome.isChecked());
        assertEquals(View.VISIBLE, main.getMBinding().rgTabs.getVisibility());
    }

    @Test
    public void mainOffersANewerVersion() throws Exception {
        LocalServer.pointAppAtServer();
        Robolectric.buildActivity(MainActivity.class).setup();
        Loopers.runUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(dialog.isShowing());
        assertTrue(message.getText().toString().contains("优化首页加载速度"));
    }
}
