package news;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The news tab's video channel (catalog type 5 → VideoNewsListFragment with its video rows): from the start, the
 * 视频 tab lists the channel's videos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class VideoListTest {

    @Test
    public void videoChannelListsItsVideos() throws Exception {
        News.server();
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "视频").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "航拍黄河滩区新貌") != null);
        assertTrue(qa.Qa.texts(home), News.row(home, "豫剧名段赏析") != null);
    }
}
