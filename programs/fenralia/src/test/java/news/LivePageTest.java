package news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.microlive.MicroLiveDetailActivity;
import com.fenralia.app.newsmodule.activity.microlive.MicroLiveDetailItemBaseViewHolder;
import com.fenralia.app.newsmodule.view.CommentPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The live page (MicroLiveDetailActivity, an image-text live), opened from the news tab's list: its feed lists
 * the hosts' posts, each a MicroLiveDetailItemBaseViewHolder row; the pinned post shows its top badge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = shell.Fen.App.class)
public class LivePageTest {
    /** The comment and the live's comment count, given back after each test (its 评论 tab starts with 暂无评论). */
    @org.junit.Rule
    public final org.junit.rules.TestRule commented = qa.Qa.keeps("news_comments", "news/articles");

    @Test
    public void feedListsThePosts() throws Exception {
        News.server();
        Activity tab = News.newsTab();

        MicroLiveDetailActivity page = News.open(tab, "黄河马拉松图文直播", MicroLiveDetailActivity.class);
        // each post is looked for with the feed scrolled to it: the comment bar the live's detail shows (its own call)
        // leaves the feed room for one row, so the second post is laid out only while that answer has not come
        qa.Qa.waitFor(page, () -> page.findViewById(R.id.recyclerView) != null);
        RecyclerView feed = page.findViewById(R.id.recyclerView);
        qa.Qa.row(page, feed, "比赛开始");
        assertEquals(View.GONE, feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.appfacjnTop).getVisibility());
        qa.Qa.row(page, feed, "选手已通过十公里补给点");
        String shown = qa.Qa.texts(page);
        assertTrue(shown, shown.contains("选手已通过十公里补给点") && shown.contains("前方记者") && shown.contains("图文直播"));

        RecyclerView.ViewHolder pinned = feed.findViewHolderForAdapterPosition(0);
        assertTrue(String.valueOf(pinned), pinned instanceof MicroLiveDetailItemBaseViewHolder);
        assertEquals(View.VISIBLE, pinned.itemView.findViewById(R.id.appfacjnTop).getVisibility());
    }

    /**
     * On the live page a signed-in user's comment written from its bar (写评论…, the comment popup) is listed in its
     * 评论 tab (MicroCommentFragment); the title bar's more button opens the share grid, whose 复制链接 copies the
     * live's link.
     */
    @Test
    public void aCommentIsListedInTheCommentTabAndTheLinkIsShared() throws Exception {
        News.server();
        News.signIn("1003");
        Activity tab = News.newsTab();
        MicroLiveDetailActivity page = News.open(tab, "黄河马拉松图文直播", MicroLiveDetailActivity.class);
        qa.Qa.waitFor(page, () -> page.findViewById(R.id.recyclerView) != null);
        qa.Qa.row(page, page.findViewById(R.id.recyclerView), "比赛开始"); // the feed scrolled to it (see feedListsThePosts)
        // the 评论 tab's first list (its own call) is in before the comment is sent: its page 1 replaces the list, so a
        // first answer coming after the comment's refresh would list the live without the comment
        qa.Qa.waitFor(page, () -> {
            for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments())
                if (f instanceof com.fenralia.app.newsmodule.fragment.comment.MicroCommentFragment && f.getView() != null)
                    return "暂无评论".equals(((android.widget.TextView) f.getView().findViewById(R.id.emptyTipsText)).getText().toString());
            return false;
        });

        page.findViewById(R.id.tv_letme_say).performClick();
        CommentPopupWindow popup = (CommentPopupWindow) field(page, "commentDialogFram");
        popup.commentInputText.setText("加油，跑得真快");
        popup.writeComment.performClick();
        shell.Fen.find(page.getWindow().getDecorView(), "评论").performClick();
        qa.Qa.waitFor(page, () -> qa.Qa.texts(page).contains("加油，跑得真快"));
        assertTrue(qa.Qa.texts(page), qa.Qa.texts(page).contains("洛阳网友"));

        page.findViewById(R.id.mTitlebar_MoreContainer).performClick();
        PopupWindow share = (PopupWindow) field(page, "sharePopWindow");
        assertTrue(share.isShowing());
        GridView grid = (GridView) share.getContentView();
        int copy = 0;
        while (!"复制链接".equals(((com.fenralia.app.share.model.ShareGridItem) grid.getAdapter().getItem(copy)).label)) copy++;
        grid.performItemClick(grid.getAdapter().getView(copy, null, grid), copy, 0);
        ClipboardManager clip = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(String.valueOf(clip.getPrimaryClip()), clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("https://news.example/a/105"));
    }

    /** A field of the page's classes (the popups its bar opens). */
    private static Object field(Object page, String name) throws Exception {
        for (Class<?> c = page.getClass(); c != null; c = c.getSuperclass())
            for (java.lang.reflect.Field f : c.getDeclaredFields())
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f.get(page);
                }
        throw new AssertionError("no " + name);
    }
}
