package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.microlive.MicroLiveDetailActivity;
import com.fenralia.app.newsmodule.activity.microlive.MicroLiveDetailItemBaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The live page (MicroLiveDetailActivity, an image-text live), opened from the news tab's list: its feed lists
 * the hosts' posts, each a MicroLiveDetailItemBaseViewHolder row; the pinned post shows its top badge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class LivePageTest {

    @Test
    public void feedListsThePosts() throws Exception {
        News.server();
        Activity tab = News.newsTab();

        MicroLiveDetailActivity page = News.open(tab, "黄河马拉松图文直播", MicroLiveDetailActivity.class);
        qa.Qa.waitFor(page, () -> qa.Qa.texts(page).contains("比赛开始"));
        String shown = qa.Qa.texts(page);
        assertTrue(shown, shown.contains("选手已通过十公里补给点") && shown.contains("前方记者") && shown.contains("图文直播"));

        RecyclerView feed = page.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder pinned = feed.findViewHolderForAdapterPosition(0);
        assertTrue(String.valueOf(pinned), pinned instanceof MicroLiveDetailItemBaseViewHolder);
        assertEquals(View.VISIBLE, pinned.itemView.findViewById(R.id.appfacjnTop).getVisibility());
        assertEquals(View.GONE, feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.appfacjnTop).getVisibility());
    }
}
