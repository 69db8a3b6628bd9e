package news;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.NewsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;

/** B13 an article with its spoken version: the read-aloud button shows; a tap starts the player (its playing mark shows). */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudTest {
    @Test
    public void articleIsReadAloud() throws Exception {
        // the article's spoken version, a minute long, as the player finds it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18080/audio/2.mp3"),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        MainActivity main = Home.main(false);
        Intent open = Home.tapRow(main, Home.page(main, "推荐").getView().findViewById(R.id.rv), "推荐二：地铁新线路试运营");
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        Loopers.runUntil(() -> "推荐二：地铁新线路试运营".equals(((TextView) article.findViewById(R.id.tv_title)).getText().toString()));
        View read = article.findViewById(R.id.iv_read_news);
        assertEquals(View.VISIBLE, read.getVisibility());
        read.performClick();
        assertEquals(View.VISIBLE, article.findViewById(R.id.gif_read_play_view).getVisibility());
        assertEquals(View.GONE, read.getVisibility());
    }
}
