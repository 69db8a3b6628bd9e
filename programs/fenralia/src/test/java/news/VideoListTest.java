package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.style.ssp.activity.SspVideoVodHorizontalStyleActivity;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The news tab's video channel (catalog type 5 → VideoNewsListFragment with its video rows): from the start, the
 * 视频 tab lists the channel's videos; a video tapped opens the video page (SspVideoVodHorizontalStyleActivity) with
 * its title and the videos to watch next under it, its player holds the video's address (the article from the
 * detail call) and its author row shows the author; the paid one among them stays locked: its play tap shows the
 * pay tip in its row instead of the player. A video without its length and with its hit count in words (1.2万) plays
 * all the same.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class VideoListTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule articles = qa.Qa.keeps("news/articles");

    @Test
    public void videoChannelListsItsVideos() throws Exception {
        News.server();
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "视频").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "航拍黄河滩区新貌") != null);
        assertTrue(qa.Qa.texts(home), News.row(home, "豫剧名段赏析") != null);

        SspVideoVodHorizontalStyleActivity page = News.open(home, "航拍黄河滩区新貌", SspVideoVodHorizontalStyleActivity.class);
        qa.Qa.waitFor(page, () -> qa.Qa.texts(page).contains("豫剧名段赏析"));
        assertTrue(qa.Qa.texts(page), qa.Qa.texts(page).contains("航拍黄河滩区新貌"));
        qa.Qa.waitFor(page, () -> qa.Qa.texts(page).contains("河南影像"));
        VideoPlayer player = page.findViewById(R.id.videoPlayer);
        assertEquals("https://news.example/v/106.mp4", player.getMediaObjs().get(0).getMediaItem().get(0).getAddress());

        View row = row(page.getWindow().getDecorView(), "豫剧名段赏析");
        row.findViewById(R.id.logo).performClick();
        ViewGroup place = row.findViewById(R.id.videoContainer);
        assertNotNull(place.findViewById(R.id.playGoOn_detail));
        for (int i = 0; i < place.getChildCount(); i++) assertFalse(place.getChildAt(i) instanceof VideoPlayer);
    }

    @Test
    public void aVideoWithoutItsLengthAndWithAWordedHitCountStillPlays() throws Exception {
        News.server();
        com.google.gson.JsonObject video = News.article("106");
        video.addProperty("prop4", "");
        video.addProperty("hitCount_format", "1.2万");
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "视频").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "航拍黄河滩区新貌") != null);

        SspVideoVodHorizontalStyleActivity page = News.open(home, "航拍黄河滩区新貌", SspVideoVodHorizontalStyleActivity.class);
        VideoPlayer player = page.findViewById(R.id.videoPlayer);
        qa.Qa.waitFor(page, () -> !player.getMediaObjs().isEmpty());
        assertEquals("https://news.example/v/106.mp4", player.getMediaObjs().get(0).getMediaItem().get(0).getAddress());
        assertTrue(qa.Qa.texts(page), qa.Qa.texts(page).contains("河南影像"));
    }

    /** The shown row of a list of videos (a RecyclerView) whose texts hold the text. */
    private static View row(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getParent() instanceof RecyclerView && qa.Qa.texts(v).contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
