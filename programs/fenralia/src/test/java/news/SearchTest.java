package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenralia.app.appfactory.activity.search.SearchActivity;
import com.fenralia.app.appfactory.activity.search.SearchResultActivity;
import com.fenralia.app.newsmodule.activity.ImageTextDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.priromex.R;
import qa.Qa;
import shell.Fen;

/** Search from the home's search button: a word typed and searched opens the results, which list the articles having it, and only them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Fen.App.class)
public class SearchTest {

    @Test
    public void aWordSearchedFromTheHomeListsItsArticles() throws Exception {
        Activity home = Fen.start();
        Qa.waitFor(home, () -> home.findViewById(R.id.search_icon) != null);
        home.findViewById(R.id.search_icon).performClick();
        SearchActivity search = Qa.next(home, SearchActivity.class);
        EditText word = search.findViewById(R.id.searchText);
        word.setText("地铁");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultActivity results = Qa.next(search, SearchResultActivity.class);
        Qa.waitFor(results, () -> Qa.texts(results).contains("郑州地铁新线路今日开通"));
        assertFalse(Qa.texts(results).contains("供暖"));
    }

    /**
     * The search screen's hot words (the server's): one tapped is searched, and an article found opens its page; the next
     * search screen lists the word in its history.
     */
    @Test
    public void aHotWordTappedIsSearchedAndKeptInTheHistory() throws Exception {
        Activity home = Fen.start();
        Qa.waitFor(home, () -> home.findViewById(R.id.search_icon) != null);
        home.findViewById(R.id.search_icon).performClick();
        SearchActivity search = Qa.next(home, SearchActivity.class);
        android.view.ViewGroup hot = search.findViewById(R.id.search_hot_wrapper);
        Qa.waitFor(search, () -> Fen.find(hot, "候鸟") != null);
        assertEquals(android.view.View.VISIBLE, search.findViewById(R.id.hot_words_tab).getVisibility()); // under 热门搜索
        Fen.find(hot, "候鸟").performClick();
        SearchResultActivity results = Qa.next(search, SearchResultActivity.class);
        Qa.waitFor(results, () -> Qa.texts(results).contains("黄河湿地迎来首批越冬候鸟"));
        Thread.sleep(1600); // NewsItemClickUtils takes one opening in 1.5 s (of the wall clock)
        row(results.getWindow().getDecorView(), "黄河湿地迎来首批越冬候鸟").performClick(); // a found article opens its page
        ImageTextDetailActivity page = Qa.next(results, ImageTextDetailActivity.class);
        Qa.waitFor(page, () -> Qa.texts(page).contains("自然笔记"));

        home.findViewById(R.id.search_icon).performClick();
        SearchActivity again = Qa.next(home, SearchActivity.class);
        Qa.waitFor(again, () -> Fen.find(again.findViewById(R.id.search_list_wrapper), "候鸟") != null);
    }

    /** The shown row of a result list (a RecyclerView) whose texts hold the text. */
    private static android.view.View row(android.view.View v, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView && Qa.texts(v).contains(text)) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = row(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
