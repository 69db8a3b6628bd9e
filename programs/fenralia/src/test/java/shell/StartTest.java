package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenralia.app.nav2.AppHome23Style;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start: the launcher asks for the privacy terms, and once they are agreed to the splash hands over to the home with its tabs. */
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
}
