/*
 * Drives the self-media tab through Robolectric against the test server. One test follows an
 * account from the type list and waits for it to appear in the followed list once the main screen
 * has paused and resumed. The other searches the accounts, opens the first result, and checks that
 * the article page shows that account's articles but not the headline seen on the tab. Each step
 * waits on visible text or a toast through the shared App helpers, because the pages load
 * asynchronously. followed walks the view tree to tell the followed-accounts list apart from the
 * other article lists.
 */
package galvedex;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galvedex.news.ui.base.MainActivity;
import com.galvedex.news.model.selfmedia.Account;
import com.galvedex.news.ui.tab.selfmedia.AddMediaActivity;
import com.galvedex.news.ui.tab.selfmedia.ArticleNewsActivity;
import com.galvedex.news.ui.tab.selfmedia.MediaTypeListActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import cn.priromex.R;

/** The self-media tab: the accounts by type, following one, the followed list, an account's own articles. */
public class SelfMediaTest extends GalvedexTest {
    @Test
    public void anAccountFollowedFromItsTypeShowsInTheFollowedList() throws Exception {
        // The controller is kept, not just the activity, so the main screen can be paused and
        // resumed later to make the tab show the new follow.
        ActivityController<MainActivity> controller = App.startController();
        MainActivity main = controller.get();
        App.tab(main, R.id.tab_05);
        View root = main.getWindow().getDecorView();
        // Waiting for the tab's content first makes sure the more-columns button has been laid out
        // before it is tapped.
        App.waitFor(() -> App.texts(root).contains("早高峰路况提示"));
        App.tapFirst(root, R.id.button_more_columns);
        MediaTypeListActivity types = App.next(main, MediaTypeListActivity.class);
        View list = types.getWindow().getDecorView();
        App.waitFor(() -> App.texts(list).contains("城市交通"));
        // The follow view is picked by its Account tag whose public_name matches, so the click
        // follows that account rather than whichever row comes first.
        View follow = App.findTagged(list, Account.class, a -> "城市交通".equals(a.public_name));
        follow.performClick();
        // The expected toast is read from the app's own string resource, so the check follows the
        // app's wording.
        App.waitFor(() -> App.toast().equals(types.getString(R.string.focus_success)));
        controller.pause().resume();
        // followed(root) returns null until the followed list exists, so it is checked for null
        // before its texts are read.
        App.waitFor(() -> followed(root) != null && App.texts(followed(root)).contains("城市交通"));
    }

    @Test
    public void anAccountFoundBySearchShowsItsOwnArticles() throws Exception {
        MainActivity main = App.start();
        App.tab(main, R.id.tab_05);
        App.waitFor(() -> App.texts(main.getWindow().getDecorView()).contains("早高峰路况提示"));
        App.tapFirst(main.getWindow().getDecorView(), R.id.button_more_columns);
        MediaTypeListActivity types = App.next(main, MediaTypeListActivity.class);
        // On the type list, the same button id opens the account search page.
        types.findViewById(R.id.button_more_columns).performClick();
        AddMediaActivity add = App.next(types, AddMediaActivity.class);
        ((EditText) add.findViewById(R.id.media_search)).setText("美食");
        add.findViewById(R.id.btn_search).performClick();
        ListView found = add.findViewById(R.id.media_list);
        // Header and footer views are counted by the ListView, so the wait ends only when at least
        // one real search result has arrived.
        App.waitFor(() -> found.getCount() > found.getHeaderViewsCount() + found.getFooterViewsCount());
        // The first real row sits after the headers. With one header, for example, the first
        // result is position 1.
        found.performItemClick(null, found.getHeaderViewsCount(), 0);
        View page = App.next(add, ArticleNewsActivity.class).getWindow().getDecorView();
        App.waitFor(() -> App.texts(page).contains("十家老字号面馆"));
        // The page text is the failure message, so a failing run shows what the page held.
        assertFalse(App.texts(page), App.texts(page).contains("早高峰路况提示"));
    }

    /** The list of the followed accounts (the hot list beside it names the accounts of its articles too). */
    private static View followed(View v) throws Exception {
        if (v instanceof android.widget.ListView) {
            android.widget.ListAdapter a = ((android.widget.ListView) v).getAdapter();
            // A ListView with headers or footers wraps its adapter in a HeaderViewListAdapter, so
            // it is unwrapped to see the app's adapter class.
            if (a instanceof android.widget.HeaderViewListAdapter) a = ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter();
            if (a instanceof com.galvedex.news.ui.adapter.ArtcleAdapter) {
                // isMyArticle is private and is read by reflection. Only an ArtcleAdapter with it
                // set counts, since the hot list uses the same adapter class.
                java.lang.reflect.Field mine = com.galvedex.news.ui.adapter.ArtcleAdapter.class.getDeclaredField("isMyArticle");
                mine.setAccessible(true);
                if (mine.getBoolean(a)) return v;
            }
        }
        // The search is depth-first in child order: the first match is returned, and null comes
        // back when no list qualifies.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = followed(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
