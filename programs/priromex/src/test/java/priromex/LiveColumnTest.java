/*
 * Checks the live channel of the news tab. Its first column lists only its own lives and opens one
 * in a web page, and a second column pages further when pulled up. The second test grows the
 * stored lives array in place by 30 entries and writes a deep copy back in a finally block. The
 * live helper walks the fragment tree to reach the live channel fragment so the pull-up can be
 * called on it.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.live.Live;
import cn.priromex.module.news.ChannelFragmentLive;
import cn.priromex.module.news.LiveDescActivity;

/** The news tab's live channel: the lives of its first live column, one opened; another column's next page. */
@RunWith(RobolectricTestRunner.class)
public class LiveColumnTest {

    @Test
    public void theFirstLiveColumnsLivesAndOneOpened() throws Exception {
        TabActivity main = App.start();
        View root = main.getWindow().getDecorView();
        LinearLayout bar = (LinearLayout) root.findViewById(R.id.mRadioGroup_content);
        App.waitFor(() -> App.texts(bar).contains("直播")); // the channel, not the tab of that name
        // The texts are matched exactly, trailing newline included, so only the bar item whose
        // whole text is the channel name is clicked, not one that merely contains it.
        for (int i = 0; i < bar.getChildCount(); i++) if ("直播\n".equals(App.texts(bar.getChildAt(i)))) bar.getChildAt(i).performClick();
        App.waitFor(() -> App.texts(root).contains("郑州国际马拉松直播"));
        assertTrue(App.texts(root).contains("热门") && App.texts(root).contains("赛事"));
        ListView list = NewsTest.listWith(root, "郑州国际马拉松直播");
        // A live from the other column must not appear in the first column's list.
        assertTrue(!App.texts(list).contains("建业主场赛前"));
        App.tapRow(list, "郑州国际马拉松直播");
        LiveDescActivity live = App.next(main, LiveDescActivity.class);
        String url = shadowOf((WebView) live.findViewById(R.id.webView_live)).getLastLoadedUrl();
        // The web view loads the live page built from the priromex.server system property and the
        // tapped row's live id.
        assertEquals(System.getProperty("priromex.server") + "/live.example/h5/live.html?id=l11", url);
    }

    @Test
    public void anotherColumnPulledUpAddsItsNextPage() throws Exception {
        // A deep copy, so the later edits to the stored array don't reach the saved value that the
        // finally block writes back.
        JsonElement lives = App.server().store().get("news/getLives").deepCopy();
        try {
            JsonArray more = App.server().store().get("news/getLives").getAsJsonObject().getAsJsonArray("data");
            for (int i = 1; i <= 30; i++) { // with 建业主场赛前, one page of 30 and one more
                // Each copy starts from the element at index 1 and gets its own id and a numbered
                // title, so the 30 new rows can be told apart. For example, i = 30 gives liveId
                // l230 and the title 赛事第30场, the last row expected.
                JsonObject live = more.get(1).getAsJsonObject().deepCopy();
                live.addProperty("liveId", "l2" + i);
                live.addProperty("title", "赛事第" + i + "场");
                more.add(live);
            }
            TabActivity main = App.start();
            View root = main.getWindow().getDecorView();
            LinearLayout bar = (LinearLayout) root.findViewById(R.id.mRadioGroup_content);
            App.waitFor(() -> App.texts(bar).contains("直播"));
            for (int i = 0; i < bar.getChildCount(); i++) if ("直播\n".equals(App.texts(bar.getChildAt(i)))) bar.getChildAt(i).performClick();
            App.waitFor(() -> App.texts(root).contains("郑州国际马拉松直播"));
            // The live channel fragment is looked up through the fragment tree because it may sit
            // under a child fragment manager.
            ChannelFragmentLive channel = live(main.getSupportFragmentManager());
            App.clickText(channel.getView().findViewById(R.id.mRadioGroup_content), "赛事");
            App.waitFor(() -> App.texts(root).contains("建业主场赛前"));
            PullToRefreshListView pull = (PullToRefreshListView) channel.getView().findViewById(R.id.pull_refresh_list);
            // The pull-up is called on the fragment directly and then settled, so the next page's
            // rows are in the list before counting.
            channel.onPullUpToRefresh(pull);
            App.settle();
            java.util.List<String> titles = new java.util.ArrayList<>();
            // Only positions holding a Live are counted, so any other list entries stay out of the
            // titles.
            for (int i = 0; i < pull.getRefreshableView().getCount(); i++)
                if (pull.getRefreshableView().getItemAtPosition(i) instanceof Live) titles.add(((Live) pull.getRefreshableView().getItemAtPosition(i)).getTitle());
            // 31 is the one original row plus the 30 copies: a first page of 30 and a second page
            // of one, with the original first and 赛事第30场 at index 30.
            assertEquals(31, titles.size());
            assertEquals("建业主场赛前", titles.get(0));
            assertEquals("赛事第30场", titles.get(30));
        } finally {
            App.server().store().put("news/getLives", lives);
        }
    }

    /** The news tab's live channel among the fragments under the manager. */
    private static ChannelFragmentLive live(FragmentManager fragments) {
        // Depth-first: each fragment is checked before its children, and null comes back when no
        // live channel fragment is found anywhere.
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof ChannelFragmentLive) return (ChannelFragmentLive) f;
            // Children are searched only under fragments that are added.
            ChannelFragmentLive inside = f.isAdded() ? live(f.getChildFragmentManager()) : null;
            if (inside != null) return inside;
        }
        return null;
    }
}
