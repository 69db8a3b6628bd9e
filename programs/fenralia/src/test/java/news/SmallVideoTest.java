package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.style.ssp.activity.SspVideoVodHorizontalStyleActivity;
import com.fenralia.app.style.ssp.activity.TikTokActivity;
import com.fenralia.app.style.ssp.listadpter.XxqaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The small-video channel (catalog type 22 → SmallVideoNewsListFragment, the two-column grid): from the start, the
 * 小视频 tab shows its videos as cells; a cell tapped opens TikTokActivity at that video, whose page plays it (the
 * XxqaPlayer holds its address and has put its cover away); swiped on, the paid video keeps its check (the pay tip
 * in place of the player, nothing played, the one before stopped), and the tip opens the video's page. The video
 * shown, paused when another screen comes in front, plays again when its screen comes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class SmallVideoTest {

    @Test
    public void gridOpensTheVideosFullScreenAndThePaidOneStaysLocked() throws Exception {
        News.server();
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "小视频").performClick();
        qa.Qa.waitFor(home, () -> cell(home.getWindow().getDecorView(), "一碗胡辣汤的清晨") != null);
        assertNotNull(qa.Qa.texts(home), cell(home.getWindow().getDecorView(), "嵩山日出"));

        cell(home.getWindow().getDecorView(), "一碗胡辣汤的清晨").performClick();
        TikTokActivity page = qa.Qa.next(home, TikTokActivity.class);
        ViewPager2 pager = page.findViewById(R.id.tiktokPager);
        assertEquals(1, pager.getCurrentItem());
        qa.Qa.waitFor(page, () -> shown(pager, 1) != null && player(pager, 1).isPlaying());
        XxqaPlayer played = player(pager, 1);
        assertTrue(qa.Qa.texts(shown(pager, 1)).contains("一碗胡辣汤的清晨"));
        assertEquals("https://news.example/v/122.mp4", played.getMediaObjs().get(0).getMediaItem().get(0).getAddress());
        assertEquals(View.GONE, shown(pager, 1).findViewById(R.id.tiktokCover).getVisibility());

        pager.setCurrentItem(2, false);
        qa.Qa.waitFor(page, () -> shown(pager, 2) != null && shown(pager, 2).findViewById(R.id.playGoOn_detail) != null);
        assertFalse(player(pager, 2).isPlaying());
        assertTrue(player(pager, 2).getMediaObjs().isEmpty());
        assertFalse(played.isPlaying());

        Thread.sleep(1600);
        ((View) shown(pager, 2).findViewById(R.id.playGoOn_detail).getParent()).performClick();
        SspVideoVodHorizontalStyleActivity videoPage = qa.Qa.next(page, SspVideoVodHorizontalStyleActivity.class);
        qa.Qa.waitFor(videoPage, () -> qa.Qa.texts(videoPage).contains("少林晨练全程"));
    }

    @Test
    public void theShownVideoPlaysAgainWhenItsScreenComesBack() throws Exception {
        News.server();
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "小视频").performClick();
        qa.Qa.waitFor(home, () -> cell(home.getWindow().getDecorView(), "一碗胡辣汤的清晨") != null);
        cell(home.getWindow().getDecorView(), "一碗胡辣汤的清晨").performClick();
        ActivityController<TikTokActivity> opened = Robolectric.buildActivity(TikTokActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        TikTokActivity page = opened.get();
        ViewPager2 pager = page.findViewById(R.id.tiktokPager);
        qa.Qa.waitFor(page, () -> shown(pager, 1) != null && player(pager, 1).isPlaying());

        // another screen in front (the pay page, another app): the video pauses, and plays again on the way back
        opened.pause();
        assertFalse(player(pager, 1).isPlaying());
        opened.resume();
        qa.Qa.waitFor(page, () -> player(pager, 1).isPlaying());
        assertEquals("https://news.example/v/122.mp4", player(pager, 1).getMediaObjs().get(0).getMediaItem().get(0).getAddress());
    }

    @Test
    public void aFailedLoadShowsTheNetworkStateWhoseTapLoadsAgain() throws Exception {
        News.server();
        Activity home = News.newsTab();
        String server = com.fenralia.app.util.DataInvokeUtil.ServerURL;
        com.fenralia.app.util.DataInvokeUtil.ServerURL = "http://127.0.0.1:1"; // nothing answers there
        shell.Fen.find(home.getWindow().getDecorView(), "小视频").performClick();
        qa.Qa.waitFor(home, () -> grid(((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager()) != null
                && grid(((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager()).getView() != null);
        View page = grid(((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager()).getView();
        View state = page.findViewById(R.id.image_loading);
        qa.Qa.waitFor(home, () -> state.isShown());
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("获取数据失败"));
        assertNull(cell(page, "嵩山日出"));

        com.fenralia.app.util.DataInvokeUtil.ServerURL = server;
        state.performClick();
        qa.Qa.waitFor(home, () -> cell(page, "嵩山日出") != null);
        assertFalse(state.isShown());
    }

    /** The small-video grid page among the fragments (and their children) of the manager. */
    private static androidx.fragment.app.Fragment grid(androidx.fragment.app.FragmentManager fm) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof com.fenralia.app.newsmodule.fragment.video.vod.SmallVideoNewsListFragment) return f;
            androidx.fragment.app.Fragment found = f.isAdded() ? grid(f.getChildFragmentManager()) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The grid's shown cell whose texts hold the text. */
    static View cell(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getParent() instanceof RecyclerView && qa.Qa.texts(v).contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = cell(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The pager's page for the position, when it is laid out. */
    private static View shown(ViewPager2 pager, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static XxqaPlayer player(ViewPager2 pager, int position) {
        return shown(pager, position).findViewById(R.id.tiktokPlayer);
    }
}
