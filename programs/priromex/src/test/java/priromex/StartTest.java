package priromex;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.module.base.TabActivity;

/** The start: splash, main screen with its five tabs, the news tab's channels and the first channel's feed. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLeadsToTheNewsFeedOfTheFirstChannel() throws Exception {
        TabActivity main = App.start();
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("郑州地铁新线今日开通运营"));
        String shown = App.texts(root);
        assertTrue(shown, shown.contains("新闻\n直播\n郑州\n发现\n我\n"));
        assertTrue(shown, shown.contains("头条") && shown.contains("财经"));
        // the first channel shows its own news only
        assertTrue(shown, !shown.contains("省内规上工业增加值同比增长"));
    }
}
