package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;
import com.fenralia.app.newsmodule.utils.WebViewInsertHandle;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An article's text holding a video node (<appvideo>, with the article's video_arr): 社区食堂开进老旧小区 opened from
 * the news tab loads its text with the node filled from the packaged template (web/videoinsertnode.txt) and the page's
 * script (web/webnews.txt) named; the node's tap, as the script hands it to the page (JsVideoCall.playJSVideo with the
 * node's index), puts a player over the text with the video's address and the node's title and poster, which the
 * article's detail keeps when it comes after the list's text was parsed (the order varies from run to run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class ArticleTextTest {

    @Test
    public void aVideoNodeIsFilledAndItsTapPlaysItsVideo() throws Exception {
        News.server();
        Activity tab = News.newsTab();
        ImageTextDetailActivity page = News.open(tab, "社区食堂开进老旧小区", ImageTextDetailActivity.class);
        WebView web = page.findViewById(R.id.mNewsContentView);
        // the text (the list's, parsed as the page opens) is in, and so is the article's detail (its like count)
        android.widget.TextView likes = page.findViewById(R.id.newsDetailLikeCount);
        News.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null && likes.getText().length() > 0);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("老人就餐八折") && html.contains("id=\"appVideo0\"")
                && html.contains("id=\"appVideoItemDivID0\"") && html.contains("url('https://news.example/v/103.jpg')")
                && html.contains("playAppVideo(this, '0')") && html.contains("file:///android_asset/web/webnews.txt"));
        assertFalse(html, html.contains("#video") || html.contains("#margin") || html.contains("#appVideo"));

        ((WebViewInsertHandle) shadowOf(web).getJavascriptInterface("JsVideoCall")).playJSVideo(0, 0, 320, 180, "0");
        News.waitFor(() -> page.findViewById(R.id.floatPlayerContainer).findViewById(R.id.player) != null);
        VideoPlayer player = page.findViewById(R.id.floatPlayerContainer).findViewById(R.id.player);
        assertEquals("社区食堂探访", player.getMediaObjs().get(0).getTitle());
        assertEquals("https://news.example/v/103.jpg", player.getMediaObjs().get(0).jsonfile);
        assertEquals("https://news.example/v/103.mp4", player.getMediaObjs().get(0).getMediaItem().get(0).getAddress());
    }
}
