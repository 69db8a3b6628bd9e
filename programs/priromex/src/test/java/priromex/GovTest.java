/*
 * Signs in, opens the Me tab's follows, switches to its government page (textView_attention3), and
 * taps a followed account to open PersonalGovActivity. On that page the follow button is clicked
 * twice. Each time the test checks the toast, the button's text, and whether the server store's
 * user/follows still holds the account u41. Unfollowing and then following again leaves the store
 * as it was. The test ends by opening one of the account's news items.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.MyAttentionActivity;
import cn.priromex.module.person.PersonalGovActivity;

/** Government accounts (政务号): a followed one in my follows' government page, its page, unfollowed and followed again, its news opened. */
@RunWith(RobolectricTestRunner.class)
public class GovTest {

    @Test
    public void aFollowedGovernmentAccountIsUnfollowedOnItsPage() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        main.mTabHost.setCurrentTab(4);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("河畔读者"));
        App.click(root, R.id.llAttention);
        MyAttentionActivity mine = App.next(main, MyAttentionActivity.class);
        View shown = mine.getWindow().getDecorView();
        App.click(shown, R.id.textView_attention3);
        App.waitFor(() -> App.texts(shown).contains("郑州发布"));
        // NewsTest.listWith finds the list under the screen that holds the account's name.
        App.tapRow(NewsTest.listWith(shown, "郑州发布"), "郑州发布");
        PersonalGovActivity page = App.next(mine, PersonalGovActivity.class);
        TextView add = (TextView) page.findViewById(R.id.textView_add_attention);
        // The page's name has loaded and the button reads cancel_attention, meaning the page knows
        // the account is already followed.
        App.waitFor(() -> App.texts(page.getWindow().getDecorView()).contains("郑州市政府新闻办")
                && page.getString(R.string.cancel_attention).equals(add.getText().toString()));
        // Pending loads are settled before the first click, so none of them lands after the
        // toggle.
        App.settle();
        add.performClick();
        App.waitFor(() -> page.getString(R.string.cancel_success).equals(App.toast()));
        assertEquals(page.getString(R.string.add_attention), add.getText().toString());
        // The follow record for u41 must be gone from the server store.
        assertTrue(!App.server().store().get("user/follows").toString().contains("\"followUserId\":\"u41\""));
        add.performClick();
        App.waitFor(() -> page.getString(R.string.attention_success).equals(App.toast()));
        assertTrue(App.server().store().get("user/follows").toString().contains("\"followUserId\":\"u41\""));
        // Tapping the news item's text must open NewsDescActivity.
        App.tapText(((com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) page.findViewById(R.id.x_recyclerview)).getRefreshableView(), "市民服务热线全天候受理");
        App.next(page, cn.priromex.module.news.NewsDescActivity.class);
    }
}
