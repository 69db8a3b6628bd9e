/*
 * Covers the news tab end to end from the main screen: opening articles from the headlines,
 * posting and liking comments, keeping articles and photo sets, topics, sharing, adding a channel,
 * search, recommendations, and the read marks kept across process ends. The open helper taps a
 * headline by title and returns the detail activity it started; page then returns the HTML that
 * the detail view last loaded with a base URL, which is how article bodies are checked. Several
 * tests sign in part way through, so the same action is seen first as a guest and then as a
 * reader.
 */
package galvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galvedex.news.NewsPreferences;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.ui.adapter.AtlasAdapter;
import com.galvedex.news.ui.adapter.VideosAdapter;
import com.galvedex.news.ui.base.MainActivity;
import com.galvedex.news.ui.tab.news.NewsDatailActivity;
import com.galvedex.news.ui.tab.news.TopicDetailActivity;
import com.galvedex.news.ui.tab.user.SearchActivity;
import com.galvedex.news.ui.tab.user.SearchDetailListActivity;
import com.galvedex.news.ui.tab.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.priromex.R;

/** The news tab: articles, comments, favourites, photo sets, topics, channels. */
public class NewsTest extends GalvedexTest {
    /**
     * The tap must start a NewsDatailActivity, which App.next returns for the caller to drive.
     */
    private static NewsDatailActivity open(MainActivity main, String title) throws Exception {
        App.tapNews(main.getWindow().getDecorView(), title);
        return App.next(main, NewsDatailActivity.class);
    }

    private static String page(NewsDatailActivity article) throws Exception {
        WebView web = article.findViewById(R.id.news_detail_view);
        // The body is loaded with loadDataWithBaseURL rather than a URL, so the shadow records it;
        // the condition holds once that first load has happened.
        App.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void anArticleOpensFromTheHeadlinesWithItsBody() throws Exception {
        NewsDatailActivity article = open(App.start(), "城市地铁新线今日开通");
        String html = page(article);
        assertTrue(html, html.contains("城市地铁新线今日开通") && html.contains("全长二十公里"));
        // the web view fills the page between the bar of 返回 and 分享 and the comment bar (measured: Robolectric gives a WebView no frame)
        View web = article.findViewById(R.id.news_detail_view), page = (View) web.getParent();
        // Worked example: with a page 1920 high, a top bar of 150 and a comment bar of 120, the
        // web view must be measured at 1650.
        assertEquals(page.getHeight() - article.findViewById(R.id.nativebar_layout).getHeight()
                - article.findViewById(R.id.comment_layout).getHeight(), web.getMeasuredHeight());
    }

    @Test
    public void aPostedCommentIsCountedListedAndLiked() throws Exception {
        NewsDatailActivity article = open(App.start(), "春季花展在人民公园开幕");
        page(article);
        TextView send = article.findViewById(R.id.btn_submit);
        ((EditText) article.findViewById(R.id.comment_box)).setText("花很美");
        // With text in the box the submit button shows the send label; after the post it shows the
        // comment count instead.
        assertEquals(article.getString(R.string.button_send), send.getText().toString());
        send.performClick();
        App.waitFor(() -> App.toast().equals("评论成功"));
        App.waitFor(() -> "1".equals(send.getText().toString()));
        // With the count shown, the same button now opens the comment list in a dialog.
        send.performClick();
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("花很美"));
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(App.texts(list), App.texts(list).contains("游客"));
        // Finds the view tagged with the posted comment's DiscussBean, which is the like control;
        // its text becomes 1 after the like.
        View like = App.findTagged(list, com.galvedex.news.model.DiscussBean.class, c -> "花很美".equals(c.getComment()));
        like.performClick();
        App.waitFor(() -> App.toast().equals("点赞成功"));
        assertEquals("1", ((TextView) like).getText().toString());
    }

    @Test
    public void keepingAnArticleAsksToSignInFirstThenMarksIt() throws Exception {
        MainActivity main = App.start();
        NewsDatailActivity article = open(main, "城市地铁新线今日开通");
        page(article);
        article.findViewById(R.id.btn_mark).performClick();
        // As a guest the mark button starts LoginActivity instead of keeping the article.
        assertEquals(LoginActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
        App.signIn(main);
        // The article is opened again after signing in, since the first screen was opened as a
        // guest.
        article = open(main, "城市地铁新线今日开通");
        page(article);
        NewsDatailActivity a = article;
        // The mark button is waited on until enabled before it is clicked, so the click is not
        // sent to a disabled button.
        App.waitFor(() -> a.findViewById(R.id.btn_mark).isEnabled());
        a.findViewById(R.id.btn_mark).performClick();
        App.waitFor(() -> App.toast().equals("收藏成功"));
        assertTrue(a.findViewById(R.id.btn_mark).isSelected());
        // opened again, the server reports it kept
        NewsDatailActivity again = open(main, "城市地铁新线今日开通");
        page(again);
        // A fresh detail screen shows the mark selected from the server's reply, not from the
        // previous screen.
        App.waitFor(() -> again.findViewById(R.id.btn_mark).isSelected());
    }

    @Test
    public void aPhotoSetOpensWithItsCaptions() throws Exception {
        MainActivity main = App.start();
        App.tapNews(main.getWindow().getDecorView(), "图集：黄河湿地候鸟归来");
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("成群的白鹭在浅滩觅食"));
        // The counter shows the first of the two photos.
        assertTrue(App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1/2"));
    }

    @Test
    public void aKeptPhotoSetIsLetGoByTheNextTap() throws Exception {
        MainActivity main = App.start();
        App.signIn(main);
        App.tapNews(main.getWindow().getDecorView(), "图集：黄河湿地候鸟归来");
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1/2"));
        View mark = ShadowDialog.getLatestDialog().findViewById(R.id.btn_mark);
        App.waitFor(mark::isEnabled);
        mark.performClick();
        // Waits for the button to be enabled again so the second tap is not lost while the first
        // request is still running.
        App.waitFor(() -> App.toast().equals("收藏成功") && mark.isEnabled());
        mark.performClick();
        // The toast text must change before the check, since the first toast would otherwise still
        // be read.
        App.waitFor(() -> !App.toast().equals("收藏成功"));
        assertEquals("已取消收藏", App.toast());
        assertTrue(!mark.isSelected());
    }

    @Test
    public void aTopicShowsItsColumnsAndTheirNews() throws Exception {
        MainActivity main = App.start();
        App.tapNews(main.getWindow().getDecorView(), "专题：城市更新进行时");
        TopicDetailActivity topic = App.next(main, TopicDetailActivity.class);
        App.waitFor(() -> App.texts(topic.getWindow().getDecorView()).contains("居民：出门就是公园"));
        String shown = App.texts(topic.getWindow().getDecorView());
        assertTrue(shown, shown.contains("老街区换新颜") && shown.contains("街区改造") && shown.contains("社区菜市场焕新开业"));
    }

    @Test
    public void sharingAnArticleOffersItsTitleAndLink() throws Exception {
        NewsDatailActivity article = open(App.start(), "城市地铁新线今日开通");
        page(article);
        article.findViewById(R.id.btn_share).performClick();
        App.waitFor(() -> shadowOf(article).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("【城市地铁新线今日开通】"));
    }

    @Test
    public void anAddedChannelBecomesATabAndStaysChosen() throws Exception {
        MainActivity main = App.start();
        App.waitFor(() -> App.texts(main.getWindow().getDecorView()).contains("读图"));
        assertTrue(!App.texts(main.getWindow().getDecorView()).contains("天下"));
        main.findViewById(R.id.button_more_columns).performClick();
        Dialog window = ShadowDialog.getLatestDialog();
        App.waitFor(() -> App.texts(window.getWindow().getDecorView()).contains("天下"));
        App.tapText(window.getWindow().getDecorView(), "天下");
        // The window's confirm label is formatted with 6 and tapped by that text, so the label
        // must read exactly that count.
        App.tapText(window.getWindow().getDecorView(), main.getString(R.string.category_window_title1, 6));
        App.waitFor(() -> App.texts(main.getWindow().getDecorView()).contains("天下"));
        // After confirming, the chosen channel list read from the database holds 4 entries.
        App.waitFor(() -> com.galvedex.news.database.DBManager.getTypeList(true, 100).size() == 4);
    }

    @Test
    public void readArticlesStayMarkedWhenAProcessEndsBeforeSaving() throws Exception {
        // Marks article 101 of channel 34 as read and saves it before the first process end.
        NewsPreferences.getInstance().addNews("34", "101");
        NewsPreferences.getInstance().saveAll();
        App.end();
        // the next process reads the marks and ends before it saves them again
        assertTrue(NewsPreferences.getInstance().isNewsReaded("34", "101"));
        // Ending again without a save must not lose the marks read at the start of this process.
        App.end();
        assertTrue(NewsPreferences.getInstance().isNewsReaded("34", "101"));
    }

    @Test
    public void aSearchListsTheMatchingNewsAndIsRemembered() throws Exception {
        MainActivity main = App.start();
        App.tab(main, R.id.tab_04);
        App.tapFirst(main.getWindow().getDecorView(), R.id.userpage_search);
        SearchActivity search = App.next(main, SearchActivity.class);
        // Searching with an empty key only gives a toast and opens no result screen.
        search.findViewById(R.id.btn_search).performClick();
        App.waitFor(() -> App.toast().equals("请输入你要搜索的内容"));
        ((EditText) search.findViewById(R.id.search_key)).setText("花展");
        search.findViewById(R.id.btn_search).performClick();
        SearchDetailListActivity found = App.next(search, SearchDetailListActivity.class);
        android.widget.ListView list = found.findViewById(R.id.search_result_list);
        // The adapter count includes header and footer views, so data is present only once the
        // total exceeds both.
        App.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Only NewsListBean rows are kept, so the list must hold the one matching article and
        // nothing else.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().getItem(i) instanceof com.galvedex.news.model.NewsListBean)
                titles.add(((com.galvedex.news.model.NewsListBean) list.getAdapter().getItem(i)).getTlilte());
        assertEquals(java.util.Arrays.asList("春季花展在人民公园开幕"), titles);
        // The search key is also stored in the search history.
        assertEquals(java.util.Arrays.asList("花展"), com.galvedex.news.database.DBManager.getSearchList());
    }

    @Test
    public void theSearchResultsOfferMoreAgainOnceTheAskedPageCame() throws Exception {
        MainActivity main = App.start();
        App.tab(main, R.id.tab_04);
        App.tapFirst(main.getWindow().getDecorView(), R.id.userpage_search);
        SearchActivity search = App.next(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.search_key)).setText("花展");
        search.findViewById(R.id.btn_search).performClick();
        android.widget.ListView list = App.next(search, SearchDetailListActivity.class).findViewById(R.id.search_result_list);
        App.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        App.tapText(list, main.getString(R.string.load_more));
        // Tapping load more switches the footer to the loading text right away.
        assertTrue(App.texts(list).contains(main.getString(R.string.loading)));
        // the next page (none: the one result fills page 1) came, and more can be asked for again
        App.waitFor(() -> App.texts(list).contains(main.getString(R.string.load_more)));
    }

    @Test
    public void aRecommendationOfNoInterestGoesAwayForTheSignedInReader() throws Exception {
        MainActivity main = App.start();
        View root = main.getWindow().getDecorView();
        App.tapText(root, "推荐");
        App.waitFor(() -> App.findTagged(root, NewsListBean.class, b -> b.getTlilte().equals("为你推荐：家常菜谱")) != null);
        // a guest is told to sign in
        View recommendButton = App.findTaggedWithId(root, R.id.btn_recommend, "为你推荐：家常菜谱");
        recommendButton.performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        App.tapText(window.getContentView(), "不感兴趣");
        assertEquals(main.getString(R.string.login_for_Recommend), App.toast());
        App.signIn(main);
        App.tapText(root, "推荐");
        App.findTaggedWithId(root, R.id.btn_recommend, "为你推荐：家常菜谱").performClick();
        App.tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "不感兴趣");
        // Signed in, the item's row is gone right after the no-interest choice; the server's
        // record of it is awaited afterwards.
        assertEquals(null, App.findTaggedWithId(root, R.id.btn_recommend, "为你推荐：家常菜谱"));
        // The server store must gain a dislikes entry naming id 502.
        App.waitFor(() -> App.server().store().get("dislikes") != null
                && App.server().store().get("dislikes").toString().contains("502"));
    }

    @Test
    public void aVideoOfTheVideoChannelPlaysFromItsArticle() throws Exception {
        MainActivity main = App.start();
        View root = main.getWindow().getDecorView();
        App.tapText(root, "视频");
        App.waitFor(() -> App.listOf(root, VideosAdapter.class) != null && App.listOf(root, VideosAdapter.class).getAdapter().getCount() > 2);
        android.widget.ListView videos = App.listOf(root, VideosAdapter.class);
        // Position 1 of the video list is tapped; the wait above checks the list holds more than
        // two rows.
        videos.performItemClick(null, 1, 0);
        NewsDatailActivity article = App.next(main, NewsDatailActivity.class);
        // The article gets the video's URL through the news_item extra, and its page must include
        // the playVideo call.
        assertEquals("http://video.example/601.mp4", ((NewsListBean) article.getIntent().getSerializableExtra("news_item")).videoURL);
        String html = page(article);
        assertTrue(html, html.contains("playVideo") && html.contains("三万人同时出发"));
    }

    @Test
    public void aPhotoSetOfThePictureChannelOpensItsGallery() throws Exception {
        MainActivity main = App.start();
        View root = main.getWindow().getDecorView();
        App.tapText(root, "读图");
        App.waitFor(() -> App.listOf(root, AtlasAdapter.class) != null && App.listOf(root, AtlasAdapter.class).getAdapter().getCount() > 2);
        // Position 1 of the picture channel's list opens the photo-set dialog rather than an
        // article screen.
        App.listOf(root, AtlasAdapter.class).performItemClick(null, 1, 0);
        App.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && App.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1/2"));
    }
}
