/*
 * Tests the article share menu against the local server's store. It reads and edits the stored
 * JSON directly to watch each menu item's effect. The first test, as a logged-in user, copies the
 * link, shares to 微信 and checks the share count, and sends a 不喜欢 reason. The other two open 张记者's
 * own article through ownArticle: one sets it to 仅自己可见 and then deletes it, and the other checks
 * that a share is refused while it is hidden and is not counted. Each test puts back what it
 * changed in a finally block, so later tests see the store as it was.
 */
package news;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.NewsDetailActivity;
import com.ralnenor.module_main.manager.LoginInfoManagerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;
import cn.priromex.Screens;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * B10 an article's share menu: 复制链接 copies its web page, a share to 微信 is counted, 不喜欢 is taken ("谢谢您的反馈");
 * its author's menu sets it to 仅自己可见 and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMenuTest {
    @Test
    public void theMenusItemsReachTheServer() throws Exception {
        StubServer server = LocalServer.pointAppAtServer();
        MainActivity main = Home.main(true);
        // The nickname shows that the user info has loaded before the article is opened.
        Loopers.runUntil(() -> "本地用户".equals(LoginInfoManagerKt.getUserInfo().getU_nickname()));
        Intent open = Home.tapRow(main, Home.page(main, "推荐").getView().findViewById(R.id.rv), "推荐一：黄河文化旅游节开幕");
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        Loopers.runUntil(() -> "推荐一：黄河文化旅游节开幕".equals(((android.widget.TextView) article.findViewById(R.id.tv_title)).getText().toString()));
        // The stored record of article 1; the waits below read it again to see the server's
        // changes.
        JsonObject stored = server.store().get("main/news/articles").getAsJsonObject().getAsJsonObject("1");
        // The count before any share. It may be absent, and is then read as 0.
        JsonElement shares = stored.get("share_num");
        try {
            tap(article, "复制链接");
            ClipboardManager clipboard = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is the article's web page for id 1.
            assertEquals("https://m.news.example/detail?id=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

            tap(article, "微信");
            // Waits for the count before the share plus one: for example, absent becomes 1, and 5
            // becomes 6.
            Loopers.runUntil(() -> stored.has("share_num") && stored.get("share_num").getAsInt() == (shares == null ? 0 : shares.getAsInt()) + 1);

            tap(article, "不喜欢");
            // The dislike reasons come as a popup window, found through the application's shadow
            // and not through a dialog.
            PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            Screens.tap(reasons.getContentView().findViewById(R.id.tv_dislike));
            Loopers.runUntil(() -> "谢谢您的反馈".equals(Home.toast()));
            // The first stored dislike carries the chosen reason's content.
            assertEquals("不感兴趣", server.store().get("main/news/dislikes").getAsJsonArray().get(0).getAsJsonObject().get("content").getAsString());
        } finally {
            // Puts back the count exactly as found, removing the field if it was absent before.
            if (shares == null) stored.remove("share_num");
            else stored.add("share_num", shares);
            // Clears the dislikes this test added.
            server.store().put("main/news/dislikes", null);
        }
    }

    @Test
    public void theAuthorShowsHisArticleToHimselfThenDeletesIt() throws Exception {
        StubServer server = LocalServer.pointAppAtServer();
        // The whole articles object is kept, because deleting removes article 2 from it.
        JsonElement kept = server.store().get("main/news/articles").deepCopy();
        try {
            NewsDetailActivity article = ownArticle();
            JsonObject stored = server.store().get("main/news/articles").getAsJsonObject().getAsJsonObject("2");
            tap(article, "仅自己可见");
            // 1 marks the article as seen only by its author.
            Loopers.runUntil(() -> stored.has("n_only_me_see") && stored.get("n_only_me_see").getAsInt() == 1);

            tap(article, "删除");
            // Deletion asks for confirmation in a dialog, and the confirm button is tapped.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            // The article screen finishes once the deletion is done.
            Loopers.runUntil(article::isFinishing);
            assertFalse(server.store().get("main/news/articles").getAsJsonObject().has("2"));
        } finally {
            server.store().put("main/news/articles", kept);
        }
    }

    /** A share to 微信 of an article its author shows only to himself is refused ("此稿件仅自己可见，不可分享") and not counted. */
    @Test
    public void aShareRefusedForAnArticleOnlyItsAuthorSeesIsNotCounted() throws Exception {
        StubServer server = LocalServer.pointAppAtServer();
        JsonElement kept = server.store().get("main/news/articles").deepCopy();
        try {
            NewsDetailActivity article = ownArticle();
            JsonObject stored = server.store().get("main/news/articles").getAsJsonObject().getAsJsonObject("2");
            JsonElement shares = stored.get("share_num");
            tap(article, "仅自己可见");
            // Waits for the 设置成功 toast so that the share below is tapped only after the article is
            // hidden.
            Loopers.runUntil(() -> "设置成功".equals(Home.toast()));
            tap(article, "微信");
            Loopers.runUntil(() -> "此稿件仅自己可见，不可分享".equals(Home.toast()));
            // shown to all again: the server takes this after whatever the refused share sent
            tap(article, "设为公开");
            Loopers.runUntil(() -> stored.get("n_only_me_see").getAsInt() == 0);
            // The count must equal its value before the refused share, including when it is absent
            // (null).
            assertEquals(shares, stored.get("share_num"));
        } finally {
            server.store().put("main/news/articles", kept);
        }
    }

    /** 张记者's own article 推荐二 opened from the 推荐 page, once the page knows it is his. */
    private static NewsDetailActivity ownArticle() throws Exception {
        // Logs in with the reporter's token, so the article opened below belongs to the user.
        MainActivity main = Home.main("reporter-user-token");
        Loopers.runUntil(() -> "张记者".equals(LoginInfoManagerKt.getUserInfo().getU_nickname()));
        Intent open = Home.tapRow(main, Home.page(main, "推荐").getView().findViewById(R.id.rv), "推荐二：地铁新线路试运营");
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        // Waits until the screen marks the article as the user's own, so the author's menu items
        // exist before any tap.
        Loopers.runUntil(article::isMine);
        return article;
    }

    /** Opens the article's share menu and taps one of its items. */
    private static void tap(NewsDetailActivity article, String item) throws Exception {
        Home.pause();
        // The top-right icon opens the share menu as a dialog; a new menu is opened for every
        // item.
        article.findViewById(R.id.img_nav_right).performClick();
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_item);
        Home.row(menu, item).performClick();
    }
}
