package priromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.priromex.R;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.news.NewsCommentActivity;
import cn.priromex.module.news.NewsDescActivity;

/** An article: like it, keep it, comment on it, report it. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /** The main screen of the last start. */
    private static TabActivity main;

    /** The article "郑州地铁新线今日开通运营" (12 likes, 3 comments), opened from the feed. */
    static NewsDescActivity openArticle() throws Exception {
        // Setting the static main here lets aKeptArticleIsInMyCollection reach the Me tab of this
        // same start.
        main = App.start();
        View root = main.getWindow().getDecorView();
        // The feed's answer must be on screen before the list that holds the row is looked up.
        App.waitFor(() -> App.texts(root).contains("郑州地铁新线今日开通运营"));
        App.tapRow(NewsTest.shownList(root), "郑州地铁新线今日开通运营");
        // next fails, naming the class it found, if the tap started some other screen.
        return App.next(main, NewsDescActivity.class);
    }

    @Test
    public void likingCountsOneMore() throws Exception {
        NewsDescActivity desc = openArticle();
        View root = desc.getWindow().getDecorView();
        // The article starts at 12 likes, so one tap must show 13; the count is awaited because
        // the answer is posted to the main looper.
        App.click(root, R.id.rlPraise);
        TextView count = (TextView) root.findViewById(R.id.tvPraiseNum);
        App.waitFor(() -> "13".contentEquals(count.getText()));
        assertTrue(root.findViewById(R.id.ivPraise).isSelected());
    }

    @Test
    public void keepingAsksAGuestToSignInFirst() throws Exception {
        NewsDescActivity desc = openArticle();
        App.click(desc.getWindow().getDecorView(), R.id.rlCollect);
        // No assertion is needed: next throws unless the tap started the login screen.
        App.next(desc, LoginActivity.class);
    }

    @Test
    public void keepingAnArticleWhenSignedIn() throws Exception {
        NewsDescActivity desc = openArticle();
        // signIn builds its own login screen and waits until it finishes; the article screen stays
        // as it was.
        App.signIn(desc);
        App.click(desc.getWindow().getDecorView(), R.id.rlCollect);
        try {
            App.waitFor(() -> "收藏成功".equals(App.toast()));
            assertTrue(desc.findViewById(R.id.ivCollect).isSelected());
        } finally {
            // Removing the kept entry restores the start data, whether or not the checks above
            // passed.
            App.server().store().get("user/favorites").getAsJsonObject().remove("u1_1_101");
        }
    }

    @Test
    public void aKeptArticleIsInMyCollection() throws Exception {
        NewsDescActivity desc = openArticle();
        App.signIn(desc);
        // The count is read before keeping, so the later checks compare against it and not against
        // a fixed number.
        int kept = App.meCount(main, R.id.tvCollectionNum);
        App.click(desc.getWindow().getDecorView(), R.id.rlCollect);
        try {
            App.waitFor(() -> "收藏成功".equals(App.toast()));
            // meCount leaves the Me tab and comes back to it, so the tab reloads the user's counts
            // before reading them.
            assertEquals(kept + 1, App.meCount(main, R.id.tvCollectionNum));
            App.click(App.me(main), R.id.llCollection);
            cn.priromex.module.me.MyCollectionActivity mine = App.next(main, cn.priromex.module.me.MyCollectionActivity.class);
            View root = mine.getWindow().getDecorView();
            App.waitFor(() -> App.texts(root).contains("郑州地铁新线今日开通运营"));
            // An article that was not kept must not be listed.
            assertTrue(!App.texts(root).contains("黄河滩区迁建工程全面完工"));
            App.tapRow(NewsTest.listWith(root, "郑州地铁新线今日开通运营"), "郑州地铁新线今日开通运营");
            // forResult sets up the article screen, runs this block, waits until the screen
            // finishes, then hands its result to the collection screen.
            App.forResult(mine, NewsDescActivity.class, article -> {
                App.click(article.getWindow().getDecorView(), R.id.rlCollect);
                // The block is a Consumer and cannot throw checked exceptions, so waitFor's
                // Exception is wrapped in an AssertionError.
                try {
                    App.waitFor(() -> "取消收藏".equals(App.toast()));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                // Pressing back finishes the screen, which is what forResult waits for before
                // passing the result on.
                article.onBackPressed();
            });
            // The row only goes once the result has reached the collection screen.
            App.waitFor(() -> !App.texts(root).contains("郑州地铁新线今日开通运营"));
            // Un-keeping brings the count back to its value before this test kept the article.
            assertEquals(kept, App.meCount(main, R.id.tvCollectionNum));
        } finally {
            App.server().store().get("user/favorites").getAsJsonObject().remove("u1_1_101");
        }
    }

    @Test
    public void aKeptArticleOfMineIsInMyCollection() throws Exception {
        // This local main hides the static one; openArticle is not used here.
        TabActivity main = App.start();
        App.signIn(main);
        App.click(App.me(main), R.id.llArticle);
        cn.priromex.module.me.MyArticleActivity articles = App.next(main, cn.priromex.module.me.MyArticleActivity.class);
        App.waitFor(() -> App.texts(articles.getWindow().getDecorView()).contains("我家门口的老菜市"));
        App.tapRow(NewsTest.shownList(articles.getWindow().getDecorView()), "我家门口的老菜市");
        NewsDescActivity desc = App.next(articles, NewsDescActivity.class);
        App.click(desc.getWindow().getDecorView(), R.id.rlCollect);
        try {
            App.waitFor(() -> "收藏成功".equals(App.toast()));
            // Here the count is read after keeping, so it already includes the new entry.
            int kept = App.meCount(main, R.id.tvCollectionNum);
            App.click(App.me(main), R.id.llCollection);
            cn.priromex.module.me.MyCollectionActivity mine = App.next(main, cn.priromex.module.me.MyCollectionActivity.class);
            App.waitFor(() -> App.texts(mine.getWindow().getDecorView()).contains("我家门口的老菜市"));
            App.settle(); // the Q&A list's answer in too
            int rows = 0;
            // Every page of the collection holds its own pull-to-refresh list. Header and footer
            // views are subtracted so that only data rows add up to the Me tab's count.
            for (android.support.v4.app.Fragment page : mine.getSupportFragmentManager().getFragments()) {
                android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) page.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();
                rows += list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
            }
            assertEquals(kept, rows);
        } finally {
            App.server().store().get("user/favorites").getAsJsonObject().remove("u1_1_701");
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1600dp")
    public void aCommentShowsInTheArticlesComments() throws Exception {
        NewsDescActivity desc = openArticle();
        App.signIn(desc);
        App.click(desc.getWindow().getDecorView(), R.id.rlComment);
        NewsCommentActivity comments = App.next(desc, NewsCommentActivity.class);
        App.settle(); // the page's first load answered: after the post's reload it would list the comment twice
        App.click(comments.getWindow().getDecorView(), R.id.layout_comment);
        // The comment box is a dialog fragment whose view is created after it is added, so both
        // the fragment and its view are awaited.
        App.waitFor(() -> comments.getSupportFragmentManager().findFragmentByTag("chatMsgDialog") != null
                && comments.getSupportFragmentManager().findFragmentByTag("chatMsgDialog").getView() != null);
        View box = comments.getSupportFragmentManager().findFragmentByTag("chatMsgDialog").getView();
        ((EditText) box.findViewById(R.id.editText_comment)).setText("线路图很清楚");
        App.click(box, R.id.button_send_comment);
        View root = comments.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("线路图很清楚"));
        // The toast is checked only after the row shows, since both follow the same answer.
        assertEquals("评论成功", App.toast());

        // a reply to the comment, from the comment's own page
        App.tapText(((com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) comments.findViewById(R.id.plvRecyclerView)).getRefreshableView(), "线路图很清楚");
        // Tapping the comment's text in the list opens the comment's own page.
        cn.priromex.module.news.NewsCommentAgainActivity again = App.next(comments, cn.priromex.module.news.NewsCommentAgainActivity.class);
        App.click(again.getWindow().getDecorView(), R.id.layout_comment);
        App.waitFor(() -> again.getSupportFragmentManager().findFragmentByTag("chatMsgDialog") != null
                && again.getSupportFragmentManager().findFragmentByTag("chatMsgDialog").getView() != null);
        View reply = again.getSupportFragmentManager().findFragmentByTag("chatMsgDialog").getView();
        ((EditText) reply.findViewById(R.id.editText_comment)).setText("换乘站也标了");
        App.click(reply, R.id.button_send_comment);
        App.waitFor(() -> App.texts(again.getWindow().getDecorView()).contains("换乘站也标了"));

        // a like on the comment, then who liked it
        App.click(again.getWindow().getDecorView(), R.id.imageView_good);
        // The like icon turns selected once the server has answered.
        App.waitFor(() -> again.findViewById(R.id.imageView_good).isSelected());
        App.click(again.getWindow().getDecorView(), R.id.layout_star_avatars);
        cn.priromex.module.news.NewsCommentStarActivity stars = App.next(again, cn.priromex.module.news.NewsCommentStarActivity.class);
        // The liker list fills from a request, so its text is awaited.
        App.waitFor(() -> App.texts(stars.getWindow().getDecorView()).contains("河畔读者"));

        // the comment deleted by its writer, from the article's comments
        com.handmark.pulltorefresh.library.PullToRefreshRecyclerView list = (com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) comments.findViewById(R.id.plvRecyclerView);
        // rowWith searches only the recycler view's laid-out children, so the comment must be on
        // screen in the article's comments, which stay set up behind the reply page.
        View row = rowWith(list.getRefreshableView(), "线路图很清楚");
        // The delete icon gets a down and an up at its centre, relative to the recycler view, as a
        // finger would.
        App.tapView(list.getRefreshableView(), row.findViewById(R.id.imageView_delete));
        // Deleting asks for confirmation in a dialog, and its OK button is tapped.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_ok).performClick();
        App.waitFor(() -> !App.texts(root).contains("线路图很清楚"));
        // The server's store is checked too, so the test proves the deletion reached the server
        // and not only the list.
        assertTrue(!App.server().store().get("news/getComment").toString().contains("线路图很清楚"));
    }

    /** The row of the recycler view that shows the text. */
    private static View rowWith(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (App.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text);
    }

    @Test
    public void reportAPhotoSetWithAReasonAndANote() throws Exception {
        TabActivity main = App.start();
        App.signIn(main);
        View root = main.getWindow().getDecorView();
        App.waitFor(() -> App.texts(root).contains("郑州地铁新线今日开通运营"));
        App.tapRow(NewsTest.shownList(root), "图集：郑州秋色正浓");
        cn.priromex.module.news.PhotoNewsDescActivity photos = App.next(main, cn.priromex.module.news.PhotoNewsDescActivity.class);
        App.click(photos.getWindow().getDecorView(), R.id.ImageButton_more);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.layout_report).performClick();
        cn.priromex.module.news.NewsProsecuteActivity report = App.next(photos, cn.priromex.module.news.NewsProsecuteActivity.class);
        View form = report.getWindow().getDecorView();
        // Submitting with no reason chosen is refused first; the note is checked only after a
        // reason is chosen.
        App.click(form, R.id.button_submit);
        assertEquals("请选择举报原因", App.toast());
        android.widget.ListView reasons = (android.widget.ListView) report.findViewById(R.id.listview);
        App.tapRow(reasons, "低俗内容");
        // The radio button in the list's second laid-out child is tapped as well.
        App.click(reasons.getChildAt(1), R.id.rb_light);
        App.click(form, R.id.button_submit);
        assertEquals("请输入补充说明", App.toast());
        ((EditText) report.findViewById(R.id.editText_content)).setText("图片与标题不符");
        App.click(form, R.id.button_submit);
        // The report screen finishes after a successful submit.
        App.waitFor(report::isFinishing);
        assertEquals("举报成功", App.toast());
        String kept = App.server().store().get("news/prosecutions").toString();
        // The stored report is matched in the store's JSON text by its content id, reason id and
        // note.
        assertTrue(kept.contains("\"contentId\":\"103\"") && kept.contains("\"prosecuteId\":\"2\"") && kept.contains("图片与标题不符"));
    }
}
