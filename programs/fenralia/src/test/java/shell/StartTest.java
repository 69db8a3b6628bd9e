package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fenralia.app.appfactory.activity.home.HomeActivity;
import com.fenralia.app.nav2.AppHome23Style;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The start: the launcher asks for the privacy terms, and once they are agreed to the splash hands over to the home with its tabs; declined, nothing starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class StartTest {

    @Test
    public void privacyThenHomeWithTabs() throws Exception {
        Fen.server(false);
        Activity home = Fen.start();
        assertEquals(AppHome23Style.class, home.getClass());
        Fen.idle(1000);
        String shown = qa.Qa.texts(home);
        for (String tab : new String[]{"首页", "新闻", "提问", "消息", "我的"}) {
            assertTrue(tab + " tab missing in:\n" + shown, shown.contains(tab));
        }
        assertTrue(shown, shown.contains("推荐"));
    }

    @Test
    public void decliningThePrivacyTermsStartsNothing() throws Exception {
        HomeActivity splash = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fen.idle(200);
        ShadowDialog.getLatestDialog().findViewById(cn.priromex.R.id.text_not_agree).performClick();
        Fen.idle(13000);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
