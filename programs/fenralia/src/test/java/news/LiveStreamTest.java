package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.microlive.MicroLiveDetailActivity;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The live-stream channel (catalog type 55 → style.fenralia.FenraLiaLiveStreamFragment with
 * style.qh.data.Component33DataHandle): from the start, the 直播 tab shows its channel switcher (电视直播) and the
 * streams of the switcher's first channel (河南卫视: its live stream first, then its replay), not the other
 * channel's; the switcher's other channel (都市频道) tapped, the list is that channel's streams; a stream tapped opens
 * the video live page, whose player holds the stream's address. A live channel whose first block lists no items
 * shows that block, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class LiveStreamTest {
    @org.junit.Rule
    public final org.junit.rules.TestRule channels = qa.Qa.keeps("navigates", "live/channels");

    @Test
    public void liveChannelListsAChannelsStreamsSwitchesAndPlaysOne() throws Exception {
        News.server();
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "直播").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "河南卫视直播") != null);
        String shown = qa.Qa.texts(home);
        assertTrue(shown, shown.contains("电视直播") && News.row(home, "河南新闻联播回看") != null);
        assertNull(shown, News.row(home, "都市频道直播"));

        // the switcher's other channel: the list is that channel's streams
        shell.Fen.find(home.getWindow().getDecorView(), "都市频道").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "都市频道直播") != null);
        assertNull(qa.Qa.texts(home), News.row(home, "河南卫视直播"));

        MicroLiveDetailActivity page = News.open(home, "都市频道直播", MicroLiveDetailActivity.class);
        qa.Qa.waitFor(page, () -> page.findViewById(R.id.player) != null
                && !((VideoPlayer) page.findViewById(R.id.player)).getMediaObjs().isEmpty());
        VideoPlayer player = page.findViewById(R.id.player);
        assertEquals("https://live.example/dspd/index.m3u8", player.getMediaObjs().get(0).getMediaItem().get(0).getAddress());
    }

    @Test
    public void aLiveChannelWhoseBlockListsNoItemsShowsTheBlockOnce() throws Exception {
        News.server();
        News.server.store().get("navigates").getAsJsonArray().add(com.google.gson.JsonParser.parseString(
                "{\"id\": \"28\", \"parent_id\": \"1\", \"name\": \"体育\", \"catalog_type\": \"55\", \"tag_name\": \"视听\"}"));
        News.server.store().get("live/channels").getAsJsonArray().add(com.google.gson.JsonParser.parseString(
                "{\"id\": \"28\", \"components\": [{\"id\": 2801, \"widget\": 1, \"title\": \"本周赛程\"}]}"));
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "体育").performClick();
        qa.Qa.waitFor(home, () -> qa.Qa.texts(home).contains("本周赛程"));
        String shown = qa.Qa.texts(home);
        assertEquals(shown, shown.indexOf("本周赛程"), shown.lastIndexOf("本周赛程"));
    }
}
