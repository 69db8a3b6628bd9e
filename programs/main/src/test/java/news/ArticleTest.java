package news;

import cn.priromex.Screens;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralnenor.module_main.MainActivity;
import com.ralnenor.module_main.R;
import com.ralnenor.module_main.activity.NewsDetailActivity;
import com.ralnenor.module_main.manager.LoginInfoManagerKt;
import com.ralnenor.module_main.view.comment.CommentListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.priromex.LocalServer;
import cn.priromex.Loopers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * B7 a tap on a row of the home tab's recommend page opens the article; B10 a like counts on the server (the
 * article opened again shows it), and so does collecting it; B9 a comment posted is listed under it, an empty one
 * is refused with the dialog's message; a comment liked shows it liked with one like more; the list pulled up shows
 * the next page (and stays empty once the only comment is deleted); a comment's other replies show when expanded.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    private JsonElement keptComments;

    /** The server's comments as they were: the comment tests add, like and delete comments. */
    @Before
    public void keepTheComments() throws Exception {
        keptComments = LocalServer.pointAppAtServer().store().get("main/news/comments").deepCopy();
    }

    @After
    public void restoreTheComments() throws Exception {
        LocalServer.pointAppAtServer().store().put("main/news/comments", keptComments);
    }

    @Test
    public void articleFromTheHomeFeedIsLikedAndCommented() throws Exception {
        JsonElement kept = LocalServer.pointAppAtServer().store().get("main/news/articles").deepCopy();
        Intent open = articleFromTheHomeFeed();

        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        TextView likes = article.findViewById(R.id.tv_like_number);
        Loopers.runUntil(() -> "推荐一：黄河文化旅游节开幕".equals(((TextView) article.findViewById(R.id.tv_title)).getText().toString()));
        int before = Integer.parseInt(likes.getText().toString());
        RecyclerView comments = article.findViewById(R.id.rv_comment_list);
        Loopers.runUntil(() -> Home.showsLaidOut(comments, "期待去看看"));
        // the web engine's part: the article's text finished loading, and the page leaves its loading state
        WebView web = ArticleBridgeTest.webView(article.findViewById(R.id.ll_web));
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        Loopers.runUntil(() -> article.findViewById(R.id.tv_title).isShown());
        assertTrue(comments.isShown() && article.findViewById(R.id.tv_source).isShown());
        assertEquals("张记者", ((TextView) article.findViewById(R.id.tv_nickname)).getText().toString());

        article.findViewById(R.id.cb_like).performClick();
        Loopers.runUntil(() -> String.valueOf(before + 1).equals(likes.getText().toString()));
        NewsDetailActivity again = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        TextView likesAgain = again.findViewById(R.id.tv_like_number);
        Loopers.runUntil(() -> String.valueOf(before + 1).equals(likesAgain.getText().toString()));
        assertTrue(again.findViewById(R.id.cb_like).isSelected());

        // collected: the article opened again shows it collected
        android.widget.CheckBox collect = again.findViewById(R.id.cb_collection);
        assertFalse(collect.isChecked());
        collect.performClick();
        // the box checks itself on the tap; the article's own state changes only with the server's answer
        Loopers.runUntil(() -> collect.isChecked() && again.getDetailModel().is_collection() == 1);

        // an empty comment is refused by the input dialog; one written is listed at once and on the next opening
        article.findViewById(R.id.tv_comment).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        Screens.tap(input.findViewById(R.id.tv_send));
        Loopers.runUntil(() -> "请输入内容".equals(Home.toast()));
        ((EditText) input.findViewById(R.id.et_comment_input)).setText("开幕式很精彩");
        Home.pause();
        Screens.tap(input.findViewById(R.id.tv_send));
        Loopers.runUntil(() -> Home.showsLaidOut(comments, "开幕式很精彩"));
        NewsDetailActivity third = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        RecyclerView listed = third.findViewById(R.id.rv_comment_list);
        Loopers.runUntil(() -> Home.showsLaidOut(listed, "开幕式很精彩") && Home.shows(listed, "期待去看看"));
        assertTrue(((android.widget.CheckBox) third.findViewById(R.id.cb_collection)).isChecked());
        LocalServer.pointAppAtServer().store().put("main/news/articles", kept);
    }

    @Test
    public void aLikedCommentShowsOneLikeMore() throws Exception {
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, articleFromTheHomeFeed()).setup().get();
        RecyclerView comments = article.findViewById(R.id.rv_comment_list);
        android.view.View row = Home.row(comments, "期待去看看");
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_like_num)).getText().toString());
        row.findViewById(R.id.cb_like).performClick();
        Loopers.runUntil(() -> "点赞成功".equals(Home.toast()));
        android.view.View[] liked = {null};
        Loopers.runUntil(() -> (liked[0] = Home.shownRow(comments, "期待去看看")) != null
                && "3".equals(((TextView) liked[0].findViewById(R.id.tv_like_num)).getText().toString()));
        assertTrue(((com.like.LikeButton) liked[0].findViewById(R.id.cb_like)).isLiked());
    }

    @Test
    public void moreCommentsAreTheNextPage() throws Exception {
        JsonObject stored = LocalServer.pointAppAtServer().store().get("main/news/comments").getAsJsonObject();
        // eleven comments after 期待去看看: the first page (newest first, ten) leaves it and the first of them
        for (int i = 1; i <= 11; i++) stored.getAsJsonArray("1").add(comment("94" + i, 2002, "跟帖" + i + "号"));
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, articleFromTheHomeFeed()).setup().get();
        RecyclerView comments = article.findViewById(R.id.rv_comment_list);
        Loopers.runUntil(() -> Home.showsLaidOut(comments, "跟帖11号") && Home.shows(comments, "跟帖2号"));
        pullUp(((CommentListView) article.findViewById(R.id.comment_list)).getRefreshLayout());
        Loopers.runUntil(() -> Home.showsLaidOut(comments, "期待去看看"));
        assertTrue(Home.shows(comments, "跟帖1号"));
        assertEquals(12, comments.getAdapter().getItemCount());
    }

    @Test
    public void moreCommentsAfterDeletingTheOnlyOneLeaveTheListEmpty() throws Exception {
        JsonObject stored = LocalServer.pointAppAtServer().store().get("main/news/comments").getAsJsonObject();
        JsonArray mine = new JsonArray();
        mine.add(comment("9501", 1001, "我的一条评论"));
        stored.add("1", mine);
        Intent open = articleFromTheHomeFeed();
        Loopers.runUntil(() -> "本地用户".equals(LoginInfoManagerKt.getUserInfo().getU_nickname()));
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        RecyclerView comments = article.findViewById(R.id.rv_comment_list);
        Screens.tap(Home.row(comments, "我的一条评论").findViewById(R.id.tvDelete));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Loopers.runUntil(() -> comments.getAdapter().getItemCount() == 0);
        SmartRefreshLayout refresh = ((CommentListView) article.findViewById(R.id.comment_list)).getRefreshLayout();
        pullUp(refresh);
        assertEquals(RefreshState.Loading, refresh.getState());
        // the next page's answer (none) taken
        Loopers.settle();
        assertEquals(0, comments.getAdapter().getItemCount());
    }

    @Test
    public void aCommentsOtherRepliesShowWhenExpanded() throws Exception {
        JsonObject stored = LocalServer.pointAppAtServer().store().get("main/news/comments").getAsJsonObject();
        // three replies: the list shows the first two, the second with 展开1条回复
        JsonObject asked = comment("9601", 2002, "周末开放吗");
        for (int i = 1; i <= 3; i++) {
            JsonObject reply = comment("960" + (i + 1), 2003, "回答" + i + "号");
            reply.addProperty("c_root_id", "9601");
            asked.getAsJsonArray("children").add(reply);
        }
        asked.addProperty("comment_num", 3);
        stored.getAsJsonArray("1").add(asked);
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, articleFromTheHomeFeed()).setup().get();
        RecyclerView comments = article.findViewById(R.id.rv_comment_list);
        Home.row(comments, "展开1条回复").findViewById(R.id.tv_show_more).performClick();
        Loopers.runUntil(() -> Home.showsLaidOut(comments, "回答3号"));
        assertTrue(Home.shows(comments, "回答1号") && Home.shows(comments, "回答2号"));
        assertFalse(Home.shows(comments, "展开1条回复"));
    }

    /** A finger drawn up over the comment list, far enough to load more. */
    private static void pullUp(SmartRefreshLayout refresh) {
        long t = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 700, 0));
        for (int i = 1; i <= 30; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 700 - i * 20, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** A comment of the stand-in's data, with no replies. */
    private static JsonObject comment(String id, int user, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("c_id", id);
        c.addProperty("u_id", user);
        c.addProperty("c_type", 1);
        c.addProperty("u_nickname", "读者乙");
        c.addProperty("c_content", text);
        c.addProperty("display_time", "刚刚");
        c.addProperty("like_num", 0);
        c.addProperty("comment_num", 0);
        c.add("children", new JsonArray());
        return c;
    }

    /** Signed in, a tap on the recommend page's row 推荐一: the article page it opens. */
    private static Intent articleFromTheHomeFeed() throws Exception {
        MainActivity main = Home.main(true);
        RecyclerView rows = Home.page(main, "推荐").getView().findViewById(R.id.rv);
        Intent open = Home.tapRow(main, rows, "推荐一：黄河文化旅游节开幕");
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }
}
