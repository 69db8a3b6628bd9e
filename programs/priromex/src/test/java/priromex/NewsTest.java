/*
 * Checks the news tab in three ways. A channel other than the first shows its own feed, tapping an
 * article starts its detail screen with the news passed in the intent, and the city tab shows only
 * the saved city's news. Two package-level helpers, also used by the other tests, pick one
 * ListView out of a view tree after find has collected every list in it.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.news.News;
import cn.priromex.module.news.NewsDescActivity;

/** News: channels, a channel's feed, opening an article, the city tab. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void anotherChannelShowsItsOwnFeed() throws Exception {
        TabActivity main = App.start();
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("财经"));
        android.widget.LinearLayout bar = (android.widget.LinearLayout) root.findViewById(R.id.mRadioGroup_content);
        // The third child of the channel bar is clicked, and a headline from that channel's feed
        // must then appear.
        bar.getChildAt(2).performClick();
        App.waitFor(() -> App.texts(root).contains("省内规上工业增加值同比增长"));
    }

    @Test
    public void tappingAnArticleOpensIt() throws Exception {
        TabActivity main = App.start();
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("黄河滩区迁建工程全面完工"));
        ListView list = shownList(root);
        App.tapRow(list, "黄河滩区迁建工程全面完工");
        NewsDescActivity desc = App.next(main, NewsDescActivity.class);
        // The detail screen receives the tapped item as a serializable extra under the key news,
        // and its contentId identifies the article.
        News news = (News) desc.getIntent().getSerializableExtra("news");
        assertEquals("102", news.getContentId());
    }

    @Test
    public void cityTabShowsTheSavedCitysNews() throws Exception {
        TabActivity main = App.start();
        View root = main.getWindow().getDecorView();
        main.mTabHost.setCurrentTab(2);
        App.waitFor(() -> App.texts(root).contains("郑州市民公园秋季花展开幕"));
        // A headline from another city must not show.
        assertTrue(!App.texts(root).contains("洛阳牡丹文化节筹备启动"));
    }

    /** The pull-to-refresh list of the page shown. */
    static ListView shownList(View root) {
        java.util.List<ListView> found = new java.util.ArrayList<>();
        find(root, found);
        // Returns the first list in find's order that has more than one entry and is shown; lists
        // with zero or one entry are skipped.
        for (ListView l : found) if (l.getCount() > 1 && l.isShown()) return l;
        throw new AssertionError("no list shown");
    }

    /** The list under the view that shows the text. */
    static ListView listWith(View root, String text) {
        java.util.List<ListView> found = new java.util.ArrayList<>();
        find(root, found);
        for (ListView l : found) if (App.texts(l).contains(text)) return l;
        // Fails the test, naming the text, when no list contains it.
        throw new AssertionError("no list shows " + text);
    }

    private static void find(View v, java.util.List<ListView> out) {
        // Pre-order: a list is added before its own children are searched, so outer lists come
        // before lists nested in them.
        if (v instanceof ListView) out.add((ListView) v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) find(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
