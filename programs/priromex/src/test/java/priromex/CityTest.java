/*
 * Exercises the city tab. cityTab switches to tab 2 and waits for a known headline, and each test
 * starts from it. Choosing a city goes through CityListActivity for a result and is checked both
 * on screen and in the "city" preferences. The search test holds the server store's lock while it
 * types, so each search runs before the city list has arrived. The last test covers the news
 * search screen, its empty-keyword toast and its hot-word grid.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.news.NewsSearchActivity;
import cn.priromex.module.news.citylist.CityListActivity;

/** The city tab: choosing another city, and searching the news from it. */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

    /**
     * Shared setup: waiting for the headline means the city tab's own news has loaded before any
     * click.
     */
    private static TabActivity cityTab() throws Exception {
        TabActivity main = App.start();
        main.mTabHost.setCurrentTab(2);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("郑州市民公园秋季花展开幕"));
        return main;
    }

    @Test
    public void choosingACityShowsItsNewsAndNamesTheTab() throws Exception {
        TabActivity main = cityTab();
        View root = main.getWindow().getDecorView();
        App.click(root, R.id.ivSwitchCity);
        // The list screen returns the chosen city, and the tab then reloads that city's news.
        App.forResult(main, CityListActivity.class, list -> {
            try {
                App.tapRow((ListView) list.findViewById(R.id.listview), "洛阳");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        App.waitFor(() -> App.texts(root).contains("洛阳牡丹文化节筹备启动"));
        // The choice is saved as a city code string under cityId, which the code reads back with
        // "" as default.
        assertEquals("410300", main.getSharedPreferences("city", Context.MODE_PRIVATE).getString("cityId", ""));
    }

    /** A search typed, cleared and typed again before the city list arrives, then a row tapped once it is shown. */
    @Test
    public void aSearchTypedBeforeTheCitiesArriveLeavesTheListToChooseFrom() throws Exception {
        TabActivity main = cityTab();
        App.click(main.getWindow().getDecorView(), R.id.ivSwitchCity);
        CityListActivity list;
        // While the store is locked, the city-list request gets no answer, so every search below
        // runs against a list that is still empty.
        synchronized (App.server().store()) { // the city list's answer held
            list = App.next(main, CityListActivity.class);
            EditText box = (EditText) list.findViewById(R.id.input_search_query);
            // Typing, clearing and typing again starts three searches. Each pass waits for the
            // current task to finish before the next setText, so no two searches overlap.
            for (String typed : new String[] {"洛", "", "洛"}) {
                box.setText(typed);
                // curSearchTask is private, so it is read through reflection. It is read again on
                // each pass because each setText may replace it.
                java.lang.reflect.Field task = CityListActivity.class.getDeclaredField("curSearchTask");
                task.setAccessible(true);
                android.os.AsyncTask<?, ?, ?> search = (android.os.AsyncTask<?, ?, ?>) task.get(list);
                App.waitFor(() -> search.getStatus() == android.os.AsyncTask.Status.FINISHED);
            }
        }
        // Once the lock is released, the city list arrives. The row must still be tappable, which
        // means the earlier searches did not leave the list empty.
        App.tapRow((ListView) list.findViewById(R.id.listview), "洛阳");
        // Tapping finishes the list screen with a result intent that carries the cityName extra.
        assertEquals("洛阳", shadowOf(list).getResultIntent().getStringExtra("cityName"));
    }

    @Test
    public void searchingFindsTheNewsWithTheWord() throws Exception {
        TabActivity main = cityTab();
        App.click(main.getWindow().getDecorView(), R.id.ivSearch);
        NewsSearchActivity search = App.next(main, NewsSearchActivity.class);
        View root = search.getWindow().getDecorView();
        // Searching with an empty keyword only shows a toast and runs no search.
        App.click(root, R.id.tv_search);
        assertEquals("请输入要搜索的内容", App.toast());
        App.type(search, R.id.et_keyword, "地铁");
        App.click(root, R.id.tv_search);
        App.waitFor(() -> App.texts(root).contains("郑州地铁新线今日开通运营"));
        android.widget.GridView hot = (android.widget.GridView) search.findViewById(R.id.gridview_hot);
        // With three hot words shown, clicking position 1 runs a search for that word. It replaces
        // the metro result, hence the absence check after it.
        App.waitFor(() -> hot.getCount() == 3);
        hot.performItemClick(null, 1, 1);
        App.waitFor(() -> App.texts(root).contains("黄河滩区迁建工程全面完工"));
        assertTrue(!App.texts(root).contains("郑州地铁新线今日开通运营"));
    }
}
