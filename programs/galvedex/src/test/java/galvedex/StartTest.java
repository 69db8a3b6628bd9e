/*
 * Checks app start-up. A first launch through App.start reaches the main screen with the server's
 * channels and news, and a later launch shows the splash and moves on to the main screen by
 * itself. channelPage searches depth-first for the XScrollView whose text contains a headline, so
 * one channel's page can be checked on its own.
 */
package galvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.galvedex.news.Preferences;
import com.galvedex.news.ui.base.MainActivity;
import com.galvedex.news.ui.base.WelcomeActivity;
import com.galvedex.news.ui.refresh.XScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.priromex.R;

/** The start: guide or splash, the channels, the main screen and its tabs. */
public class StartTest extends GalvedexTest {
    /** The channel's page (a pager's page of news) that shows the text. */
    private static View channelPage(View v, String text) {
        // The view itself is tested before its children, so the outermost matching XScrollView
        // wins. Null means no page shows the text.
        if (v instanceof XScrollView && App.texts(v).contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = channelPage(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void firstLaunchGuidesToTheNewsOfTheChannelsTheServerGives() throws Exception {
        MainActivity main = App.start();
        // This text comes last among those awaited, so the rest of the screen is read only after
        // it appears.
        App.waitFor(() -> App.texts(main.getWindow().getDecorView()).contains("本周天气：晴到多云"));
        String shown = App.texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("城市地铁新线今日开通"));
        assertTrue(shown, shown.contains("本地") && shown.contains("读图"));
        String page = App.texts(channelPage(main.getWindow().getDecorView(), "城市地铁新线今日开通"));
        // Neither text may remain on the page, which means the channel finished loading.
        assertFalse(page, page.contains("不感兴趣") || page.contains(main.getString(R.string.loading)));
        // The first launch must clear the first-launched flag.
        assertTrue(Preferences.getInstance() != null && !Preferences.getInstance().isFirstLanched());
    }

    @Test
    public void laterLaunchShowsTheSplashAndGoesOnByItself() throws Exception {
        // The server is started before the preference is set and the splash activity is built.
        App.server();
        // With the flag cleared, the welcome screen shows the splash instead of the guide, as the
        // two visibility checks confirm.
        Preferences.getInstance().setFirstLanched(false);
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, w.findViewById(R.id.walkthrough_splash).getVisibility());
        assertEquals(View.GONE, w.findViewById(R.id.walkthrough_main).getVisibility());
        // No tap is made: the test waits for the welcome screen to start MainActivity itself and
        // finish.
        App.next(w, MainActivity.class);
        assertTrue(w.isFinishing());
    }
}
