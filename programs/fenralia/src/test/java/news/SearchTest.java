package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenralia.app.model.interfaces.DataInvokeCallBack;
import com.fenralia.app.newsmodule.model.SearchMsgReciver;
import com.fenralia.app.newsmodule.utils.SearchDataInvoker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The search page's news search (SearchDataInvoker): a word finds the articles whose title or text has it, and only them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = qa.Qa.App.class)
public class SearchTest {

    private static SearchMsgReciver search(String word) throws Exception {
        final SearchMsgReciver[] got = new SearchMsgReciver[1];
        final Object[] failed = new Object[1];
        new SearchDataInvoker(new DataInvokeCallBack<SearchMsgReciver>() {
            @Override
            public void success(SearchMsgReciver data) {
                got[0] = data;
            }

            @Override
            public void fault(Object data) {
                failed[0] = data == null ? "fault" : data;
            }
        }).search(word, 1, 10);
        News.waitFor(() -> got[0] != null || failed[0] != null);
        if (got[0] == null) throw new AssertionError("search failed: " + failed[0]);
        return got[0];
    }

    @Test
    public void wordsFindTheirArticles() throws Exception {
        News.server();
        SearchMsgReciver subway = search("地铁");
        assertEquals(1, subway.searchNewsItems.size());
        assertEquals("郑州地铁新线路今日开通", subway.searchNewsItems.get(0).articleItem.getTitle());

        SearchMsgReciver heating = search("供暖");
        assertTrue(heating.searchNewsItems.size() >= 1);
        for (int i = 0; i < heating.searchNewsItems.size(); i++)
            assertTrue(heating.searchNewsItems.get(i).articleItem.getTitle() + heating.searchNewsItems.get(i).articleItem.getSummary(),
                    (heating.searchNewsItems.get(i).articleItem.getTitle() + heating.searchNewsItems.get(i).articleItem.getSummary()).contains("供暖"));

        assertEquals(0, search("没有这个词").searchNewsItems.size());
    }
}
