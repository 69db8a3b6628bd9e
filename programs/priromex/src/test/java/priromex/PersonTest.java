/*
 * Covers personal pages reached from the Me tab. A fan is followed and unfollowed from their page,
 * the follow list is split into tabs by kind, a self-media page has its news refreshed, and a
 * question is sent to an expert. The tests write into the shared server store: extra follows, a
 * replaced news item and an asked question. Each change is taken back in a finally block or by the
 * test's own unfollow, so the store is left as it was for other tests. Loads answer
 * asynchronously, so most checks poll the view text instead of asserting at once.
 */
package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.me.MyAttentionActivity;
import cn.priromex.module.me.MyFansActivity;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.me.mineZhiku.MyZhikuActivity;
import cn.priromex.module.me.mineZhiku.MyZhikuAskActivity;
import cn.priromex.module.me.mineZhiku.SelectAskActivity;
import cn.priromex.module.person.PersonalExpertActivity;
import cn.priromex.module.person.PersonalNormalActivity;

/** Personal pages with their dynamics: a fan's page from my fans, following and unfollowing there, and a page from my follows; an expert's page, asked a question. */
@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    /**
     * The h1600dp qualifier gives a 1600dp-high screen, so more of each page lays out at once.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    public void followAFanFromTheirPageAndSeeThemInMyFollows() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        main.mTabHost.setCurrentTab(4);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("河畔读者"));
        // The follow count is read before following, so the later check can expect exactly one
        // more.
        int follows = App.meCount(main, R.id.tvAttentionNum);
        App.click(root, R.id.llFans);
        MyFansActivity fans = App.next(main, MyFansActivity.class);
        App.waitFor(() -> App.texts(fans.getWindow().getDecorView()).contains("嵩山脚下"));
        App.tapRow(NewsTest.shownList(fans.getWindow().getDecorView()), "嵩山脚下");
        PersonalNormalActivity page = App.nextUp(fans, PersonalNormalActivity.class);
        TextView add = (TextView) page.findViewById(R.id.textView_add_attention);
        // The name and the follow label both showing mean the page has loaded the user and their
        // follow state, so the click below follows rather than unfollows.
        App.waitFor(() -> App.texts(page.getWindow().getDecorView()).contains("嵩山脚下")
                && page.getString(R.string.add_attention).equals(add.getText().toString()));
        App.waitFor(() -> App.texts(page.getWindow().getDecorView()).contains("终于通到家门口了")); // their comments (dynamics)
        App.settle();
        add.performClick();
        // The toast confirms the follow. The label then flips to the unfollow text, and the Me tab
        // count is one higher than before.
        App.waitFor(() -> page.getString(R.string.attention_success).equals(App.toast()));
        assertEquals(page.getString(R.string.cancel_attention), add.getText().toString());
        assertEquals(follows + 1, App.meCount(main, R.id.tvAttentionNum)); // back on 我的

        App.click(root, R.id.llAttention);
        MyAttentionActivity mine = App.next(main, MyAttentionActivity.class);
        // The new follow and an earlier one both appear. Tapping the earlier one opens their page
        // with their own dynamics.
        App.waitFor(() -> App.texts(mine.getWindow().getDecorView()).contains("嵩山脚下"));
        assertTrue(App.texts(mine.getWindow().getDecorView()).contains("中原行者"));
        App.tapRow(NewsTest.listWith(mine.getWindow().getDecorView(), "中原行者"), "中原行者");
        PersonalNormalActivity followed = App.nextUp(mine, PersonalNormalActivity.class);
        App.waitFor(() -> App.texts(followed.getWindow().getDecorView()).contains("新房子住上了，乡亲们过个好年"));

        // Back on the first page, which is still held: unfollowing restores the label and removes
        // the u1 to u8 follow from the store, undoing the follow for later tests.
        add.performClick();
        App.waitFor(() -> page.getString(R.string.cancel_success).equals(App.toast()));
        assertEquals(page.getString(R.string.add_attention), add.getText().toString());
        assertTrue(!App.server().store().get("user/follows").toString().contains("{\"userId\":\"u1\",\"followUserId\":\"u8\"}"));
    }

    @Test
    public void myFollowsShowEachKindUnderTheTabOfItsName() throws Exception {
        // The store's follows array is edited in place. The two added entries are also kept in
        // added, so the finally block removes just them.
        com.google.gson.JsonArray follows = App.server().store().get("user/follows").getAsJsonObject().getAsJsonArray("follows");
        com.google.gson.JsonArray added = new com.google.gson.JsonArray();
        for (String id : new String[]{"u31", "u21"}) {
            com.google.gson.JsonObject f = new com.google.gson.JsonObject();
            f.addProperty("userId", "u1");
            f.addProperty("followUserId", id);
            follows.add(f);
            added.add(f);
        }
        com.google.gson.JsonArray news = null;
        com.google.gson.JsonElement old = null;
        try {
            TabActivity main = App.start();
            App.signIn(main);
            App.click(App.me(main), R.id.llAttention);
            MyAttentionActivity mine = App.next(main, MyAttentionActivity.class);
            android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) mine.findViewById(R.id.vPager);
            String[][] kinds = {{"用户", "中原行者"}, {"自媒体", "中原晚报"}, {"政务号", "郑州发布"}, {"专家", "王律师"}};
            // For each tab, the pager's current page is read from its adapter. It must show its
            // own name and none of the other three; other == kind compares references, so it is
            // true only for the same row of kinds.
            for (String[] kind : kinds) {
                App.clickText(mine.getWindow().getDecorView(), kind[0]);
                View page = ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
                App.waitFor(() -> App.texts(page).contains(kind[1]));
                for (String[] other : kinds) assertEquals(other == kind, App.texts(page).contains(other[1]));
            }
            // a self-media account's page opens its news
            pages.setCurrentItem(1);
            App.tapRow(NewsTest.listWith(mine.getWindow().getDecorView(), "中原晚报"), "中原晚报");
            cn.priromex.module.person.PersonalWemediaActivity media = App.nextUp(mine, cn.priromex.module.person.PersonalWemediaActivity.class);
            TextView follow = (TextView) media.findViewById(R.id.textView_add_attention);
            follow.performClick(); // before the account's profile is in: nothing to follow yet
            // The label must end on the unsubscribe text once the page has its data.
            App.waitFor(() -> media.getString(R.string.cancel_subscribe).equals(follow.getText().toString()));
            com.handmark.pulltorefresh.library.PullToRefreshRecyclerView pull = (com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) media.findViewById(R.id.x_recyclerview);
            App.waitFor(() -> App.texts(pull.getRefreshableView()).contains("今冬供暖将提前五天"));
            App.settle();

            // pulled down, the page shows the account's news as they are now, and one opens
            news = App.server().store().get("wemedia/getNews").getAsJsonObject().getAsJsonArray("data");
            // The first stored news item is swapped for a copy with a new contentId and title. old
            // keeps the original, so the finally block can put it back.
            old = news.get(0);
            com.google.gson.JsonObject fresh = old.getAsJsonObject().deepCopy();
            fresh.addProperty("contentId", "802");
            fresh.addProperty("title", "供暖报修电话公布");
            news.set(0, fresh);
            // Starts the pull-down refresh from code, which asks the server again.
            pull.setRefreshing();
            // the old row may still be fading out when the new one shows, so both are waited for
            App.waitFor(() -> App.texts(pull.getRefreshableView()).contains("供暖报修电话公布")
                    && !App.texts(pull.getRefreshableView()).contains("今冬供暖将提前五天"));
            // Tapping the fresh row must open the news detail screen.
            App.tapText(pull.getRefreshableView(), "供暖报修电话公布");
            App.next(media, cn.priromex.module.news.NewsDescActivity.class);
        } finally {
            for (com.google.gson.JsonElement f : added) follows.remove(f);
            // old is null only when the test stopped before touching the news, and then the array
            // is left alone; otherwise the original first item is put back, which is harmless even
            // if the swap never ran.
            if (old != null) news.set(0, old);
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    public void anExpertsPageTakesAQuestionWithTheEmptyMessage() throws Exception {
        TabActivity main = App.start();
        // Tapping the name on the Me tab while signed out opens the login screen, where the second
        // account signs in.
        App.click(App.me(main), R.id.tv_name);
        LoginActivity login = App.next(main, LoginActivity.class);
        ((TextView) login.findViewById(R.id.username)).setText("13800000002");
        ((TextView) login.findViewById(R.id.password)).setText("secret2");
        App.click(login.getWindow().getDecorView(), R.id.button_login);
        // The login screen finishing marks the sign-in as done before the Me tab is used again.
        App.waitFor(login::isFinishing);
        App.click(App.me(main), R.id.layout_my_zhiku);
        MyZhikuActivity zhiku = App.next(main, MyZhikuActivity.class);
        App.click(zhiku.getWindow().getDecorView(), R.id.layout_my_question);
        MyZhikuAskActivity asks = App.next(zhiku, MyZhikuAskActivity.class);
        // The ask button is found by the text of its string resource.
        App.clickText(asks.getWindow().getDecorView(), asks.getString(R.string.I_want_ask));
        SelectAskActivity select = App.next(asks, SelectAskActivity.class);
        App.waitFor(() -> App.texts(select.getWindow().getDecorView()).contains("王律师"));
        App.tapRow(NewsTest.listWith(select.getWindow().getDecorView(), "王律师"), "王律师");
        PersonalExpertActivity page = App.nextUp(select, PersonalExpertActivity.class);
        View root = page.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("婚姻家事与劳动争议"));
        App.waitFor(() -> App.texts(root).contains("加班费怎么算？")); // their Q&A
        // The ask row opens a dialog. An empty submit only toasts; a filled one sends the
        // question.
        App.click(root, R.id.layout_ask);
        android.app.Dialog box = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        box.findViewById(R.id.textView_submit).performClick();
        assertEquals("请输入您的问题！", App.toast());
        ((TextView) box.findViewById(R.id.editText_content)).setText("试用期可以不交社保吗？");
        box.findViewById(R.id.textView_submit).performClick();
        com.google.gson.JsonArray asked = App.server().store().get("questions/asked").getAsJsonArray();
        try {
            App.waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast("提交成功")); // the page's own list may toast after it
            // The newest stored entry is the question just sent, and its text, expert id and
            // asking user id are checked.
            com.google.gson.JsonObject q = asked.get(asked.size() - 1).getAsJsonObject();
            assertEquals("试用期可以不交社保吗？", q.get("question").getAsString());
            assertEquals("u21", q.get("qxpertId").getAsString());
            assertEquals("u2", q.get("userId").getAsString());
        } finally {
            // Entries holding the test's question are removed from the end backwards, so each
            // removal leaves the indexes still to be visited unchanged.
            for (int i = asked.size() - 1; i >= 0; i--)
                if (asked.get(i).toString().contains("试用期可以不交社保吗？")) asked.remove(i);
        }
    }
}
