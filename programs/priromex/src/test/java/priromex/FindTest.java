/*
 * Tests the find tab (tab 3) feed for guests and signed-in users. Each test first waits for
 * MainApplication to hold the config basis, then switches tabs. A guest sees the
 * please_add_interest hint, and a signed-in user sees the news of their interests instead. A guest
 * adds an interest through AddInterestActivity, tries InterestSearchActivity, and sees that
 * interest's news on returning. The last test checks that a search with no hits clears the results
 * of an earlier search.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;

/** The find tab's guess-your-interest feed. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {

    @Test
    public void aGuestWithoutInterestsIsAskedToAddSome() throws Exception {
        TabActivity main = App.start();
        App.waitFor(() -> MainApplication.getInstance().getLocalBasis() != null); // the find tab's subscribe page is built from the config
        main.mTabHost.setCurrentTab(3);
        View root = main.getWindow().getDecorView();
        // The hint is read from resources, so the check follows whatever text
        // R.string.please_add_interest holds.
        String hint = MainApplication.getInstance().getString(R.string.please_add_interest);
        App.waitFor(() -> App.texts(root).contains(hint));
    }

    @Test
    public void aSignedInUserSeesTheNewsOfTheirInterests() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        App.waitFor(() -> MainApplication.getInstance().getLocalBasis() != null); // the find tab's subscribe page is built from the config
        main.mTabHost.setCurrentTab(3);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("豫剧名家进校园活动启动"));
        // The interest news has shown up and the guest hint is absent: the feed came from the
        // user's interests.
        assertTrue(!App.texts(root).contains(MainApplication.getInstance().getString(R.string.please_add_interest)));
    }

    @Test
    public void aGuestAddsAnInterestAndSeesItsNews() throws Exception {
        TabActivity main = App.start();
        App.waitFor(() -> MainApplication.getInstance().getLocalBasis() != null); // the find tab's subscribe page is built from the config
        main.mTabHost.setCurrentTab(3);
        View root = main.getWindow().getDecorView();
        String hint = MainApplication.getInstance().getString(R.string.please_add_interest);
        App.waitFor(() -> App.texts(root).contains(hint));
        App.click(root, R.id.llAddInterest);
        // The lambda runs on the add-interest screen. Closing it returns to the main screen, whose
        // feed is checked after.
        App.forResult(main, cn.priromex.module.find.AddInterestActivity.class, add -> {
            try {
                android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) add.findViewById(R.id.pull_refresh_list)).getRefreshableView();
                App.waitFor(() -> App.texts(list).contains("豫剧"));
                // The list shows "豫剧" but not "建业足球", which the search below then finds.
                assertTrue(!App.texts(list).contains("建业足球"));
                // Adding from the row's button shows the success toast at once.
                App.rowView(list, "豫剧").findViewById(R.id.iv_add).performClick();
                assertEquals(add.getString(R.string.interest_success), App.toast());
                // the search of the title bar's right icon
                ((android.view.ViewGroup) add.findViewById(R.id.subTitleBar)).getChildAt(2).performClick();
                cn.priromex.module.find.InterestSearchActivity search = App.next(add, cn.priromex.module.find.InterestSearchActivity.class);
                // An empty keyword only gives a toast.
                App.click(search.getWindow().getDecorView(), R.id.tv_search);
                assertEquals("请输入要搜索的内容", App.toast());
                ((android.widget.TextView) search.findViewById(R.id.et_keyword)).setText("足球");
                App.click(search.getWindow().getDecorView(), R.id.tv_search);
                android.widget.ListView found = ((com.handmark.pulltorefresh.library.PullToRefreshListView) search.findViewById(R.id.pull_refresh_list)).getRefreshableView();
                App.waitFor(() -> App.texts(found).contains("建业足球"));
                assertTrue(!App.texts(found).contains("豫剧"));
                // Finishing the add screen ends the lambda. The feed should then show the news of
                // the interest just added.
                add.finish();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        App.waitFor(() -> App.texts(root).contains("豫剧名家进校园活动启动"));
    }

    @Test
    public void aSecondSearchWithoutResultsEmptiesTheList() throws Exception {
        TabActivity main = App.start();
        App.waitFor(() -> MainApplication.getInstance().getLocalBasis() != null); // the find tab's subscribe page is built from the config
        main.mTabHost.setCurrentTab(3);
        View root = main.getWindow().getDecorView();
        String hint = MainApplication.getInstance().getString(R.string.please_add_interest);
        App.waitFor(() -> App.texts(root).contains(hint));
        App.click(root, R.id.llAddInterest);
        // App.next is used here, not forResult, because the test stays in the search screen.
        cn.priromex.module.find.AddInterestActivity add = App.next(main, cn.priromex.module.find.AddInterestActivity.class);
        ((android.view.ViewGroup) add.findViewById(R.id.subTitleBar)).getChildAt(2).performClick();
        cn.priromex.module.find.InterestSearchActivity search = App.next(add, cn.priromex.module.find.InterestSearchActivity.class);
        android.widget.ListView found = ((com.handmark.pulltorefresh.library.PullToRefreshListView) search.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        ((android.widget.TextView) search.findViewById(R.id.et_keyword)).setText("足球");
        App.click(search.getWindow().getDecorView(), R.id.tv_search);
        App.waitFor(() -> App.texts(found).contains("建业足球"));
        // a word no interest holds: the list is emptied, not left with the first search's results
        ((android.widget.TextView) search.findViewById(R.id.et_keyword)).setText("围棋");
        App.click(search.getWindow().getDecorView(), R.id.tv_search);
        // settle lets the second search's request and reply finish, so the absence check sees the
        // list after the empty answer.
        App.settle();
        assertTrue(!App.texts(found).contains("建业足球"));
    }
}
