package news;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.fenralia.app.appfactory.activity.search.SearchActivity;
import com.fenralia.app.appfactory.activity.search.SearchResultActivity;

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
}
