/*
 * Each test calls News.server() and opens the news tab, switches to a channel by clicking its
 * label, waits until the wanted row or cell is shown and clicks it, then follows the started
 * activity to the page whose VideoPlayer it checks through getMediaObjs(). The first test drives
 * the opened ImageTextDetailActivity with its own ActivityController so it can close it; the
 * second reaches SspVideoVodHorizontalStyleActivity through TikTokActivity with qa.Qa.next.
 */
package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;
import com.fenralia.app.style.ssp.activity.SspVideoVodHorizontalStyleActivity;
import com.fenralia.app.style.ssp.activity.TikTokActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayObj;
import com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Videos in articles: an image-text article carrying a video (地市 → 地市新闻联播今晚改版) shows its player above
 * the text with the video's address and its thumbnail, and closes with it; a paid small video's pay tip (小视频 →
 * 少林晨练全程) opens the video page, which gets the video's detail (video/articles) and still plays nothing (the pay
 * stand-in answers unpaid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class ArticleVideoTest {

    @Test
    public void anArticleWithAVideoShowsItsPlayerAndThumbnailAndClosesWithIt() throws Exception {
        News.server();
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "地市").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "地市新闻联播今晚改版") != null);

        // A fixed wall-clock pause after the row is found and before it is clicked; the polling
        // wait above only checks that the row exists.
        Thread.sleep(1600);
        View row = News.row(home, "地市新闻联播今晚改版");
        // The row is clicked through its AdapterView so the list's item listener gets the same
        // position and id a tap would give.
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Robolectric records the started intent without launching it, so the page is built from
        // that intent and setup() takes it through create, start and resume.
        ActivityController<ImageTextDetailActivity> opened = Robolectric.buildActivity(ImageTextDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        ImageTextDetailActivity page = opened.get();
        qa.Qa.waitFor(page, () -> page.findViewById(R.id.mBaiduPlayer) != null);
        VideoPlayer player = page.findViewById(R.id.mBaiduPlayer);
        assertTrue(player.isShown());
        assertEquals("地市新闻联播今晚改版", player.getMediaObjs().get(0).getTitle());
        assertEquals("https://news.example/v/108.mp4", player.getMediaObjs().get(0).getMediaItem().get(0).getAddress());
        // getLoadingUriForView gives the address ImageLoader is loading into the thumbnail view;
        // the check below fixes only its beginning.
        String thumb = ImageLoader.getInstance().getLoadingUriForView((ImageView) page.findViewById(R.id.videoThumb));
        assertTrue(thumb, thumb.startsWith("https://news.example/v/108.jpg"));

        // back: the page closes with its player (which has played nothing)
        page.onBackPressed();
        assertTrue(page.isFinishing());
        // onBackPressed only marks the page finishing; the controller then runs pause, stop and
        // destroy so the page and its player are torn down.
        opened.pause().stop().destroy();
    }

    @Test
    public void aPaidSmallVideosTipOpensItsPageWithItsDetailStillLocked() throws Exception {
        News.server();
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "小视频").performClick();
        qa.Qa.waitFor(home, () -> SmallVideoTest.cell(home.getWindow().getDecorView(), "少林晨练全程") != null);
        SmallVideoTest.cell(home.getWindow().getDecorView(), "少林晨练全程").performClick();
        TikTokActivity tiktok = qa.Qa.next(home, TikTokActivity.class);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; adapter position 2
        // is the third page, the one the test expects to hold the pay tip.
        RecyclerView pages = (RecyclerView) ((ViewPager2) tiktok.findViewById(R.id.tiktokPager)).getChildAt(0);
        qa.Qa.waitFor(tiktok, () -> pages.findViewHolderForAdapterPosition(2) != null
                && pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.playGoOn_detail) != null);

        Thread.sleep(1600);
        ((View) pages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.playGoOn_detail).getParent()).performClick();
        SspVideoVodHorizontalStyleActivity page = qa.Qa.next(tiktok, SspVideoVodHorizontalStyleActivity.class);
        VideoPlayer player = page.findViewById(R.id.videoPlayer);
        qa.Qa.waitFor(page, () -> !player.getMediaObjs().isEmpty());
        VideoPlayObj video = player.getMediaObjs().get(0);
        assertEquals("少林晨练全程", video.getTitle());
        // No media item means no address to play, which together with isPlaying false shows the
        // video stays locked.
        assertTrue(video.getMediaItem().isEmpty());
        assertFalse(player.isPlaying());
    }
}
