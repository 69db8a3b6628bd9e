/*
 * Tests media subscriptions. Three of the tests start signed in, switch to the find tab and move
 * its pager to the subscribe page, then open the add screen from there. From the add screen a
 * signed-in user subscribes to an account, and the subscribe page then shows that account's news.
 * Another test finds an account by keyword search and checks the follow in the server store. A
 * guest subscribes from the news tab's subscription channel. The last test checks that after
 * loading more in one category, switching category shows only the new category's accounts.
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
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.subscribe.AddSubscribeActivity;

/** Media subscriptions: an account subscribed from the find tab's add screen, its news then in my subscriptions; one found by search; a guest's from the news tab's subscription channel. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    @Test
    public void subscribingToAMediaAccountListsItsNews() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        App.waitFor(() -> MainApplication.getInstance().getLocalBasis() != null); // the find tab's subscribe page is built from the config
        // Index 3 is the find tab.
        main.mTabHost.setCurrentTab(3);
        View root = main.getWindow().getDecorView();
        // The pager exists only once the find tab's content is built, so the test waits before
        // looking it up and casting it.
        App.waitFor(() -> root.findViewById(R.id.vpFind) != null);
        ((android.support.v4.view.ViewPager) root.findViewById(R.id.vpFind)).setCurrentItem(1);
        // The subscribe page has to show its content before the add button is tapped.
        App.waitFor(() -> App.texts(root).contains("中原晚报"));
        App.click(root, R.id.ivToSubscribeActivity);
        // The add screen is finished by hand at the end of the lambda, which returns control to
        // the main screen.
        App.forResult(main, AddSubscribeActivity.class, add -> {
            try {
                ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) add.findViewById(R.id.pull_refresh_list)).getRefreshableView();
                App.waitFor(() -> App.texts(list).contains("中原晚报"));
                // The add screen opens on its first category, so an account from another category
                // must not be listed yet.
                assertTrue(!App.texts(list).contains("郑州生活圈"));
                // Subscribing uses the add icon inside the account's own row.
                App.rowView(list, "中原晚报").findViewById(R.id.iv_add).performClick();
                App.waitFor(() -> add.getString(R.string.subscribe_success).equals(App.toast()));
                add.finish();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Back on the subscribe page, the subscribed account's news must be listed.
        App.waitFor(() -> App.texts(root).contains("今冬供暖将提前五天"));
    }

    @Test
    public void aMediaAccountFoundBySearchIsSubscribed() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        App.waitFor(() -> MainApplication.getInstance().getLocalBasis() != null); // the find tab's subscribe page is built from the config
        main.mTabHost.setCurrentTab(3);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> root.findViewById(R.id.vpFind) != null);
        ((android.support.v4.view.ViewPager) root.findViewById(R.id.vpFind)).setCurrentItem(1);
        App.click(root, R.id.ivToSubscribeActivity);
        AddSubscribeActivity add = App.next(main, AddSubscribeActivity.class);
        android.view.ViewGroup bar = (android.view.ViewGroup) add.findViewById(R.id.subTitleBar);
        // The search button has no id used here, so it is found by type: each ImageView child of
        // the title bar is clicked.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof android.widget.ImageView) bar.getChildAt(i).performClick();
        cn.priromex.module.subscribe.MediaSearchActivity search = App.next(add, cn.priromex.module.subscribe.MediaSearchActivity.class);
        View form = search.getWindow().getDecorView();
        App.click(form, R.id.tv_search);
        // An empty keyword is refused with a toast before any search runs.
        assertEquals("请输入要搜索的内容", App.toast());
        ((android.widget.EditText) search.findViewById(R.id.et_keyword)).setText("生活");
        App.click(form, R.id.tv_search);
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) search.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        App.waitFor(() -> App.texts(list).contains("郑州生活圈"));
        // Only accounts matching the keyword are listed.
        assertTrue(!App.texts(list).contains("中原晚报"));
        App.rowView(list, "郑州生活圈").findViewById(R.id.iv_add).performClick();
        // Success is judged from the server store's follow records for account u32, not from a
        // toast.
        App.waitFor(() -> App.server().store().get("user/follows").toString().contains("\"followUserId\":\"u32\""));
        App.waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // the answer reached the search screen, which closes its progress dialog
    }

    @Test
    public void aGuestSubscribesFromTheSubscriptionChannelAndSeesTheNews() throws Exception {
        TabActivity main = App.start();
        View root = main.getWindow().getDecorView();
        // The channel bar is filled from loaded data, so the test waits for the subscription
        // channel's label first.
        App.waitFor(() -> App.texts(root).contains("订阅"));
        android.widget.LinearLayout bar = (android.widget.LinearLayout) root.findViewById(R.id.mRadioGroup_content);
        // The match is exact, including the trailing newline, so a channel whose label only
        // contains this word is not clicked.
        for (int i = 0; i < bar.getChildCount(); i++) if ("订阅\n".equals(App.texts(bar.getChildAt(i)))) bar.getChildAt(i).performClick();
        // The button may exist before it is visible, so the test waits for isShown as well as for
        // the view.
        App.waitFor(() -> root.findViewById(R.id.textView_subscribe) != null && root.findViewById(R.id.textView_subscribe).isShown());
        App.click(root, R.id.textView_subscribe);
        App.forResult(main, AddSubscribeActivity.class, add -> {
            try {
                ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) add.findViewById(R.id.pull_refresh_list)).getRefreshableView();
                App.waitFor(() -> App.texts(list).contains("中原晚报"));
                // The guest subscribes without signing in, and no toast is checked.
                App.rowView(list, "中原晚报").findViewById(R.id.iv_add).performClick();
                add.finish();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // After the add screen closes, the news tab's subscription channel must list the account's
        // news.
        App.waitFor(() -> App.texts(root).contains("今冬供暖将提前五天"));
    }

    @Test
    public void anotherCategoryAfterLoadingMoreShowsOnlyItsAccounts() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        App.waitFor(() -> MainApplication.getInstance().getLocalBasis() != null); // the find tab's subscribe page is built from the config
        main.mTabHost.setCurrentTab(3);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> root.findViewById(R.id.vpFind) != null);
        ((android.support.v4.view.ViewPager) root.findViewById(R.id.vpFind)).setCurrentItem(1);
        App.click(root, R.id.ivToSubscribeActivity);
        AddSubscribeActivity add = App.next(main, AddSubscribeActivity.class);
        // The pull-to-refresh wrapper is kept because onPullUpToRefresh below takes it as its
        // argument.
        com.handmark.pulltorefresh.library.PullToRefreshListView pull = (com.handmark.pulltorefresh.library.PullToRefreshListView) add.findViewById(R.id.pull_refresh_list);
        ListView list = pull.getRefreshableView();
        App.waitFor(() -> App.texts(list).contains("中原晚报"));
        // Calling the handler directly takes the place of a pull gesture.
        add.onPullUpToRefresh(pull); // the list pulled up: its category has no more
        App.settle();
        // Switching to the other category in the left list must replace the list, not add to the
        // rows loaded for the first category.
        App.tapRow((ListView) add.findViewById(R.id.listView_left), "生活");
        App.waitFor(() -> App.texts(list).contains("郑州生活圈"));
        assertTrue(!App.texts(list).contains("中原晚报"));
    }
}
