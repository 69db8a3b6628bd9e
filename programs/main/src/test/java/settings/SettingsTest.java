/*
 * Covers SettingActivity, which is opened through the Me tab's toolbar menu in settings(). One
 * test writes 2048 bytes into the app cache dir, checks that the size label reads 2.0KB, then
 * clears the cache and expects the file gone and 0B shown. The privacy test opens the policy in
 * WebActivity and calls the page's JavaScript bridge, registered under the name android, to ask
 * for the token. It does this once signed in and once signed out, and reads the script evaluated
 * back each time.
 */
package settings;

import android.content.Context;
import android.webkit.WebView;

import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.LoginActivity;
import com.ralnenor.module_main.activity.SettingActivity;
import com.ralnenor.module_main.activity.WebActivity;
import com.ralnenor.module_main.config.PrivacyConstantKt;
import com.ralnenor.module_main.js.AndroidLoginInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import cn.priromex.Accounts;
import cn.priromex.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * L1 the settings (我的 → 设置): the cache's size and clearing it; L4 the privacy policy opened as a web page; M5 that
 * page asking the app for the login token (handed over when signed in, the login page opened when not).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        Accounts.signOut();
        Context app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "images/cover.jpg");
        cached.getParentFile().mkdirs();
        // 2048 bytes is exactly 2 KiB, which is why the label is expected to read 2.0KB. The
        // assertion holds only if nothing else in the cache dir is counted.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity settings = settings();
        assertEquals("2.0KB", settings.getMBinding().tvCacheSize.getText().toString());
        // The checks follow the click without idling the looper, so both the deletion and the
        // label update are expected to happen synchronously.
        settings.getMBinding().tvClearCache.performClick();
        assertFalse(cached.exists());
        assertEquals("0B", settings.getMBinding().tvCacheSize.getText().toString());
    }

    @Test
    public void thePrivacyPageGetsTheTokenOfTheSignedInUser() throws Exception {
        Accounts.signIn();
        settings().getMBinding().tvPrivacy.performClick();
        WebActivity page = Screens.next(WebActivity.class);
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.web_view));
        assertEquals(PrivacyConstantKt.getPRIVACY_POLICY_URL(), web.getLastLoadedUrl());

        ((AndroidLoginInterface) web.getJavascriptInterface("android")).ddWebToNativeGetToken("");
        // Idling the main looper runs any work that was posted before the last evaluated script is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The script is passed as the failure message, so a failed suffix check prints what was
        // actually evaluated.
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().endsWith("ddWebToNativeGetToken('" + Accounts.TOKEN + "')"));

        Accounts.signOut();
        ((AndroidLoginInterface) web.getJavascriptInterface("android")).ddWebToNativeGetToken("");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // When signed out, the callback is evaluated with no argument, and a LoginActivity start
        // is expected as well.
        assertTrue(web.getLastEvaluatedJavascript().endsWith("ddWebToNativeGetToken()"));
        assertEquals(LoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    /**
     * Triggers the action_setting item of the Me tab's toolbar menu and returns the
     * SettingActivity that the click started.
     */
    private static SettingActivity settings() throws Exception {
        Screens.mineTab().getMBinding().toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0);
        return Screens.next(SettingActivity.class);
    }
}
