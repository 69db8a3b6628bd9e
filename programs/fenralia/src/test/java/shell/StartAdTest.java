package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenralia.app.appfactory.StartAdInfoActivity;
import com.fenralia.app.appfactory.activity.home.HomeActivity;
import com.fenralia.app.nav2.AppHome23Style;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qa.Qa;

/**
 * The start ad: once the server's configuration (kept by the home for the next start) turns the ad on (is_ad 1, the
 * ad server's slot), the next start shows the ad server's picture with its skip button; tapped, it opens its page
 * (StartAdInfoActivity on the ad's link), and the start goes on to the home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class StartAdTest {

    @Test
    public void theAdTappedOpensItsPageThenTheHome() throws Exception {
        JsonObject config = Qa.server().store().get("app_config").getAsJsonObject();
        JsonObject before = config.deepCopy();
        config.addProperty("is_ad", 1);
        config.addProperty("ad_type", 2);
        config.addProperty("position_id", 1);
        HomeActivity splash;
        try {
            assertEquals(AppHome23Style.class, Fen.start().getClass());
            android.content.SharedPreferences kept = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(
                    com.fenralia.app.appfactory.utils.ServerConfigRx.ConfigFileName, android.content.Context.MODE_PRIVATE);
            Qa.waitFor(() -> kept.getString("config", "").contains("position_id"));
            splash = Robolectric.buildActivity(HomeActivity.class).setup().get();
        } finally {
            for (String k : new String[]{"is_ad", "ad_type", "position_id"}) config.add(k, before.get(k));
        }
        View ad = splash.findViewById(cn.priromex.R.id.adImageView), skip = splash.findViewById(cn.priromex.R.id.splash_adv_ship);
        // waited for without moving the splash's clock on (its 12 s watchdog would take the start home first)
        Qa.waitForWithoutTheClock("no ad shown", () -> skip.getVisibility() == View.VISIBLE && ad.hasOnClickListeners()
                && ((android.widget.ImageView) ad).getDrawable() != null);
        ad.performClick();
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartAdInfoActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/ad/page?id=1"));
        StartAdInfoActivity info = Robolectric.buildActivity(StartAdInfoActivity.class, page).setup().get();
        assertTrue(Qa.texts(info).contains("广告"));
        assertEquals(page.getStringExtra("url"), shadowOf((android.webkit.WebView) ((android.view.ViewGroup) ((android.view.ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getLastLoadedUrl());
        Fen.idle(12000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppHome23Style.class.getName(), next.getComponent().getClassName());
    }
}
