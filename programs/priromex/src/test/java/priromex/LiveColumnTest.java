package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.news.LiveDescActivity;

/** The news tab's live channel: the lives of its first live column, one opened. */
@RunWith(RobolectricTestRunner.class)
public class LiveColumnTest {

    @Test
    public void theFirstLiveColumnsLivesAndOneOpened() throws Exception {
        TabActivity main = App.start();
        View root = main.getWindow().getDecorView();
        LinearLayout bar = (LinearLayout) root.findViewById(R.id.mRadioGroup_content);
        App.waitFor(() -> App.texts(bar).contains("直播")); // the channel, not the tab of that name
        for (int i = 0; i < bar.getChildCount(); i++) if ("直播\n".equals(App.texts(bar.getChildAt(i)))) bar.getChildAt(i).performClick();
        App.waitFor(() -> App.texts(root).contains("郑州国际马拉松直播"));
        assertTrue(App.texts(root).contains("热门") && App.texts(root).contains("赛事"));
        ListView list = NewsTest.listWith(root, "郑州国际马拉松直播");
        assertTrue(!App.texts(list).contains("建业主场赛前"));
        App.tapRow(list, "郑州国际马拉松直播");
        LiveDescActivity live = App.next(main, LiveDescActivity.class);
        String url = shadowOf((WebView) live.findViewById(R.id.webView_live)).getLastLoadedUrl();
        assertEquals(System.getProperty("priromex.server") + "/live.example/h5/live.html?id=l11", url);
    }
}
