package news;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The side menu channel (catalog type 49 → CebianFragment): from the news tab's 地市, its side list holds the channel
 * itself and its entries (ApiInvoker.getSecondNav); the channel's own list shows first, an entry tapped shows that
 * entry's list, and a row of it opens the article page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class SideMenuTest {

    @Test
    public void sideEntryListsItsArticles() throws Exception {
        News.server();
        Activity home = News.newsTab();
        shell.Fen.find(home.getWindow().getDecorView(), "地市").performClick();
        qa.Qa.waitFor(home, () -> News.row(home, "地市新闻联播今晚改版") != null);

        RecyclerView side = home.findViewById(R.id.recyclerView);
        qa.Qa.tap(home, side, "洛阳");
        qa.Qa.waitFor(home, () -> News.row(home, "洛阳牡丹花会筹备启动") != null);

        ImageTextDetailActivity page = News.open(home, "洛阳牡丹花会筹备启动", ImageTextDetailActivity.class);
        qa.Qa.waitFor(page, () -> qa.Qa.texts(page).contains("洛阳牡丹花会筹备启动"));
    }
}
