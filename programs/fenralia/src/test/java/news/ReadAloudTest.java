package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;
import com.fenralia.app.newsmodule.service.AudioVodPlayService;
import com.fenralia.app.newsmodule.utils.read.ReadNewsObject;
import com.lzf.easyfloat.EasyFloat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/**
 * Reading an article aloud: an article with its read-aloud recording (text_audio_url) shows the read entry on its
 * page; tapped (the floating player allowed), ReadNewsObject hands the recording to the audio service to play and
 * shows its floating player with the article's title; the player's close stops the reading (the page's read entry
 * is back, and a later page of the article is not taken for one being read).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class ReadAloudTest {

    @Test
    public void readEntryPlaysTheRecording() throws Exception {
        News.server();
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "要闻").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "郑州地铁新线路今日开通") != null);
        ImageTextDetailActivity page = News.open(home, "郑州地铁新线路今日开通", ImageTextDetailActivity.class);
        View read = page.findViewById(R.id.readNews);
        qa.Qa.waitFor(page, () -> read.getVisibility() == View.VISIBLE);

        ShadowSettings.setCanDrawOverlays(true);
        read.performClick();
        Intent play = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            if (i.getComponent().getClassName().equals(AudioVodPlayService.class.getName())) play = i;
        assertNotNull(play);
        assertEquals(7, play.getIntExtra("Action", 0));
        assertEquals("https://news.example/audio/101.mp3", play.getStringExtra("url"));
        // the floating player shows the article's title; its time and play box stay empty until the service reports
        View player = EasyFloat.getAppFloatView(ReadNewsObject.AUDIO_FLOAT_TAG);
        assertEquals("郑州地铁新线路今日开通", ((TextView) player.findViewById(R.id.mTitleText)).getText().toString());
        assertEquals("", ((TextView) player.findViewById(R.id.mTimeText)).getText().toString());
        assertEquals("", ((TextView) player.findViewById(R.id.mPlayCheckBox)).getText().toString());

        // the float's close stops the reading: the page's read entry is back and no article is being read
        player.findViewById(R.id.mCloseView).performClick();
        assertEquals(View.VISIBLE, read.getVisibility());
        assertNull(ReadNewsObject.Companion.getInstance(page).getArticle());
    }

    @Test
    public void anArticlePageListensToThePlayerOnceAndNoMoreOnceClosed() throws Exception {
        News.server();
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "要闻").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "郑州地铁新线路今日开通") != null);
        Intent opens = News.open(home, "郑州地铁新线路今日开通", ImageTextDetailActivity.class).getIntent();
        java.util.List<?> listeners = ReadNewsObject.Companion.getInstance(home).getListeners();
        int before = listeners.size();

        // the article opened again and its detail in (its like count): the page listens to the shared player once
        org.robolectric.android.controller.ActivityController<ImageTextDetailActivity> opened =
                org.robolectric.Robolectric.buildActivity(ImageTextDetailActivity.class, opens).setup();
        TextView likes = opened.get().findViewById(R.id.newsDetailLikeCount);
        News.waitFor(() -> likes.getText().length() > 0);
        assertEquals(before + 1, listeners.size());
        // closed, it listens no more
        opened.pause().stop().destroy();
        assertEquals(before, listeners.size());
    }
}
