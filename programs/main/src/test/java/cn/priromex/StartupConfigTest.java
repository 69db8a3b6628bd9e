/*
 * Checks what the splash keeps from the server's start-up answers. The current theme_config in the
 * store is swapped for another entry, and the privacy flag is preset so the splash does not stop
 * at its dialog. The splash runs until it starts the next screen. The test then expects a splash
 * time of 1500 ms and the gray-colour flag set. The old theme entry goes back into the store in
 * finally.
 */
package cn.priromex;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralnenor.lib_base.utils.ColorIsGray;
import com.ralnenor.module_main.activity.SplashActivity;
import com.ralnenor.module_main.activity.SplashActivityKt;
import com.ralnenor.module_main.manager.SplashManagerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A2: the start-up configuration the splash fetches from the server (the version check is in StartTest). */
@RunWith(RobolectricTestRunner.class)
public class StartupConfigTest {
    @Test
    public void splashSavesSplashTimeAndGrayTheme() throws Exception {
        StubServer server = LocalServer.pointAppAtServer();
        // Kept so the shared store can be restored whatever the asserts do.
        JsonElement theme = server.store().get("main/theme_config");
        server.store().put("main/theme_config", JsonParser.parseString("{\"tc_id\": 2, \"tc_name\": \"纪念日\"}"));
        try {
            Context app = RuntimeEnvironment.getApplication();
            // With PRIVACY_AGREED already true, the splash skips the privacy dialog and goes
            // straight to its requests.
            app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                    .putBoolean(SplashActivityKt.PRIVACY_AGREED, true).commit();

            ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
            // The next screen is started only after the splash has handled its configuration
            // answers, so waiting for it means they are in.
            Loopers.runUntil(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
            assertEquals(1500, SplashManagerKt.getSplashTimeMilli());
            assertTrue(ColorIsGray.getColorIsGray());
        } finally {
            server.store().put("main/theme_config", theme);
        }
    }
}
