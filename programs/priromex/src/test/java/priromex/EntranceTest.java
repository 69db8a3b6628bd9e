/*
 * Tests the splash screen EntranceActivity. The first-run test builds it directly, expects
 * GuideActivity and then TabActivity, and checks that first_pref now holds isFirstIn as false. The
 * poster tests put a copy of the server's base/config with the poster's isShow set to 1 into the
 * store. They start the app once so that MainApplication holds that poster, and only then build a
 * fresh splash. The original config is restored in finally.
 */
package priromex;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.priromex.R;
import cn.priromex.module.base.AdvertiseActivity;
import cn.priromex.module.base.EntranceActivity;
import cn.priromex.module.base.GuideActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;

/** The splash: the guide on the first run, the start poster of the server config on later ones. */
@RunWith(RobolectricTestRunner.class)
public class EntranceTest {

    @Test
    public void theFirstRunShowsTheGuideThenTheMainScreen() throws Exception {
        // The server is set up before the splash is built, so its requests have something to
        // answer them.
        App.server();
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        GuideActivity guide = App.next(entrance, GuideActivity.class);
        App.click(guide.getWindow().getDecorView(), R.id.button_guide_start);
        App.next(guide, TabActivity.class);
        // getBoolean defaults to true here, so false can only come from a value the guide wrote.
        assertEquals(false, RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));
    }

    @Test
    public void aShownPosterCanBeOpened() throws Exception {
        JsonElement config = App.server().store().get("base/config");
        JsonObject withPoster = config.deepCopy().getAsJsonObject();
        // Only the deep copy is changed; config keeps the original for the restore in finally.
        withPoster.getAsJsonObject("basis").getAsJsonObject("poster").addProperty("isShow", 1);
        App.server().store().put("base/config", withPoster);
        try {
            App.start();
            // The next splash is built only after the app holds a poster with isShow 1.
            App.waitFor(() -> MainApplication.getInstance().getLocalPoster() != null && MainApplication.getInstance().getLocalPoster().getIsShow() == 1);
            EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
            View root = entrance.getWindow().getDecorView();
            // The skip button being visible is the sign that the poster is shown.
            assertEquals(View.VISIBLE, root.findViewById(R.id.textView_skip).getVisibility());
            App.click(root, R.id.imageView);
            AdvertiseActivity ad = App.next(entrance, AdvertiseActivity.class);
            // Tapping the poster opens AdvertiseActivity with the config's advertise URL as an
            // extra.
            assertEquals("http://www.newsapp.example/ad/1.html", ad.getIntent().getStringExtra("advertiseUrl"));
        } finally {
            App.server().store().put("base/config", config);
        }
    }

    @Test
    public void aPosterWithoutADurationLeadsToTheMainScreen() throws Exception {
        JsonElement config = App.server().store().get("base/config");
        JsonObject withPoster = config.deepCopy().getAsJsonObject();
        JsonObject poster = withPoster.getAsJsonObject("basis").getAsJsonObject("poster");
        poster.addProperty("isShow", 1);
        // With duration removed, the splash must still move on by itself to the main screen.
        poster.remove("duration");
        App.server().store().put("base/config", withPoster);
        try {
            TabActivity main = App.start();
            App.waitFor(() -> MainApplication.getInstance().getLocalPoster() != null && MainApplication.getInstance().getLocalPoster().getIsShow() == 1);
            while (Shadows.shadowOf(main).getNextStartedActivity() != null) ; // the main screen's own asks (its location permission)
            EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
            assertEquals(View.VISIBLE, entrance.findViewById(R.id.textView_skip).getVisibility());
            App.next(entrance, TabActivity.class);
        } finally {
            App.server().store().put("base/config", config);
        }
    }
}
