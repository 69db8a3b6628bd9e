/*
 * Signs in, opens my lives from the Me tab and checks that only the lives under way are listed,
 * then taps one and checks that its detail page shows the title and loads the live page for id l1.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.MyLiveActivity;
import cn.priromex.module.news.LiveDescActivity;

/** My lives (我的现场) from the Me tab: the user's own lives under way, one opened. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    @Test
    public void myLiveUnderWayOpensItsPage() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        main.mTabHost.setCurrentTab(4);
        View root = main.getWindow().getDecorView();
        // The signed-in nickname showing marks the Me tab as filled in before the row is clicked.
        App.waitFor(() -> App.texts(root).contains("河畔读者"));
        App.click(root, R.id.layout_my_live);
        MyLiveActivity lives = App.next(main, MyLiveActivity.class);
        View shown = lives.getWindow().getDecorView();
        App.waitFor(() -> App.texts(shown).contains("如意湖晨跑直播"));
        ListView list = NewsTest.shownList(shown);
        // Two of the account's other lives, which are not under way, must be left out of the list.
        assertTrue(!App.texts(list).contains("环城绿道骑行") && !App.texts(list).contains("秋季花展现场"));
        App.tapRow(list, "如意湖晨跑直播");
        LiveDescActivity live = App.next(lives, LiveDescActivity.class);
        assertTrue(App.texts(live.getWindow().getDecorView()).contains("如意湖晨跑直播"));
        String url = shadowOf((WebView) live.findViewById(R.id.webView_live)).getLastLoadedUrl();
        // The expected URL is the priromex.server property followed by the live page path with the
        // tapped live's id.
        assertEquals(System.getProperty("priromex.server") + "/live.example/h5/live.html?id=l1", url);
    }
}
