package news;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralnenor.lib_network.request.NewRetrofitHelper;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.SearchActivity;
import com.ralnenor.module_main.fragment.HomeFragment;
import com.ralnenor.module_main.net.SearchRecService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * B14 the home tab's search: words typed find the articles whose titles hold them, on the 话题 tab the
 * topics and on the 用户 tab the users; no words search nothing; words nothing holds show the screen's "无搜索结果";
 * words typed and not yet searched bring up suggestions.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void searchFindsByItsWords() throws Exception {
        SearchActivity search = open();
        enter(search, "");
        assertEquals(0, ((com.google.android.material.tabs.TabLayout) search.findViewById(R.id.tab_result)).getTabCount());

        enter(search, "地铁");
        ViewPager results = search.findViewById(R.id.vp_result);
        Home.row(page(results, 0, R.id.rv), "推荐二：地铁新线路试运营");

        enter(search, "城市");
        results.setCurrentItem(3, false);
        Home.row(page(results, 3, R.id.rv), "城市更新进行时");

        enter(search, "火星");
        results.setCurrentItem(0, false);
        View none = ((FragmentStatePagerAdapter) results.getAdapter()).getItem(0).getView();
        Loopers.runUntil(() -> Home.shows(none, "无搜索结果"));
    }

    /** B14 the 用户 tab: words of a user's name find him, shown by his name. */
    @Test
    public void theUserTabFindsUsersByName() throws Exception {
        SearchActivity search = open();
        enter(search, "记者");
        ViewPager results = search.findViewById(R.id.vp_result);
        results.setCurrentItem(2, false);
        Home.row(page(results, 2, R.id.rv_fans_list), "张记者");
    }

    /** B14 the home tab's search box shows its words in the colour the home gives it. */
    @Test
    public void theSearchBoxTakesTheHomesColour() throws Exception {
        MainActivity main = Home.main(false);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_home);
        TextSwitcher box = home.getMBinding().switcherSearch;
        Loopers.runUntil(() -> ((TextView) box.getCurrentView()).getText().length() > 0);
        assertEquals(main.getColor(R.color.common_333), ((TextView) box.getCurrentView()).getCurrentTextColor());
    }

    /** B14 words typed, not yet searched, bring up as suggestions the titles that hold them. */
    @Test
    public void typedWordsBringUpSuggestions() throws Exception {
        SearchActivity search = open();
        ((EditText) search.findViewById(R.id.et_search)).setText("地铁");
        RecyclerView suggestions = search.findViewById(R.id.rv_search_recommend);
        Home.row(suggestions, "推荐二：地铁新线路试运营");
        assertEquals(View.VISIBLE, suggestions.getVisibility());
    }

    /** The search screen the home tab's search box opens, its suggestions asked of the stand-in server. */
    private static SearchActivity open() throws Exception {
        MainActivity main = Home.main(false);
        Field suggestions = Class.forName("com.ralnenor.module_main.net.ServiceHelperKt").getDeclaredField("searchRecService");
        suggestions.setAccessible(true);
        suggestions.set(null, NewRetrofitHelper.INSTANCE.getService(SearchRecService.class,
                "http://127.0.0.1:" + LocalServer.pointAppAtServer().port() + "/"));
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab_" + R.id.rb_home);
        home.getMBinding().switcherSearch.getCurrentView().performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, open).setup().get();
    }

    private static void enter(SearchActivity search, String words) throws Exception {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(words);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Loopers.runUntil(() -> true);
    }

    private static RecyclerView page(ViewPager results, int index, int list) throws Exception {
        Loopers.runUntil(() -> ((FragmentStatePagerAdapter) results.getAdapter()).getItem(index).getView() != null);
        return ((FragmentStatePagerAdapter) results.getAdapter()).getItem(index).getView().findViewById(list);
    }
}
