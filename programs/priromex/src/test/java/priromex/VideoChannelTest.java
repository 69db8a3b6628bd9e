/*
 * Tests the news tab's video channels. One video plays in its list row and then opens full screen;
 * Robolectric's media player is told about the video's address first so it can play it. A second
 * test opens the short-video channel and waits for its web view to load the channel's page.
 */
package priromex;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.priromex.R;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.news.VideoFullscreenActivity;

/** The news tab's video channels: a video played in its row, then full screen; the short-video channel's page. */
@RunWith(RobolectricTestRunner.class)
public class VideoChannelTest {

    @Test
    public void aVideoPlaysInItsRowAndGoesFullScreen() throws Exception {
        // the device's player knows the video (Robolectric's player plays only what it is told of)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.example/v/601.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        TabActivity main = App.start();
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("视频"));
        LinearLayout bar = (LinearLayout) root.findViewById(R.id.mRadioGroup_content);
        // Each child of the channel bar whose text contains the label is clicked.
        for (int i = 0; i < bar.getChildCount(); i++) if (App.texts(bar.getChildAt(i)).contains("视频")) bar.getChildAt(i).performClick();
        App.waitFor(() -> App.texts(root).contains("航拍：郑东新区夜景"));
        ListView list = NewsTest.listWith(root, "航拍：郑东新区夜景");
        View row = App.rowView(list, "航拍：郑东新区夜景");
        // The large play icon starts playback inside the row itself.
        row.findViewById(R.id.imageView_play_big).performClick();
        // Playback runs on the application's shared media player, so that is where the test checks
        // isPlaying.
        App.waitFor(() -> MainApplication.getInstance().getMediaPlayer().isPlaying());
        row.findViewById(R.id.button_fullscreen).performClick();
        // The full-screen screen is started from the main screen, the owner of the list row.
        VideoFullscreenActivity full = App.next(main, VideoFullscreenActivity.class);
        assertTrue(full.findViewById(R.id.surfaceView_video) != null);
    }

    @Test
    public void theShortVideoChannelShowsItsPage() throws Exception {
        TabActivity main = App.start();
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("小视频"));
        LinearLayout bar = (LinearLayout) root.findViewById(R.id.mRadioGroup_content);
        for (int i = 0; i < bar.getChildCount(); i++) if (App.texts(bar.getChildAt(i)).contains("小视频")) bar.getChildAt(i).performClick();
        // The web view exists only once the short-video page is built.
        App.waitFor(() -> root.findViewById(R.id.shortWeb) != null);
        android.webkit.WebView web = ((com.handmark.pulltorefresh.library.PullToRefreshWebView) root.findViewById(R.id.shortWeb)).getRefreshableView();
        // Robolectric's WebView shadow records the last URL loaded; the test waits until it is the
        // list page for column 7.
        App.waitFor(() -> "http://video.example/list_s.html?column=7".equals(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl()));
    }
}
