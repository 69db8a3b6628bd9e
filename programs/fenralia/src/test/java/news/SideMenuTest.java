package news;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;
import com.fenralia.app.newsmodule.fragment.cebian.CebianFragment;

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

    @Test
    public void aSideMenuClosedBeforeItsEntriesComeTakesNoneOfThem() throws Exception {
        News.server();
        Activity home = News.newsTab();
        assertEquals("[]", shell.Fen.rxErrors(() -> {
            // the server holds its answers while the side menu asks for its entries and is closed
            synchronized (News.server.store()) {
                shell.Fen.find(home.getWindow().getDecorView(), "地市").performClick();
                shell.Fen.idle(600);
                Fragment side = side(((FragmentActivity) home).getSupportFragmentManager());
                side.getParentFragmentManager().beginTransaction().remove(side).commitNowAllowingStateLoss();
            }
        }));
    }

    /** The side menu among the fragments under the manager. */
    static Fragment side(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = f instanceof CebianFragment ? f : side(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }
}
