/*
 * Sets the stub server's app_config guide_img to one image and starts the app once, so the home
 * fetches the configuration and keeps it in shared preferences. It then checks that the next start
 * lands on GuideActivity and that the start after it goes to AppHome23Style. The server's store is
 * edited in place and the old value is put back in finally, so later tests see it unchanged.
 */
package shell;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.fenralia.app.appfactory.activity.home.GuideActivity;
import com.fenralia.app.nav2.AppHome23Style;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import qa.Qa;
import stub.server.StubServer;

/** The guide: once the server's configuration (kept by the home for the next start) has guide images, the next start shows them before the home; 立即体验 goes home, and later starts go straight there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class GuideTest {

    @Test
    public void theGuideShowsOnceBeforeTheHome() throws Exception {
        StubServer server = Qa.server();
        JsonObject config = server.store().get("app_config").getAsJsonObject();
        JsonElement before = config.get("guide_img");
        JsonArray guide = new JsonArray();
        guide.add("http://127.0.0.1/guide/dahe_editor_style.png");
        config.add("guide_img", guide);
        try {
            // The first start still goes home, because the guide is chosen from the configuration
            // kept by an earlier start.
            assertEquals(AppHome23Style.class, Fen.start().getClass());
            android.content.SharedPreferences kept = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(
                    com.fenralia.app.appfactory.utils.ServerConfigRx.ConfigFileName, android.content.Context.MODE_PRIVATE);
            // Starting again before the kept text names the image would read the old configuration
            // and skip the guide.
            Qa.waitFor(() -> kept.getString("config", "").contains("dahe_editor_style"));
            Activity first = Fen.start();
            assertEquals(GuideActivity.class, first.getClass());
            first.findViewById(cn.priromex.R.id.mashangtiyan).performClick();
            assertEquals(AppHome23Style.class.getName(), org.robolectric.Shadows.shadowOf(first).getNextStartedActivity().getComponent().getClassName());
            assertEquals(AppHome23Style.class, Fen.start().getClass());
        } finally {
            // If guide_img was absent, before is null and Gson's add stores a JSON null in its
            // place.
            config.add("guide_img", before);
        }
    }
}
