package cn.priromex;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.ralnenor.lib_base.utils.ColorIsGray;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.activity.SplashActivity;
import com.ralnenor.module_main.activity.SplashActivityKt;
import com.ralnenor.module_main.manager.SplashManagerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A2: the start-up configuration the splash and the main screen fetch from the server. */
@RunWith(RobolectricTestRunner.class)
public class StartupConfigTest {
    @Test
    public void splashSavesSplashTimeAndGrayThemeThenMainOffersNewVersion() throws Exception {
        StubServer server = LocalServer.pointAppAtServer();
        server.store().put("main/theme_config", JsonParser.parseString("{\"tc_id\": 2, \"tc_name\": \"纪念日\"}"));
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean(SplashActivityKt.PRIVACY_AGREED, true).commit();

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Loopers.runUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        assertEquals(1500, SplashManagerKt.getSplashTimeMilli());
        assertTrue(ColorIsGray.getColorIsGray());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity())
                .setup().get();
        Loopers.runUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(dialog.isShowing());
        assertTrue(message.getText().toString().contains("优化首页加载速度"));
    }
}
